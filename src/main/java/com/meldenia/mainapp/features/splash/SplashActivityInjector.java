/*
 * The contract inject() uses to populate a SplashActivity's fields.
 */
package com.meldenia.mainapp.features.splash;

public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
