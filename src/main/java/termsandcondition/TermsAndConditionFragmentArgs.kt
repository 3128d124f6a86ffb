package termsandcondition

import android.os.Bundle

/** The terms screen's navigation argument: fromSafeArgs shows the terms again, read-only, after acceptance. */
class TermsAndConditionFragmentArgs(val fromSafeArgs: Boolean = false) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TermsAndConditionFragmentArgs(bundle.getBoolean("fromSafeArgs", false))
    }
}
