package gardarel;

import android.os.Bundle;

import com.meldenia.cooprest.models.response.MarketingPreferences;

/**
 * The marketing-preferences screen's navigation arguments: the preferences the settings screen
 * loaded, under the key its directions write ("marketingPreferencesObj"); null when absent.
 */
public class MarketingPreferencesFragmentArgs {
  private final MarketingPreferences preferences;

  private MarketingPreferencesFragmentArgs(MarketingPreferences preferences) {
    this.preferences = preferences;
  }

  public static MarketingPreferencesFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(MarketingPreferencesFragmentArgs.class.getClassLoader());
    return new MarketingPreferencesFragmentArgs(bundle.getParcelable("marketingPreferencesObj"));
  }

  public MarketingPreferences getPreferences() {
    return preferences;
  }
}
