/*
 * Shows a payment's details in a LinearLayout: a value, a balance, account or card details, an
 * overdraft limit, a nickname, a header and an edit action. Construction inflates
 * PaymentDetailsBinding and then applies the XML attributes. The layout type attribute hides rows,
 * the header title is set, and the edit text is styled and wired to forward clicks to listener.
 * bindDetails fills the rows afterwards. It never touches the visibility of the rows the type hid,
 * but it always resets the visibility of the edit and nickname rows, which overrides what the type
 * chose for them.
 */
package com.meldenia.coopui.views

import app.analytics.AnalyticsPageRegistry
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import binding.PaymentDetailsBinding
import com.meldenia.coopcore.model.AccountModel
import app.common.UiHelper
import app.common.highlight
import decimal.getLocalizedText
import app.account.display.AccountDisplay
import app.ui.extensions.formatAmountText
import app.format.CurrencyFormatter
import app.common.listeners.ActionListener
import app.resources2.AccountReviewConstants
import app.resources2.StyleableAttrs
import typeface.ThemeTypefaces

class CoopPaymentDetailsView : LinearLayout, CurrencyFormatter {

    /**
     * Remains unset when the view is built in edit mode.
     */
    private lateinit var binding: PaymentDetailsBinding
    /**
     * Read only when a click happens, so it can be set or swapped at any time after construction;
     * while it is null, clicks do nothing.
     */
    var listener: ActionListener? = null

