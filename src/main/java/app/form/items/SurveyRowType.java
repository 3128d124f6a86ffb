/*
 * Three row kinds with no stored value, so the ordinal is their only number, and reordering the
 * constants changes it.
 */
package app.form.items;

public enum SurveyRowType {
  SECTION_HEADER,
  QUESTION_ANSWER,
  FOOTER;

  private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
