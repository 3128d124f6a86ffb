/*
 * Contract the generated component must implement so that TestMenuBaseActivity can inject a
 * TestMenuActivity.
 */
package com.meldenia.cooptestmenu.feature_toggle;

public interface TestMenuActivityInjector {
    void inject(TestMenuActivity activity);
}
