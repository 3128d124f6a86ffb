/*
 * Postcode lookup response with read-only fields: a list of address entries plus district,
 * postcode, street and town names. None of the fields carries SerializedName, and premisesCount is
 * text that must be parsed before any numeric use.
 */
package com.meldenia.cooprest.models.response;

import java.util.List;

import api.ApiResponse;

public final class ListPostCodeLookUpResModel extends ApiResponse {

    private List<AddressSet> addressSet;

    private String districtName;

    private String postCode;

    private String premisesCount;

    private String streetName;

    private String townName;

    public final List<AddressSet> getAddressSet() {
        return this.addressSet;
    }

    public final String getDistrictName() {
        return this.districtName;
    }

    public final String getPostCode() {
        return this.postCode;
    }

    public final String getPremisesCount() {
        return this.premisesCount;
    }

    public final String getStreetName() {
        return this.streetName;
    }

    public final String getTownName() {
        return this.townName;
    }
}