    /** The edit button's listener in the Java form the payment screens set it; the property's setter keeps its name. */
    @JvmName("attachListener")
    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            initView(context, attrs)
        }
    }

    private fun initView(context: Context, set: AttributeSet?) {
        binding = PaymentDetailsBinding.inflate(LayoutInflater.from(context), this, true)

        if (set != null) {
            applyAttributes(set)
        }
    }

    fun bindDetails(
        value: String?,
        balance: String?,
        sortCode: String?,
        accountNumber: String?,
        overdraft: String?,
        nickname: String?,
        showEdit: Boolean,
        isPlainValue: Boolean = false,
        label: String? = null
    ) {
        // A null value shows as empty text; unless isPlainValue is true, it first passes through
        // AnalyticsPageRegistry.formatDisplayValue.
        if (isPlainValue) {
            binding.valueText.text = value.orEmpty()
        } else {
            binding.valueText.text = AnalyticsPageRegistry.formatDisplayValue(value.orEmpty())
        }

        // A non-null label also becomes this view's tag. If the label equals the localised "to
        // date" text, the edit description gains a trailing account phrase; otherwise it is "edit"
        // plus the label. A null label leaves the tag and the description as they were.
        label?.let {
            this.tag = it
            if (it == getLocalizedText(context, "i18n.common.transaction_details.transaction_date_filter.to_date.text")) {
                binding.editTextView.contentDescription = getLocalizedText(context, "i18n.common.edit_button") + " " + it + " " + getLocalizedText(context, "i18n.common.move_money.pay_and_transfer.scheduled_payment_details.account.text")
            } else binding.editTextView.contentDescription = getLocalizedText(context, "i18n.common.edit_button") + " " + it
        }

        balance?.let {

            // A null or empty balance leaves the previous balance text and description in place.
            if (balance.isNotEmpty()) {
                binding.accountText.text = formatAmountText(formatAccountText(balance))
                binding.accountText.contentDescription = UiHelper.formatBalance(balance)
            }
        }

        // accountNumber is shown with a non-empty sortCode, or alone (a card's number) with an empty
        // one. A null sortCode, or both empty, leaves the earlier account details.
        sortCode?.let {
            if (sortCode.isNotEmpty()) {
                binding.accountDetails.setAccountDetails(AnalyticsPageRegistry.formatSortCodeValue(sortCode), accountNumber)
                binding.accountDetails.contentDescription = UiHelper.formatBankDetails(AnalyticsPageRegistry.formatSortCodeValue(sortCode), accountNumber)
            } else if (!accountNumber.isNullOrEmpty()) binding.accountDetails.setCardNumber(accountNumber)
        }

        // Runs on every bind, including for a null overdraft, so the overdraft row always takes
        // whatever AccountDisplay produces.
        binding.overdraftText.text = formatOverdraftLimit(overdraft)
        binding.overdraftText.contentDescription = formatOverdraftLimit(overdraft)


        // This overrides the layout type; for example, type 4 makes edit visible, but showEdit
        // false hides it again here.
        if (showEdit) {
            binding.editTextView.visibility = View.VISIBLE
        } else {
            binding.editTextView.visibility = View.GONE
        }


        // A non-empty nickname re-shows the row even for types 0, 2, 3 and 4, which hid it; its
        // description is prefixed with the localised nickname label.
        if (nickname.isNullOrEmpty()) {
            binding.nicknameText.visibility = View.GONE
        } else {
            binding.nicknameText.visibility = View.VISIBLE
            binding.nicknameText.text = nickname
            binding.nicknameText.contentDescription = getLocalizedText(context, "i18n.common.move_money.pay_and_transfer.nickname") + " " + nickname
        }
    }

    /**
     * Public, so it can be called again; each call re-reads the attributes and installs a new
     * click listener that replaces the previous one.
     */
    @SuppressLint("SetTextI18n")
    fun applyAttributes(set: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(set, StyleableAttrs.paymentDetailsView)
        val showLayout = attributes.getString(StyleableAttrs.paymentDetailsViewType)
        val title = attributes.getString(StyleableAttrs.paymentDetailsViewHeaderTitle)
        // Both values are copied out as Strings before recycle, so the recycled TypedArray is not
        // read afterwards.
        attributes.recycle()

        binding.editTextView.text = getLocalizedText(context, "i18n.common.edit_button")
        binding.editTextView.highlight(
            getLocalizedText(context, "i18n.common.edit_button"),
            UiHelper.getThemeValue(context, AccountReviewConstants.editButtonAttr)
        )
        binding.editTextView.setOnClickListener {
            listener?.onAction()
        }


        title?.let {
            setHeaderTitle(it)
        }

        // The layout type attribute decides which rows stay visible
        when (Integer.parseInt(showLayout.toString())) {
            // Type 1 keeps the value, account details, nickname and edit rows, and hides the
            // overdraft and balance rows.
            1 -> {
                binding.overdraftText.visibility = View.GONE
                binding.accountText.visibility = View.GONE
                return
            }
            // Type 2 keeps the header, a full-width edit action and the balance in the secondary
            // typeface, and hides the value, account details, overdraft and nickname rows.
            2 -> {
                binding.valueText.visibility = View.GONE
                binding.editTextView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.accountDetails.visibility = View.GONE
                binding.overdraftText.visibility = View.GONE

                binding.accountText.typeface = ThemeTypefaces.getSecondaryTypeface(context)

                binding.nicknameText.visibility = View.GONE
            }
            // Type 3 keeps only the value row besides the header and edit.
            3 -> {
                binding.valueText.visibility = View.VISIBLE

                binding.accountText.visibility = View.GONE
                binding.accountDetails.visibility = View.GONE
                binding.overdraftText.visibility = View.GONE

                binding.nicknameText.visibility = View.GONE
            }
            // Type 4 is type 3 with edit forced visible, but a later bindDetails call with
            // showEdit false still hides it.
            4 -> {
                binding.valueText.visibility = View.VISIBLE
                binding.editTextView.visibility = View.VISIBLE

                binding.accountText.visibility = View.GONE
                binding.accountDetails.visibility = View.GONE
                binding.overdraftText.visibility = View.GONE

                binding.nicknameText.visibility = View.GONE

            }
            // Type 0 hides only the nickname row.
            0 -> {
                binding.nicknameText.visibility = View.GONE

            }
            else -> {}
        }
    }

    /**
     * Wraps the raw limit in a fresh AccountModel so the formatting in AccountDisplay can be
     * reused; bindDetails calls it once for the text and once for the description.
     */
    fun formatOverdraftLimit(overdraft: String?): String {

        val model = AccountModel().apply {
            overdraftLimit = overdraft
        }

        return AccountDisplay(model).getFormattedOverdraftLimit(context)
    }

    /**
     * Sets the text and its description to the same string; it is called from the attributes and
     * can be called again later to replace the title.
     */
    fun setHeaderTitle(titleText: String) {
        binding.headerText.text = titleText
        binding.headerText.contentDescription = titleText
    }

}
