/*
 * Beneficiary removal request model that adds the session user id to its inherited headers under
 * "authenticationToken" when constructed.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * RemoveBeneficiary
 * Support auth token
 */
public final class RemoveBeneficiaryHeaderModel extends BaseRequestModel {
    public RemoveBeneficiaryHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
