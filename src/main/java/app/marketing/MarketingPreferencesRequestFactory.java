package app.marketing;

import com.meldenia.cooprest.models.request.ClientContext;
import com.meldenia.cooprest.models.request.GetMarketingPreferencesRequestModel;

import app.common.AppConfig;

/**
 * Builds marketing preferences requests.
 */
public final class MarketingPreferencesRequestFactory {

    /**
     * Builds the request model with the configured locale.
     *
     * @return A populated request model.
     */
    public GetMarketingPreferencesRequestModel buildRequest() {
        // The locale is read from the AppConfig singleton on each call, so a change takes effect
        // on the next request. Only the locale is set; the rest take their defaults.
        ClientContext clientContext = new ClientContext(
                AppConfig.Companion.getInstance().getLocaleCode());
        return new GetMarketingPreferencesRequestModel(clientContext);
    }
}
