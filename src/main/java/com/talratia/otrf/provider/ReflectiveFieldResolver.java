/*
 * ValueProvider whose fetch ignores the id and returns a new Build object, and whose evaluateOn
 * reads fields by reflection instead of using the evaluator. A "Class.field" template selects a
 * public nested class by simple name and reads a declared int or String field from it. A template
 * with no dot reads a declared String or String[] field of the target's own class. Unmatched field
 * types and the caught reflection failures give null.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.os.Build;

import com.talratia.otrf.device.Logger2;

import static com.talratia.otrf.strings.StringTable.*;

import java.lang.reflect.Field;
import java.util.Arrays;

class ReflectiveFieldResolver extends ValueProvider {
  @Override
  public synchronized Object fetch(String id) {
    return new Build();
  }

  public ReflectiveFieldResolver(Context context) {
    super(context);
  }

  @Override
  protected String evaluateOn(TemplateEvaluator evaluator, Object target, String template) {
    String result = null;

    try {
      String sFieldName = "";
      // Splits on literal dots: "VERSION.SDK_INT" gives two parts and "MODEL" gives one. A
      // template with three or more parts is looked up as one whole field name, which does not
      // match and is logged.
      String[] fieldsWithClass = template.split("\\.");
      if (fieldsWithClass.length == 2) {
        String sClassName = fieldsWithClass[0];
        sFieldName = fieldsWithClass[1];

        outer: for (Class<?> klass : target.getClass().getClasses()) {
          // Only the first nested class with that simple name is searched; a field that is neither
          // int nor String yields null.
          if (klass.getSimpleName().equals(sClassName)) {
            Field field = klass.getDeclaredField(sFieldName);
            Class<?> fieldType = field.getType();
            if (fieldType.equals(int.class)) {
              result = Integer.toString(field.getInt(target));
            }
            else if (fieldType.equals(String.class)) {
              result = (String) field.get(target);
            }
            else {
              result = null;
            }
            break outer;
          }
        }
      } else {
        // In this branch, a field that is neither String nor String[] leaves result null.
        sFieldName = template;
        Field field = target.getClass().getDeclaredField(sFieldName);
        Class<?> fieldType = field.getType();
        if (fieldType.equals(String.class)) {
          result = (String) field.get(target);
        }
        else if (fieldType.equals(String[].class)) {
          // Copies the array into a new String[] of the same length before joining.
          String[] sarr = (String[]) Arrays.copyOf((Object[]) field.get(target), ((String[])(field.get(target))).length, String[].class);
          StringBuilder sb = new StringBuilder();
          // Joins with ";" and drops the trailing separator, so {"a","b"} becomes "a;b" and an
          // empty array becomes "".
          for (String s: sarr) {
            sb.append(s + ";");
          }
          if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
          }
          result = sb.toString();
        }
      }
    }
    catch (NoSuchFieldException e) {
      Logger2.logMessage(lazyString001.getValue() + e.getMessage());
    }
    catch (IllegalAccessException e) {
      Logger2.logMessage(lazyString001.getValue() + e.getMessage());
    }
    catch (IllegalArgumentException e) {
      Logger2.logMessage(lazyString001.getValue() + e.getMessage());
    }

    return result;
  }
}
