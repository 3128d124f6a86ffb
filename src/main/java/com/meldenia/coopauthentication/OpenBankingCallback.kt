/*
 * Handles confirmation of an open-banking error dialog by choosing recovery from the error code
 * string. The 503 and no-internet codes reset consent submission and return to the passcode
 * screen. Other codes report a temporary system error through the open-banking view model during
 * an app-link session, or otherwise also return to passcode.
 */
package com.meldenia.coopauthentication

import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel

import app.auth.AppLinksSession
import api.ErrorCode
import ui.AlertDialogHelper

class OpenBankingCallback(
    private val errorCode: String,
    private val fragment: AuthenticationFragment,
    private val model: RequestAndStatusModel?
) : AlertDialogHelper.AlertCallback {
    override fun onConfirm() {
        if (errorCode == ErrorCode.ERROR_CODE_503.code) {
            // Only the 503 branch clears an active app-link session before navigating.
            if (AppLinksSession.isCurrentAppLink()) {
                AppLinksSession.clearSession()
            }
            fragment.viewModel.setConsentSubmitted(false)
            AuthenticationFragment.navigateToPasscodeStatic(fragment)
        } else if (errorCode == ErrorCode.ERROR_CODE_NO_INTERNET.code) {
            fragment.viewModel.setConsentSubmitted(false)
            AuthenticationFragment.navigateToPasscodeStatic(fragment)
        } else {
            if (AppLinksSession.isCurrentAppLink()) {
                // When this view model getter gives null, nothing happens: there is no navigation
                // and the consent state is left unchanged.
                AuthenticationFragment.getOpenBankingViewModelStatic(fragment)?.solriNex(
                    SolriNexReqModel.TemporarySystemError(model)
                )
            } else {
                fragment.viewModel.setConsentSubmitted(false)
                AuthenticationFragment.navigateToPasscodeStatic(fragment)
            }
        }
    }
}
