/*
 * Base for the registry's providers. fetch maps an id to an object, and evaluate applies a
 * template to that object through evaluateOn, returning "" when fetch gives null or no evaluator
 * is set.
 */
package com.talratia.otrf.provider;

import android.content.Context;

public abstract class ValueProvider {
  public abstract Object fetch(String id);
  protected Context context;

  public String evaluate(TemplateEvaluator evaluator, String template, String id) {
    String result = "";

    Object o = fetch(id);
    if (o != null) {
      result = evaluateOn(evaluator, o, template);
    }

    return result;
  }

  /**
   * Default path through the shared evaluator; subclasses such as ReflectiveFieldResolver override
   * it to read fields themselves.
   */
  protected String evaluateOn(TemplateEvaluator evaluator, Object target, String template) {
    String result;
    if (evaluator != null) {
      result = evaluator.evaluate(target, template);
    } else {
      result = "";
    }
    return result;
  }

  public ValueProvider(Context context) {
    this.context = context;
  }
}
