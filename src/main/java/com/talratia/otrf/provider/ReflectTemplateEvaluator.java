/*
 * TemplateEvaluator that resolves field references through reflectutils, set to look fields up
 * directly. MODE_VALUE yields the field's value as a string, and MODE_ARRAY_LENGTH yields the
 * length of an Object array field, with a null array counted as 0. Any error, or any other mode,
 * yields null.
 */
package com.talratia.otrf.provider;

import org.azeckoski.reflectutils.ClassFields;
import org.azeckoski.reflectutils.ReflectUtils;

public class ReflectTemplateEvaluator extends TemplateEvaluator {

  /**
   * Wraps any Throwable from obtaining or configuring the shared instance in a checked Exception.
   */
  private ReflectUtils createUtils() throws Exception {
    try {
      ReflectUtils u = ReflectUtils.getInstance();
      u.setFieldFindMode(ClassFields.FieldFindMode.FIELD);
      return u;
    }
    catch (Throwable e) {
      throw new Exception(e);
    }
  }

  @Override
  protected String resolveMode(int mode, Object target, String fieldName) {
    try {
      ReflectUtils u = createUtils();

      if (mode == MODE_VALUE) {
        return u.getFieldValueAsString(target, fieldName, null);
      } else if (mode == MODE_ARRAY_LENGTH) {
        // A three-element array gives "3".
        Object[] data = (Object[]) u.getFieldValue(target, fieldName);
        return String.format("%d", data != null ? data.length : 0);
      }
    } catch (Throwable e) {
      // ignore
    }
    return null;
  }
}
