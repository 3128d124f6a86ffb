/*
 * The contract that BaseHiltFragment casts its generated component to in order to inject a
 * PassCodeFragment.
 */
package app.passcode;

import com.meldenia.coopauthentication.passcode.PassCodeFragment;

public interface PassCodeInjector {
    void inject(PassCodeFragment passCodeFragment);
}
