/*
 * A two-line text row in which each line is shown or hidden depending on whether it has text. The
 * row layout is inflated into this LinearLayout once, at construction. The setter for sort code
 * and account number and the setter for a card number both lead into the two-argument
 * setAccountDetails, which decides the visibility of each line.
 */
package com.meldenia.coopui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding3.TwoTextRowBinding

open class CoopAccountDetailsText(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private lateinit var binding: TwoTextRowBinding

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = TwoTextRowBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true
            )
    }

    /** The form the account rows call: the sort code as the first line, the account number as the second. */
    fun setAccountDetails(sortCode: CharSequence?, accountNumber: String?) = setAccountDetails(sortCode?.toString(), accountNumber)

    /** A card's masked number on its own line. */
    fun setCardNumber(cardNumber: String?) = setAccountDetails(title = cardNumber)

    /**
     * Null or blank text hides a line with GONE, so it takes no space. For example,
     * setCardNumber("1234") shows only the first line and hides the second. The CharSequence
     * overload resolves to this method, not to itself, because String? arguments match this
     * signature more closely.
     */
    fun setAccountDetails(
        title: String? = null,
        description: String? = null
    ){
        with(binding){
            if (title.isNullOrBlank().not()) {
                type.visibility = View.VISIBLE
                type.text = title
            }else{
                type.visibility = View.GONE
            }

            if (description.isNullOrBlank().not()) {
                content.visibility = View.VISIBLE
                content.text = description
            }else{
                content.visibility = View.GONE
            }
        }

    }
}
