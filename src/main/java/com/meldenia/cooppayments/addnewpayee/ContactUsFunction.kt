package com.meldenia.cooppayments.addnewpayee

/**
 * Lets contact-us navigation be passed wherever a plain () -> Unit is expected.
 */
class ContactUsFunction(private val fragment: AddNewPayeeFragment) : () -> Unit {
    override fun invoke() {
        navigateToContactUs2()
    }

    fun navigateToContactUs2() {
        fragment.navigateToContactUs()
    }
}
