/*
 * Response holding beneficiary entries from the JSON key "beneficiaries". The field is named
 * beneficiariesSet but is a List, so it keeps order and duplicates.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.ApiResponse;

public final class ListBeneficiariesResModel extends ApiResponse {

    @SerializedName("beneficiaries")
    private List<BeneficiariesResModel> beneficiariesSet;

    public final List<BeneficiariesResModel> getBeneficiariesSet() {
        return this.beneficiariesSet;
    }

    public final void setBeneficiariesSet(List<BeneficiariesResModel> beneficiariesSet) {
        this.beneficiariesSet = beneficiariesSet;
    }
}
