/*
 * Enumerates twelve question kinds, each carrying a fixed int value from 0 to 11.
 */
package app.form.items;

public enum QuestionItemType {
  EDIT_TEXT_ITEM(0),

  MULTI_CHOICE_ITEM(1),

  BINARY_CHOICE_ITEM(2),

  NUMERIC_CHOICE_ITEM(3),

  ADDRESS_ITEM(4),

  HYPERLINK_ITEM(5),

  DATE_ITEM(6),

  MONTH_AND_YEAR(7),

  CURRENCY(8),

  SORT_CODE(9),

  ACCOUNT(10),

  CHECKBOX(11);

  private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

  private final int value;

  /**
   * For example, DATE_ITEM stores 6, which equals its ordinal; inserting a constant before it
   * would shift the ordinal but not what getValue() returns.
   */
  QuestionItemType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
