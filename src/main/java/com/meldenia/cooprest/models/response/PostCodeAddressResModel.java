/*
 * Response exposing a read-only list of address details, which is null until it is filled.
 */
package com.meldenia.cooprest.models.response;

import java.util.List;

import api.ApiResponse;

public final class PostCodeAddressResModel extends ApiResponse {

    private List<Address> addressDetails;

    public final List<Address> getAddressDetails() {
        return this.addressDetails;
    }
}
