/*
 * Three date kinds: future-dated, standing order start, and standing order end, plus a cached
 * Kotlin entries list.
 */
package app.datepicker;

public enum StandingOrderDateType {
   FUTURE_DATED,
   STANDING_ORDER_START_DATE,
   STANDING_ORDER_END_DATE;

   private static final kotlin.enums.EnumEntries<StandingOrderDateType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
