package app.customerprofile;

import app.common.AppConfig;
import com.meldenia.cooprest.models.request.ClientContext;
import com.meldenia.cooprest.models.request.GetCustomerProfileRequestModel;

public final class CustomerProfileRequestFactory {

    /**
     * Only the theme and the value 254 are set. Every other ClientContext argument is passed as
     * null. Each call builds a new request.
     */
    public final GetCustomerProfileRequestModel buildCustomerProfileRequest() {
        return new GetCustomerProfileRequestModel(
                new ClientContext(
                        AppConfig.Companion.getInstance().getTheme(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        254,
                        null
                )
        );
    }
}
