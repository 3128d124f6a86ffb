package app.payment

import com.meldenia.mainapp.R

/** String resources of the payment journeys that the date helpers show. */
object PaymentStrings {
    @JvmField
    val unknownDate = R.string.unknown_date
}
