/*
 * Single injection entry point that HiltBaseFragment calls to fill in a SetUpBiometricsFragment's
 * dependencies.
 */
package biometric;

import com.meldenia.coopauthentication.registration.setup_biometrics.SetUpBiometricsFragment;

public interface SetUpBiometricsComponent {
    void injectFragment(SetUpBiometricsFragment setUpBiometricsFragment);
}
