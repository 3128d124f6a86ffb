package app.customer;

import com.meldenia.cooprest.models.request.ClientContext;
import com.meldenia.cooprest.models.request.GetCustomerFullDetailsRequestModel;

import app.common.AppConfig;

public final class CustomerDetailsRequestFactory {

    /**
     * A new request is built on each call. The client identifier is read from AppConfig each time,
     * so a changed value appears in the next request.
     */
    public final GetCustomerFullDetailsRequestModel createRequest() {

        // Create the ClientContext object; the remaining parameters take their defaults
        ClientContext clientContext = new ClientContext(
                AppConfig.Companion.getInstance().getClientIdentifier());

        // Create and return the GetCustomerFullDetailsRequestModel instance
        return new GetCustomerFullDetailsRequestModel(clientContext);
    }
 }
