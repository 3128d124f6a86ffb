/*
 * Shows a paged list of FundsConfirmation records, one inflated section per row. The diff callback
 * matches rows by reference and then compares whole items to decide whether a row needs rebinding.
 * Each holder fills in the date, the reference, translated labels, and a result line chosen from
 * the approval flag. The adapter's context is used for every translation.
 */
package app.selrito

import androidx.paging.PagingDataAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.display.DefaultTranslator.INSTANCE as DefaultTranslator
import app.binding4.IncludedSectionBinding
import app.format.DateFormatter
import com.meldenia.cooprest.models.response.open_banking.FundsConfirmation

class FundsConfirmationAdapter(private val context: Context) :
    PagingDataAdapter<FundsConfirmation, FundsConfirmationAdapter.FundsConfirmationViewHolder>(
        FundsConfirmationDiffCallback
    ) {

    object FundsConfirmationDiffCallback : DiffUtil.ItemCallback<FundsConfirmation>() {
        /**
         * Two items with the same reference are treated as one row, so a changed field shows up as
         * an update rather than a removal and insertion.
         */
        override fun areItemsTheSame(oldItem: FundsConfirmation, newItem: FundsConfirmation): Boolean {
            return oldItem.reference == newItem.reference
        }

        override fun areContentsTheSame(oldItem: FundsConfirmation, newItem: FundsConfirmation): Boolean {
            // Decides whether an existing row must be rebound, relying on FundsConfirmation's
            // equals.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundsConfirmationViewHolder {
        val binding = IncludedSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FundsConfirmationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FundsConfirmationViewHolder, position: Int) {
        // Paging can return null for a position. A null item leaves the holder showing whatever it
        // showed before.
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }

    inner class FundsConfirmationViewHolder(private val binding: IncludedSectionBinding) :
        RecyclerView.ViewHolder(binding.root),
        DateFormatter {

        fun bind(selriToHistoryItem: FundsConfirmation) {
            val date = selriToHistoryItem.fundConfirmationDate
            // A missing date sets the text to null, which clears any date left over from a
            // recycled row.
            binding.dateText.text = date?.let {
                formatConsentTime(it, true)
            }

            binding.referenceText.text = selriToHistoryItem.reference
            // Fixed labels are translated again on every bind.
            binding.referenceHeader.text = DefaultTranslator.translate(
                "i18n.common.move_money.reference_header_text", context
            )

            binding.responseText.text = DefaultTranslator.translate(
                "i18n.common.open_banking.open_banking_connections.funds_check_history.funds_check_response", context
            )

            // A null approval counts the same as false, so both show the insufficient-funds text.
            val isApproved = selriToHistoryItem.approved == true
            binding.resultText.text =
                if (isApproved) DefaultTranslator.translate(
                    "i18n.common.open_banking.open_banking_connections.funds_check_history.funds_check_response.sufficient_funds", context
                )
                else DefaultTranslator.translate(
                    "i18n.common.open_banking.open_banking_connections.funds_check_history.funds_check_response.insufficient_funds", context
                )
        }
    }
}
