package com.talratia.otrf.provider;

/**
 * Shared implementation of {@link #evaluate(Object, String)}.
 * Subclasses implement {@link #resolveMode} to perform the actual field resolution.
 */
public abstract class TemplateEvaluator {
  protected static final int MODE_VALUE = 0;
  protected static final int MODE_ARRAY_LENGTH = 1;

  private String template;
  private Object target;

  /**
   * For "name[].length", with the marker at index above 0, resolves the array length of "name" and
   * empties the template so evaluate skips the value step. A template that starts with the marker
   * is not expanded. A null length becomes "".
   */
  private String expandLength() {
    String result = "";
    int i = template.indexOf("[].length");
    if (i > 0) {
      String field = template.substring(0, i);
      String fieldValue = resolveMode(MODE_ARRAY_LENGTH, target, field);
      if (fieldValue == null) {
        fieldValue = "";
      }
      result = fieldValue;
      template = "";
    }
    return result;
  }

  /**
   * Template and target are kept in fields during the call, so one instance must not evaluate on
   * two threads at once. A null field value makes the whole result null.
   */
  public String evaluate(Object o, String template) {
    this.template = template;
    this.target = o;

    String result;

    result = expandLength();
    if (this.template.length() > 0) {
      String fieldValue = resolveMode(MODE_VALUE, this.target, this.template);
      if (fieldValue == null) {
        return null;
      }
      result += fieldValue;
    }

    return result;
  }

  /**
   * Resolves a field reference on the given target object.
   *
   * @param mode   MODE_VALUE to retrieve the field's string value,
   *               MODE_ARRAY_LENGTH to retrieve the length of an array field.
   * @param target the object to inspect
   * @param fieldName the field name or template expression
   * @return the resolved string, or null if the field was not found
   */
  protected abstract String resolveMode(int mode, Object target, String fieldName);
}
