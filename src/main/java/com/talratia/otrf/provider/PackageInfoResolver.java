/*
 * ValueProvider that returns the PackageInfo for the package name given as id, fetched from
 * PackageManager with a fixed flag set and memoized per thread. When component collection is on
 * and that info lists no activities, receivers, services or providers, it rebuilds those arrays by
 * parsing a compiled XML of the package through PackageUtils2. The parsed arrays go into a
 * process-wide cache keyed by package name, so each package is parsed at most once after a
 * successful parse. If the first lookup throws anything other than NameNotFoundException, fetch
 * retries with two other flag sets and merges their fields.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import com.talratia.otrf.device.Logger2;
import com.talratia.otrf.device.PackageUtils2;

import static com.talratia.otrf.strings.StringTable.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;

class PackageInfoResolver extends ValueProvider {
  /**
   * Per-thread memo of the last id and its PackageInfo.
   */
  static ThreadLocal<String> sCacheName = new ThreadLocal<String>();
  static ThreadLocal<Object> oCacheValue = new ThreadLocal<Object>();
  /**
   * Static, so each new instance overwrites the setting for all instances.
   */
  private static boolean collectComponents = false;

  /**
   * The four component arrays of one parsed package; any of them is null when the XML had no
   * element of that kind.
   */
  private class ComponentCache {
    public ActivityInfo[] activities;
    public ActivityInfo[] receivers;
    public ProviderInfo[] providers;
    public ServiceInfo[]  services;

    public ComponentCache(ActivityInfo[] activities,
                          ActivityInfo[] receivers,
                          ProviderInfo[] providers,
                          ServiceInfo[]  services)
    {
      this.activities = activities;
      this.receivers  = receivers;
      this.providers  = providers;
      this.services   = services;
    }
  }

  /**
   * Shared by all instances and threads; parseComponents adds entries and nothing here removes
   * them.
   */
  private static ConcurrentHashMap<String,ComponentCache> cache = new ConcurrentHashMap<String, ComponentCache>();
  /**
   * True only when pkg has an entry; the size check just short-circuits an empty map.
   */
  protected boolean isCached(String pkg) {
    return (cache != null) && (cache.size() > 0) && cache.containsKey(pkg);
  }

  /**
   * True when all four arrays are null or empty; any one non-empty array makes it false.
   */
  private boolean hasNoComponents(PackageInfo pkg) {
    if (    (pkg.activities != null && pkg.activities.length   > 0)
         || (pkg.receivers  != null && pkg.receivers.length    > 0)
         || (pkg.services   != null && pkg.services.length     > 0)
         || (pkg.providers  != null && pkg.providers.length    > 0)
       ) {
      return false;
    }
    return true;
  }

  /**
   * Copies array references, not elements, so pkg ends up sharing the arrays held by src and the
   * cache.
   */
  private void copyComponents(PackageInfo pkg, PackageInfo src) {
    pkg.activities  = src.activities;
    pkg.receivers   = src.receivers;
    pkg.services    = src.services;
    pkg.providers   = src.providers;
  }

  /**
   * For each attribute on the current start tag, looks up a public field with the same name on
   * component's class and sets it from the attribute text. Strings are set as is, ints are parsed
   * as decimal or as hexadecimal, and booleans are set only for the two accepted lowercase words.
   * Attributes without a matching field are skipped, and int text that does not parse leaves the
   * field unchanged. Other field types are only logged, and any other exception ends the loop and
   * is logged with the tag name.
   */
  private void applyAttributes(XmlPullParser xpp, String name, Object component) {
    try {
      int nAtt = xpp.getAttributeCount();

      int att = 0;
      while (att < nAtt) {
        String sAttName = xpp.getAttributeName(att);
        String sAttValue = xpp.getAttributeValue(att);
        Field f = null;

        try {
          // getField finds only public fields, including inherited ones.
          f = component.getClass().getField(sAttName);
        } catch (NoSuchFieldException e) {

        }

        if (f != null) {
          Class<?> fieldType = f.getType();

          if (fieldType == String.class) {
            f.set(component, sAttValue);
          }
          else if (fieldType == int.class) {
            try {
              if (sAttValue.contains(lazyString303.getValue())) {
                // Text containing the marker is read as hexadecimal after the marker is removed;
                // if "1f" remains, the field gets 31.
                f.set(component, Integer.parseInt(sAttValue.replaceAll(lazyString303.getValue(), ""), 16));
              } else {
                f.set(component, Integer.parseInt(sAttValue));
              }
            } catch (NumberFormatException nfe) {

            }
          }
          else if (fieldType == boolean.class) {
            // The attribute text is lowercased before comparison, and any other word leaves the
            // field unchanged.
            String lsAttValue = sAttValue.toLowerCase();
            if (lsAttValue.equals(lazyString093.getValue())) {
              f.set(component, Boolean.TRUE);
            }
            else if (lsAttValue.equals(lazyString094.getValue())) {
              f.set(component, Boolean.FALSE);
            }
          } else {
            Logger2.logMessage(lazyString304.getValue() + sAttName);
          }
        }

        att++;
      }

    } catch (Exception e) {
      Logger2.logMessage(lazyString306.getValue() + name + lazyString302.getValue() + e.getMessage());
    }
  }

  /**
   * Because the flag is static, this constructor changes collection for every existing instance
   * too.
   */
  public PackageInfoResolver(Context context, boolean collectComps) {
    super(context);
    collectComponents = collectComps;
  }


  /*
   * Reads the component declarations of a package from its XML and caches them per package name.
   * Returns null when the package name is missing or parsing fails.
   */
  private PackageInfo parseComponents(PackageInfo pkg) {
    // Arrays for kinds the XML does not contain stay null in this result.
    PackageInfo result = new PackageInfo();

    try {
      if (pkg.packageName == null) {
        Logger2.logMessage(lazyString298.getValue());
        return null;
      }

      Logger2.logMessage(lazyString299.getValue() + pkg.packageName);

      // A cached package returns a new PackageInfo whose arrays are the cached ones, without
      // reparsing.
      if (isCached(pkg.packageName)) {
        Logger2.logMessage(lazyString300.getValue() + pkg.packageName);

        ComponentCache cachedComponents = cache.get(pkg.packageName);

        result.activities = cachedComponents.activities;
        result.receivers  = cachedComponents.receivers;
        result.providers  = cachedComponents.providers;
        result.services   = cachedComponents.services;

        return result;
      }

      Logger2.logMessage(lazyString301.getValue() + pkg.packageName);

      XmlPullParser xpp = PackageUtils2.openXmlResource(context, pkg.packageName, lazyString011.getValue());

      int eventType = -1;
      String name;
      List<ActivityInfo> activities = null;
      List<ActivityInfo> receivers  = null;
      List<ProviderInfo> providers  = null;
      List<ServiceInfo>  services   = null;
      // Holds the object built at the most recent recognized start tag; the matching end tag
      // appends it to the list for that tag name.
      ComponentInfo component = null;

      while (eventType != XmlPullParser.END_DOCUMENT) {
        eventType = xpp.getEventType();

        // Events without a name, such as text, are stepped over and leave component untouched.
        if ((name = xpp.getName()) == null) {
          xpp.next();
          continue;
        }

        // Each of the four recognized names creates a fresh info object of the matching type, the
        // first two both as ActivityInfo, and fills it from the tag's attributes; other start tags
        // are skipped.
        if (eventType == XmlPullParser.START_TAG) {
          if (name.equals(lazyString198.getValue())) {
            component = new ActivityInfo();
          }
          else if (name.equals(lazyString200.getValue())) {
            component = new ActivityInfo();
          }
          else if (name.equals(lazyString201.getValue())) {
            component = new ServiceInfo();
          }
          else if (name.equals(lazyString199.getValue())) {
            component = new ProviderInfo();
          }
          else {
            xpp.next();
            continue;
          }

          applyAttributes(xpp, name, component);
        } else if (eventType == XmlPullParser.END_TAG) {

          if (name.equals(lazyString198.getValue())) {
            if (activities == null) {
              activities = new ArrayList<ActivityInfo>();
            }
            activities.add((ActivityInfo) component);
          }
          else if (name.equals(lazyString200.getValue())) {
            if (receivers  == null) {
              receivers = new ArrayList<ActivityInfo>();
            }
            receivers.add((ActivityInfo) component);
          }
          else if (name.equals(lazyString201.getValue())) {
            if (services   == null) {
              services = new ArrayList<ServiceInfo>();
            }
            services.add((ServiceInfo) component);
          }
          else if (name.equals(lazyString199.getValue())) {
            if (providers  == null) {
              providers = new ArrayList<ProviderInfo>();
            }
            providers.add((ProviderInfo) component);
          }
        }

        // The event returned by next() is what the loop condition tests, so the loop stops as soon
        // as the parser reports the document end.
        eventType = xpp.next();
      }

      if (activities != null) {
        result.activities = activities.toArray(new ActivityInfo[activities.size()]);
      }

      if (receivers != null) {
        result.receivers  = receivers.toArray(new ActivityInfo[receivers.size()]);
      }

      if (providers != null) {
        result.providers  = providers.toArray(new ProviderInfo[providers.size()]);
      }

      if (services != null) {
        result.services   = services.toArray(new ServiceInfo [services.size()]);
      }

      // The cache entry is written only after a full parse, so a parse that throws leaves no entry
      // and the next request tries again.
      cache.put(pkg.packageName, new ComponentCache(result.activities, result.receivers, result.providers, result.services));

    } catch (Exception e) {
      Logger2.logMessage(lazyString305.getValue() + e.getMessage());
      return null;
    }

    return result;

  }

  @Override
  public synchronized Object fetch(String id) {
    Object result = null;
    // A repeat of the same id on this thread returns the memoized PackageInfo.
    if (id.equals(sCacheName.get())) {
      result = oCacheValue.get();
    } else {
      PackageManager m = context.getPackageManager();
      try {
        PackageInfo pkg = m.getPackageInfo(id, 134238495);

        // Components are parsed only when collection is on and this lookup returned none of the
        // four kinds.
        if (collectComponents && hasNoComponents(pkg)) {
          Logger2.logMessage(lazyString307.getValue() + id);

          PackageInfo pkgWithComponents = parseComponents(pkg);
          if (pkgWithComponents != null) {
            // All four arrays were empty or null here, so overwriting them with the parsed ones
            // loses nothing.
            copyComponents(pkg, pkgWithComponents);
          }
        }

        sCacheName.set(id);
        oCacheValue.set(pkg);
        result = pkg;
      }
      catch (PackageManager.NameNotFoundException e) {
        Logger2.logMessage(String.format(lazyString077.getValue(), id, e.getMessage()));
        // An unknown package resets the memo name so the next call looks up again, and this call
        // returns null.
        sCacheName.set("");
      }
      catch (Exception e) {
        Logger2.logMessage(String.format(lazyString077.getValue(), id, e.getMessage()));
        Logger2.logMessage(lazyString078.getValue());
        // The fallback fetches the package twice with two other flag sets. It copies signing info,
        // instrumentation, providers, receivers and services from the second result onto the
        // first, and memoizes and returns the first. Component collection is not applied on this
        // path.
        try
        {
          m = context.getPackageManager();
          PackageInfo publicInfo = m.getPackageInfo(id, 20737);
          PackageInfo fakePackegeInfo = m.getPackageInfo(id, 134217758);
          publicInfo.signingInfo = fakePackegeInfo.signingInfo;
          publicInfo.instrumentation = fakePackegeInfo.instrumentation;
          publicInfo.providers = fakePackegeInfo.providers;
          publicInfo.receivers = fakePackegeInfo.receivers;
          publicInfo.services = fakePackegeInfo.services;
          sCacheName.set(id);
          oCacheValue.set(publicInfo);
          result = publicInfo;
        } catch (Exception ee) {
          Logger2.logMessage(String.format(lazyString077.getValue(), id, ee.getMessage()));
          // If the fallback also fails, the memo name is reset and null is returned.
          sCacheName.set("");
        }
      }
    }
    return result;
  }
}
