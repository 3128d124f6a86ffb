/*
 * Request model for listing account transactions, which copies the SessionState user id into its
 * headers as "authenticationToken" on construction.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * API: ListAccountTransactions
 * Support auth token
 */
public final class ListAccountTransactionsHeaderModel extends BaseRequestModel {
    public ListAccountTransactionsHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
