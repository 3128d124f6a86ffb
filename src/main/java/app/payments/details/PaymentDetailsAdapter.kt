/*
 * Shows PaymentDetailsModel rows in a RecyclerView using two row layouts. A row without a schedule
 * is a title/value pair, and a row with a schedule is a full schedule card. getItemViewType and
 * onBindViewHolder apply the same schedule-null test, so the cast in onBindViewHolder matches the
 * holder that onCreateViewHolder built for that view type. Text shown in dd/MM/yyyy form gets a
 * content description with the day, the full month name and the year, produced by
 * convertDateFormat, so screen readers speak it clearly.
 */
package app.payments.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.IncludedActionsBinding
import app.binding3.PaymentDetailsBinding
import app.common.DateFormatValidator
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.Translator
import app.quavetro.StringResources
import com.meldenia.cooppayments.payments_hub.scheduled_payments.payment_details.model.PaymentDetailsModel

class PaymentDetailsAdapter(private val context: Context, private val paymentDetailsList: ArrayList<PaymentDetailsModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DateFormatter, DateFormatter2 {
    override fun getItemCount(): Int {
        return paymentDetailsList.size
    }

    /**
     * Only the ordinal is used as the integer view type. Create and bind both go through the same
     * constants, so they stay consistent.
     */
    enum class PaymentViewType {
        VIEW_TYPE_PAYMENT_DETAILS, VIEW_TYPE_PAYMENT_SCHEDULE
    }

    override fun getItemViewType(position: Int): Int {
        return if (paymentDetailsList[position].schedule == null) {
            PaymentViewType.VIEW_TYPE_PAYMENT_DETAILS.ordinal
        } else {
            PaymentViewType.VIEW_TYPE_PAYMENT_SCHEDULE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val paymentDetailsModel = paymentDetailsList[position]
        // Uses the same rule as getItemViewType; if the two tests differed, the holder cast would
        // throw.
        if (paymentDetailsList[position].schedule == null) {
            (holder as DetailsViewHolder).bindDetails(paymentDetailsModel)
        } else {
            (holder as ScheduleViewHolder).bindSchedule(paymentDetailsModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Details rows inflate IncludedActionsBinding and schedule rows inflate
        // PaymentDetailsBinding. attachToRoot is false so RecyclerView can add the view itself.
        if (viewType == PaymentViewType.VIEW_TYPE_PAYMENT_DETAILS.ordinal) {
            val paymentDetailsBinding = IncludedActionsBinding.inflate(inflater, parent, false)
            return DetailsViewHolder(paymentDetailsBinding)
        } else {
            val paymentsScheduleBinding = PaymentDetailsBinding.inflate(inflater, parent, false)
            return ScheduleViewHolder(paymentsScheduleBinding)
        }
    }

    private inner class DetailsViewHolder(private val binding: IncludedActionsBinding) : RecyclerView.ViewHolder(binding.root), Translator {
        fun bindDetails(paymentModel: PaymentDetailsModel) {
            binding.title.text = paymentModel.title
            binding.value.text = paymentModel.value
            // Cleared first because holders are reused. Otherwise a description from an earlier
            // row could remain on a value that is not a date.
            binding.value.contentDescription = null
            if (DateFormatValidator("dd/MM/yyyy").isValid(binding.value.text.toString())) {
                binding.value.contentDescription = this@PaymentDetailsAdapter.convertDateFormat(
                    binding.value.text.toString(),
                    "dd/MM/yyyy",
                    "dd MMMM yyyy"
                )
            }
            // Runs last, so the model's accessibility text replaces any date description set just
            // above.
            if (paymentModel.sortCodeAccountNumberAccessibilityText != null) {
                binding.value.contentDescription = paymentModel.sortCodeAccountNumberAccessibilityText
            }
        }
    }

    private inner class ScheduleViewHolder(private val binding: PaymentDetailsBinding) : RecyclerView.ViewHolder(binding.root), CurrencyFormatter {
        fun bindSchedule(paymentModel: PaymentDetailsModel) {
            // The payment plan line appears only when scheduleText exactly equals this localized
            // string resource. In every other case it is hidden with GONE so it takes no space.
            if (paymentModel.scheduleText == context.getResources().getString(StringResources.d)) {
                binding.tenthText.text = paymentModel.paymentPlan
                binding.tenthText.visibility = View.VISIBLE
            } else {
                binding.tenthText.visibility = View.GONE
            }
            binding.seventhText.text = paymentModel.scheduleText
            binding.firstText.text = paymentModel.amountText
            // If schedule or schedulePaymentValue is null, the safe calls produce null and the
            // text is set to null.
            binding.secondText.text = paymentModel.schedule?.schedulePaymentValue?.let {
                it.formatCurrencyPlain()
            }
            binding.thirdText.text = paymentModel.frequencyText
            binding.fourthText.text = paymentModel.schedule?.frequency
            binding.fifthText.text = paymentModel.initialPaymentText
            // Reads the start timestamp with the pattern yyyy-MM-dd'T'HH:mm:ss plus an optional
            // bracketed fraction and offset, and writes it as dd/MM/yyyy. The check below then
            // turns that result into the spoken form.
            binding.sixthText.text = this@PaymentDetailsAdapter.convertDateFormat(
                paymentModel.schedule?.scheduleStartDate,
                "yyyy-MM-dd'T'HH:mm:ss[.SSSXX]", "dd/MM/yyyy"
            )
            // Cleared for the same reuse reason as in bindDetails before the date check may set it
            // again.
            binding.sixthText.contentDescription = null
            if (DateFormatValidator("dd/MM/yyyy").isValid(binding.sixthText.text.toString())) {
                binding.sixthText.contentDescription = this@PaymentDetailsAdapter.convertDateFormat(
                    binding.sixthText.text.toString(),
                    "dd/MM/yyyy",
                    "dd MMMM yyyy"
                )
            }
            binding.eighthText.text = paymentModel.finalPaymentText
            binding.ninthText.text = paymentModel.finalPaymentDate
            // The final payment date gets the same clear-then-describe treatment, but its text
            // comes from the model as is and is not reformatted.
            binding.ninthText.contentDescription = null
            if (DateFormatValidator("dd/MM/yyyy").isValid(binding.ninthText.text.toString())) {
                binding.ninthText.contentDescription = this@PaymentDetailsAdapter.convertDateFormat(
                    binding.ninthText.text.toString(),
                    "dd/MM/yyyy", "dd MMMM yyyy"
                )
            }
        }
    }
}
