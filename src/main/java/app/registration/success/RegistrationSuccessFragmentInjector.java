/*
 * Injection entry point a component implements to fill a RegistrationSuccessFragment's fields.
 */
package app.registration.success;

import com.meldenia.coopauthentication.registration.success.RegistrationSuccessFragment;

public interface RegistrationSuccessFragmentInjector {

    void injectFragment(RegistrationSuccessFragment fragment);
}
