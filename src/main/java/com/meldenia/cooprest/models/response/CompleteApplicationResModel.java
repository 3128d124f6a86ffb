/*
 * Response that carries the number given to a completed application. The Long is boxed, so a
 * missing value stays null.
 */
package com.meldenia.cooprest.models.response;

import api.ApiResponse;

public final class CompleteApplicationResModel extends ApiResponse {

    private Long applicationNumber;

    public final Long getApplicationNumber() {
        return this.applicationNumber;
    }
}
