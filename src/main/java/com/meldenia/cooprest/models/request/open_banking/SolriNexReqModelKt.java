/*
 * Static helpers that pull debug details from a RequestAndStatusModel and accept a null model: one
 * joins the HTTP method and the endpoint into a label, the other returns the response code, or 0
 * when the model is null.
 */
package com.meldenia.cooprest.models.request.open_banking;

import com.meldenia.coopcore.model.RequestAndStatusModel;

import kotlin.text.StringsKt;

public final class SolriNexReqModelKt {

    public static final String getErrorDebugFromRequest(RequestAndStatusModel requestStatus) {
        String method = requestStatus != null ? requestStatus.getHttpMethod() : null;
        String endpoint = requestStatus != null ? requestStatus.getEndpoint() : null;
        StringBuilder builder = new StringBuilder();

        if (method != null && !StringsKt.isBlank(method)) {
            builder.append(method);
        }

        // Blank parts are dropped, and the space goes in only when both parts exist. For example,
        // GET and /cards give "GET /cards", while an endpoint alone gives "/cards".
        if (endpoint != null && !StringsKt.isBlank(endpoint)) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(endpoint);
        }

        // Returns null, not an empty string, when neither part is usable.
        return !StringsKt.isBlank(builder) ? builder.toString() : null;
    }

    public static final int getStatusCodeFromRequest(RequestAndStatusModel requestStatus) {
        return requestStatus != null ? requestStatus.getResponseCode() : 0;
    }
}
