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
  public static void injectConfigRegistry(SplashActivity instance, ConfigRegistry arg) {
    // Each method only assigns a field. The parameter types don't follow the field names
    // (deviceSecurityChecker takes a ConfigRegistry); each method is named after its parameter
    // type. The fields must be accessible from this package.
    instance.deviceSecurityChecker = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectPaymentSessionStore(SplashActivity instance, PaymentSessionStore arg) {
    instance.passnumberManager = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectTasScanner(SplashActivity instance, TasScanner arg) {
    instance.riskAssessmentHandler = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectCryptoStore(SplashActivity instance, CryptoStore arg) {
    instance.securityUtils = arg;
  }

  /**
   * Injects the given field of the object.
   */
  public static void injectActivityTracker(SplashActivity instance, UserActivityTracker arg) {
    instance.talratiaHandler = arg;
  }
}
