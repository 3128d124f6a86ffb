package info

import app.bind.ListBinder

/**
 * What the eligibility list hands taps to: the footer's two actions and the links in bullet rows.
 */
interface InfoProvider {
    fun getFooterListener(): ActionListener?

    fun getLinkHandler(): ListBinder?
}
