/*
 * Enumerates payment frequencies, each carrying a value and a description string; every constant
 * passes the same text for both, so FOUR_WEEKLY returns "Every 4 weeks" from both getValue and
 * getDescription.
 */
package app.datepicker;

import kotlin.enums.EnumEntries;

public enum PaymentFrequency {
   WEEKLY("Weekly", "Weekly"),
   FORTNIGHTLY("Fortnightly", "Fortnightly"),
   FOUR_WEEKLY("Every 4 weeks", "Every 4 weeks"),
   MONTHLY("Monthly", "Monthly"),
   EVERY_OTHER_MONTH("Every other month", "Every other month"),
   QUARTERLY("Quarterly", "Quarterly"),
   HALF_YEARLY("Half-yearly", "Half-yearly"),
   ANNUALLY("Annually", "Annually");

   private static final EnumEntries<PaymentFrequency> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final String description;
   private final String value;

   /**
    * The parameter order is value then description, the reverse of the field declaration order.
    */
   private PaymentFrequency(String value, String description) {
      this.value = value;
      this.description = description;
   }

   public static EnumEntries<PaymentFrequency> getEntries() {
      return ENTRIES;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getValue() {
      return this.value;
   }
}
