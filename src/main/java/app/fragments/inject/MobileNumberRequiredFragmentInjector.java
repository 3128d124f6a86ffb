/*
 * Contract that InjectedBaseFragment.inject casts the generated component to, so it can fill a
 * MobileNumberRequiredFragment.
 */
package app.fragments.inject;

import com.meldenia.coopauthentication.registration.mobile_number_required.MobileNumberRequiredFragment;

public interface MobileNumberRequiredFragmentInjector {
    void injectMobileNumberRequiredFragment(MobileNumberRequiredFragment MobileNumberRequiredFragment);
}
