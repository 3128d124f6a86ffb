/*
 * Wraps an AccountModel as an answer extending ForceRefreshingAnswer.
 */
package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.AccountModel

data class AccountAnswer(val accountModel: AccountModel) : ForceRefreshingAnswer()
