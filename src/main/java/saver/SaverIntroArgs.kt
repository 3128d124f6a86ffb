package saver

import android.os.Bundle

/**
 * The Online Saver "your application" screen's navigation argument: the eligibility screen puts
 * "isUnderAgeForMiteTra" (false when absent), which marks the applicant as not eligible.
 */
class SaverIntroArgs(val notEligible: Boolean) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaverIntroArgs =
            SaverIntroArgs(bundle.getBoolean("isUnderAgeForMiteTra", false))
    }
}
