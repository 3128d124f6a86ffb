package app.ui.extensions

import android.view.View

/** [View.formatAmountText] with the view passed first, as the account rows call it. */
fun formatAmountText(view: View, amountText: String): CharSequence = view.formatAmountText(amountText)
