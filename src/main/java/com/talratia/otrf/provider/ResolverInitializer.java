/*
 * Fills the shared ResolverRegistry with five providers, each under a key taken from the string
 * table: package info, telephony, certificate, reflective Build fields and accessibility.
 */
package com.talratia.otrf.provider;

import android.content.Context;

import static com.talratia.otrf.strings.StringTable.*;

class ResolverInitializer {
  /**
   * Runs inside ResolverRegistry.getInstance after its instance field is set, so the getInstance
   * call here returns that same registry instead of recursing.
   */
  static void registerAll(Context context, boolean collectPkgComponents) {
    ResolverRegistry registry = ResolverRegistry.getInstance(context, collectPkgComponents);
    registry.register(lazyString002.getValue(), new PackageInfoResolver(context, collectPkgComponents));
    registry.register(lazyString003.getValue(), new TelephonyResolver(context));
    registry.register(lazyString004.getValue(), new CertificateResolver(context));
    registry.register(lazyString005.getValue(), new ReflectiveFieldResolver(context));
    registry.register(lazyString006.getValue(), new AccessibilityResolver(context));
  }
}
