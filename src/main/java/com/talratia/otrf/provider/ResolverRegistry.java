/*
 * Process-wide registry mapping string keys to ValueProviders; resolve looks up a provider and
 * evaluates a field template against the object it fetches for an id. The first getInstance call
 * creates the registry and registers the built-in providers. The constructor sets one
 * TemplateEvaluator shared by all providers, which setEvaluator can replace.
 */
package com.talratia.otrf.provider;

import android.content.Context;

import static com.talratia.otrf.strings.StringTable.*;

import java.util.HashMap;

public class ResolverRegistry {
  private static ResolverRegistry instance;
  private static Object lock = new Object();
  private HashMap<String, ValueProvider> resolvers = new HashMap<String, ValueProvider>();
  private TemplateEvaluator evaluator;


  /**
   * The context and collection flag matter only on the first call; later calls ignore them.
   */
  public static ResolverRegistry getInstance(Context context, boolean collectPkgComponents) {
    synchronized (lock) {
      if (instance == null) {
        instance = new ResolverRegistry();
        // instance is assigned before registration so that the initializer's nested getInstance
        // returns this object rather than creating another.
        ResolverInitializer.registerAll(context, collectPkgComponents);
      }
    }
    return instance;
  }

  public void setEvaluator(TemplateEvaluator e) {
    evaluator = e;
  }

  public void register(String key, ValueProvider value) {
    resolvers.put(key, value);
  }

  /**
   * An unknown provider key gives "". Otherwise the provider's result is returned: "" when it
   * fetched nothing, or null when a field could not be resolved.
   */
  public String resolve(String provider, String field, String id) {
    ValueProvider resolver = resolvers.get(provider);
    String value = "";
    if (resolver != null) {
      value = resolver.evaluate(evaluator, field, id);
    }
    return value;
  }

  /**
   * True only when a package-info provider is registered under its key and its process-wide
   * component cache holds pkg.
   */
  public boolean isPackageCached(String pkg) {
    if (resolvers != null && (resolvers.size() > 0) && resolvers.containsKey(lazyString002.getValue())) {
      PackageInfoResolver pir = (PackageInfoResolver) resolvers.get(lazyString002.getValue());
      return pir.isCached(pkg);
    } else {
      return false;
    }
  }

  private ResolverRegistry() {
    setEvaluator(new ReflectTemplateEvaluator());
  }
}
