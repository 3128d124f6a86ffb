/*
 * Contract for injecting a SecurityUpdateFragment; InjectableFragment casts its generated
 * component to this type before calling it.
 */
package app.injection2;

import com.meldenia.coopauthentication.ciam_security_update.SecurityUpdateFragment;

public interface FragmentInjector {
    void injectFragment(SecurityUpdateFragment fragment);
}
