/*
 * Declares the single inject method that BaseOnboardingActivity.inject calls.
 */
package com.meldenia.cooponboarding;

public interface OnboardingActivityComponent {
    void inject(OnboardingActivity uiComponentClass);
}
