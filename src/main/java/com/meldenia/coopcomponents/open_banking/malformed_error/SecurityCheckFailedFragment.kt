package com.meldenia.coopcomponents.open_banking.malformed_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meldenia.mainapp.R

/**
 * The start of the security-check-failed graph: tells the user the app cannot be used here. The
 * arguments (the failed risk items and the previous page name) are there for analytics only.
 */
class SecurityCheckFailedFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_security_check_failed, container, false)
}
