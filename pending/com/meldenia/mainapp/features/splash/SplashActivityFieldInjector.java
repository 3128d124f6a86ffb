package com.meldenia.mainapp.features.splash;

import app.authutil.CryptoStore;
import app.authutil.PaymentSessionStore;

import app.config.ConfigRegistry;

import security.TasScanner;

import app.analytics.tracking.UserActivityTracker;

/**
 * Sets the injected fields of a {@link SplashActivity}.
 */
public final class SplashActivityFieldInjector {

  /**
   * Injects the given field of the object.
   */
  public static void injectDeviceSecurityChecker(SplashActivity instance, ConfigRegistry arg) {
    // Each method only assigns a field. The parameter types don't follow the field names
    // (deviceSecurityChecker takes a ConfigRegistry), so match callers by parameter type. The
    // fields must be accessible from this package.
    instance.deviceSecurityChecker = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectPassnumberManager(SplashActivity instance, PaymentSessionStore arg) {
    instance.passnumberManager = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectRiskAssessmentHandler(SplashActivity instance, TasScanner arg) {
    instance.riskAssessmentHandler = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectSecurityUtils(SplashActivity instance, CryptoStore arg) {
    instance.securityUtils = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectTalratiaHandler(SplashActivity instance, UserActivityTracker arg) {
    instance.talratiaHandler = arg;
  }
}
