/*
 * Lists transfer payment options in a RecyclerView, with each row showing a title, an icon and the
 * payment option type. The type label works as a group heading: a row shows it only when its type
 * differs from the row above, so equal adjacent types share one label. Row taps go to the
 * OptionListener with the row's view, model and type.
 */
package transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.TransferPaymentOptionsModel

import app.binding3.ItemRowBinding
import app.format.Translator

class TransferOptionsAdapter(
    private val context: Context,
    private val transferPaymentOptionsModelList: List<TransferPaymentOptionsModel>,
    private val listener: options.OptionListener
) :
    RecyclerView.Adapter<TransferOptionsAdapter.TransferOptionViewHolder>() {

    override fun onBindViewHolder(holder: TransferOptionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferOptionViewHolder {
        val binding = ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransferOptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return transferPaymentOptionsModelList.size
    }

    /**
     * Inner so that it can read the adapter's list and listener directly.
     */
    inner class TransferOptionViewHolder(private val binding: ItemRowBinding) :
        RecyclerView.ViewHolder(binding.root), Translator {

        private fun onItemClick(model: TransferPaymentOptionsModel, view: View) {
            // The non-null assertion throws if the tapped model has no paymentOptionType.
            listener.onOptionSelected(itemView, model, model.paymentOptionType!!)
        }

        fun bind(position: Int) {
            val model = transferPaymentOptionsModelList[position]
            // Example: types Bank, Bank, Card give visible, gone, visible. The first row always
            // shows its label, and VISIBLE is set again because recycled views may still be GONE.
            if (position != 0) {
                // Use previous item
                val previous = transferPaymentOptionsModelList[position - 1]
                if (previous.paymentOptionType == model.paymentOptionType) {
                    binding.secondaryText.visibility = View.GONE
                } else { binding.secondaryText.visibility = View.VISIBLE }
            } else {
                binding.secondaryText.visibility = View.VISIBLE
            }
            binding.secondaryText.text = model.paymentOptionType
            binding.primaryText.text = model.paymentOptionTitle
            binding.iconImage.setImageDrawable(model.paymentOptionImg)
            binding.contentLayout.setOnClickListener { view -> onItemClick(model, view) }
        }
    }
}
