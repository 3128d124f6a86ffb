/*
 * Contract the generated component is cast to when injecting a PassnumberFragment.
 */
package app.passnumber.inject;

import com.meldenia.coopcomponents.auth.passnumber.PassnumberFragment;

public interface PassnumberFragmentInjector {
    void injectPassnumberFragment(PassnumberFragment passnumberFragment);
}
