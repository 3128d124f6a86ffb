/*
 * Lets the fragment's contact-us navigation be passed and invoked as a plain no-argument function.
 */
package com.meldenia.cooppayments.addnewpayee

class ContactUsFunction(private val fragment: AddNewPayeeFragment) : () -> Unit {
    override fun invoke() {
        navigateToContactUs()
    }

    fun navigateToContactUs() {
        fragment.navigateToContactUs()
    }
}
