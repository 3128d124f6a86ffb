package com.meldenia.coopcore.model

import decimal.containsIgnoreCase

class VerificationCodeMethodUseCase {

    // Determines whether an email OTP can be offered.
    private fun isEmailOTPAvailable(username: String?, email: String, bypassWhitelist: Boolean,
                                    emailWhitelist: List<String>): Boolean {
        // If we have no email address to send an email OTP to then it isn't
        // possible to opt for an email OTP.
        if (email.isNotEmpty()) {
            // If their username appears in the whitelist, then email OTP is available.
            if (username != null) {
                if (emailWhitelist.containsIgnoreCase(username, true)) {
                    return true
                }
            }

            // Otherwise email OTP is available only when the whitelist is bypassed.
            if (bypassWhitelist) {
                return true
            }
        }
        return false
    }

    /**
     * Any non-empty string counts; the number's format is not checked.
     */
    private fun isMobileOTPAvailable(mobile: String): Boolean = mobile.isNotEmpty()

    fun getVerificationCodeMethod(username: String?, email: String, mobile: String, bypassWhitelist: Boolean,
                                  whitelist: List<String>): VerificationCodeMethodEnum {
        // Email needs a non-empty address plus a whitelisted username or the bypass flag; a null
        // username qualifies only through the bypass.
        val emailAvail = isEmailOTPAvailable(username, email, bypassWhitelist, whitelist)
        val mobileAvail = isMobileOTPAvailable(mobile)

        // Each availability pair maps to one method. For example, an email set with the username
        // not whitelisted, bypass false and mobile empty gives NONE_AVAILABLE.
        return when {
            emailAvail && mobileAvail -> VerificationCodeMethodEnum.EMAIL_OR_MOBILE
            !emailAvail && mobileAvail -> VerificationCodeMethodEnum.MOBILE_ONLY
            emailAvail && !mobileAvail -> VerificationCodeMethodEnum.EMAIL_ONLY
            else -> VerificationCodeMethodEnum.NONE_AVAILABLE
        }
    }
}
