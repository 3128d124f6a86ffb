package app.customerprofile;

import app.common.AppConfig;
import com.meldenia.cooprest.models.request.ClientContext;
import com.meldenia.cooprest.models.request.GetCustomerProfileRequestModel;

public final class CustomerProfileRequestFactory {

    /**
     * Only the theme is set. Every other ClientContext argument takes its default. Each call
     * builds a new request.
     */
    public final GetCustomerProfileRequestModel buildCustomerProfileRequest() {
        return new GetCustomerProfileRequestModel(
                new ClientContext(
                        AppConfig.Companion.getInstance().getTheme()
                )
        );
    }
}
