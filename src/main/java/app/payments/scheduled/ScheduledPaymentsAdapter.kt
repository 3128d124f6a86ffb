/*
 * Turns a flat list of scheduled-payment models into three kinds of RecyclerView rows: section
 * headers, info boxes and payment cards. getItemViewType picks the row kind from two flags on each
 * model, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder
 * back and hands it the model. A payment card decides which nested model to read by comparing its
 * section title. Taps on a card go to the ItemClickListener along with that card's model.
 */
package app.payments.scheduled

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel
import app.binding3.InfoSpaceBinding
import app.binding3.ProfileCardBinding
import app.binding3.TitleTextBinding
import app.format.CurrencyFormatter
import app.format.DateFormatter
import format.ServerDateFormatter
import app.format.Translator
import java.util.ArrayList

/**
 * Rows are read straight from items by position, so the adapter shows whatever the list holds when
 * it binds. Context is only used to translate the third section title.
 */
class ScheduledPaymentsAdapter(
    private val context: Context,
    private val items: ArrayList<ScheduledPaymentsModel>,
    val listener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DateFormatter,
    ServerDateFormatter {

    /**
     * Called only from payment cards, when their secondLayout is tapped. Header and info rows
     * never call it.
     */
    interface ItemClickListener {
        fun onItemClick(itemView: View, model: ScheduledPaymentsModel)
    }

    /**
     * The ordinal of each value is the Int view type. Both creating and binding compare by
     * ordinal, so the two stay in step if the order changes.
     */
    enum class ViewType {
        VIEW_TYPE_SECTION_HEADER,
        VIEW_TYPE_INFO_BOX,
        VIEW_TYPE_PAYMENT_ITEM
    }

    // Spoken form of the payment date, used as the content description
    private fun formatPaymentDate(labelText: String?, date: String): String {
        // Same input pattern as the visible date, but the output spells out the month name instead
        // of using dd/MM/yyyy.
        return formatDate(labelText, date, "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]", "dd MMMM yyyy")
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header flag is checked first, so a model that is both a header and an empty-list
            // marker is shown as a header.
            items[position].isSectionHeader -> ViewType.VIEW_TYPE_SECTION_HEADER.ordinal
            items[position].isEmptyList -> ViewType.VIEW_TYPE_INFO_BOX.ordinal
            else -> ViewType.VIEW_TYPE_PAYMENT_ITEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        // Worked out again from position rather than read from the holder. It matches the type
        // used at creation as long as the list has not changed in between.
        val viewType = getItemViewType(position)

        // These casts hold because onCreateViewHolder built the holder class that belongs to this
        // same view type.
        if (viewType == ViewType.VIEW_TYPE_SECTION_HEADER.ordinal) {
            (holder as SectionHeaderViewHolder).bind(model)
        } else if (viewType == ViewType.VIEW_TYPE_INFO_BOX.ordinal) {
            (holder as InfoBoxViewHolder).bind(model)
        } else if (viewType == ViewType.VIEW_TYPE_PAYMENT_ITEM.ordinal) {
            (holder as PaymentItemViewHolder).bind(model)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.VIEW_TYPE_SECTION_HEADER.ordinal -> {
                // The row is not attached to parent here, since RecyclerView attaches rows itself.
                val binding = TitleTextBinding.inflate(inflater, parent, false)
                SectionHeaderViewHolder(binding)
            }
            ViewType.VIEW_TYPE_INFO_BOX.ordinal -> {
                val binding = InfoSpaceBinding.inflate(inflater, parent, false)
                InfoBoxViewHolder(binding)
            }
            else -> {
                // Any view type that is not a header or an info box ends up as a payment card.
                val binding = ProfileCardBinding.inflate(inflater, parent, false)
                PaymentItemViewHolder(binding)
            }
        }
    }

    /**
     * The title is shown exactly as stored. This holder does no translation of its own.
     */
    private inner class SectionHeaderViewHolder(
        private val binding: TitleTextBinding
    ) : RecyclerView.ViewHolder(binding.root), Translator {
        fun bind(paymentModel: ScheduledPaymentsModel) {
            val sectionTitle = paymentModel.sectionTitle
            binding.textView.text = sectionTitle
        }
    }

    private inner class InfoBoxViewHolder(
        private val binding: InfoSpaceBinding
    ) : RecyclerView.ViewHolder(binding.root), Translator {
        fun bind(paymentModel: ScheduledPaymentsModel) {
            val message = paymentModel.infoMessage
            binding.infoBox.setInfoBoxMessage(message)
            // The spacer is set both ways because rows are recycled. Without the GONE branch, a
            // reused info row would keep an earlier row's spacer.
            if (paymentModel.isScheduledPayment) {
                binding.spacer.visibility = View.VISIBLE
            } else {
                binding.spacer.visibility = View.GONE
            }
        }
    }

    private inner class PaymentItemViewHolder(
        private val binding: ProfileCardBinding
    ) : RecyclerView.ViewHolder(binding.root), CurrencyFormatter, Translator {
        fun bind(paymentModel: ScheduledPaymentsModel) {

            // Rows are told apart by section title. Two titles are fixed strings and the third is
            // translated on every bind, so it matches only the current locale's text. A title
            // matching none of them clears the date and sets only the dividers and the click
            // listener.
            binding.primaryText.text = null
            // Both fields are cleared first because the card may be recycled. Without this, a null
            // or empty date, or an unmatched title, would leave the previous row's date and its
            // spoken form showing.
            binding.primaryText.contentDescription = null
            when (paymentModel.sectionTitle) {
                "Direct Debits" -> {
                    // If directDebitModel or its amount is null, the title becomes null. This also
                    // clears any amount left over from an earlier bind.
                    binding.titleText.text = paymentModel.directDebitModel?.latestAmount?.let { it.formatCurrencyPlain() }
                    binding.secondaryText.text = paymentModel.directDebitModel?.beneficiaryName
                    paymentModel.directDebitModel?.latestPaymentDate?.let {
                        // An empty date string skips formatting, so the cleared text stays.
                        if (it.isNotEmpty()) {
                            binding.primaryText.text = formatDate(
                                paymentModel.paymentLabelText, it,
                                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]", "dd/MM/yyyy")
                            binding.primaryText.contentDescription = formatPaymentDate(
                                paymentModel.paymentLabelText, it)
                        }
                    }
                }
                "Standing orders" -> {
                    binding.titleText.text = paymentModel.standingOrderModel?.standingOrderStatusDetails?.nextPaymentValue?.let { it.formatCurrencyPlain() }
                    binding.secondaryText.text = paymentModel.standingOrderModel?.beneficiaryName
                    paymentModel.standingOrderModel?.standingOrderStatusDetails?.nextPaymentDate?.let {
                        if (it.isNotEmpty()) {
                            binding.primaryText.text = formatDate(
                                paymentModel.paymentLabelText, it,
                                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]", "dd/MM/yyyy")
                            binding.primaryText.contentDescription = formatPaymentDate(
                                paymentModel.paymentLabelText, it)
                        }
                    }
                }
                // The translation is looked up on every bind and compared with the model's title.
                translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.future_one_off_payments.text", context) -> {
                    binding.titleText.text = paymentModel.futureDatedModel?.paymentAmount?.let { it.formatCurrencyPlain() }
                    binding.secondaryText.text = paymentModel.futureDatedModel?.beneficiaryName
                    paymentModel.futureDatedModel?.effectiveDate?.let {
                        if (it.isNotEmpty()) {
                            binding.primaryText.text = formatDate(
                                paymentModel.paymentLabelText, it,
                                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]", "dd/MM/yyyy")
                            binding.primaryText.contentDescription = formatPaymentDate(
                                paymentModel.paymentLabelText, it)
                        }
                    }
                }
            }

            // The last card shows only its bottom divider and every other card shows only its top
            // one, so exactly one divider is visible per card.
            if (paymentModel.isLastIndex) {
                binding.dividerBottom.visibility = View.VISIBLE
                binding.dividerTop.visibility = View.GONE
            } else {
                binding.dividerBottom.visibility = View.GONE
                binding.dividerTop.visibility = View.VISIBLE
            }

            // The listener is replaced on every bind, so a recycled card reports the model it is
            // bound to now, not an earlier one.
            binding.secondLayout.setOnClickListener { itemView ->
                listener.onItemClick(itemView, paymentModel)
            }
        }
    }
}
