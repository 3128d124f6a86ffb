package app.form.items;

/**
 * There are no explicit numbers here, so ordinal() follows declaration order, and inserting a
 * constant shifts the later ones.
 */
public enum SurveyRowType {
  SECTION_HEADER,
  QUESTION_ANSWER,
  FOOTER;

  private static final hq.a_2 entries = hq.b_2.a(values());
}
