/*
 * Shows payee rows grouped under section headers in a RecyclerView. SectionedRecyclerAdapter's
 * hooks and the standard adapter methods both read the same payees list. Each PayeeRow says
 * whether it is a header or a payee and which header it belongs to, and onCreateViewHolder picks
 * the layout from that. Binding fills in either the section name or the payee's name, reference,
 * sort code and account number, with screen-reader descriptions, and a tap on a payee goes to the
 * PayeeClickListener.
 */
package app.payee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.common.TextUtils2 as TextUtils
import app.common.UiHelper
import app.viewbinding.AccountDetailsBinding2 as AccountDetailsBinding
import app.viewbinding.SingleTextBinding
import app.format.DateFormatter2 as DateFormatter
import payee.grouping.PayeeRow
import payee.grouping.SectionedRecyclerAdapter

class PayeeAdapter(
    private val payees: List<PayeeRow>,
    private val listener: PayeeClickListener
) : SectionedRecyclerAdapter<ViewHolder, ViewHolder>() {
    override fun getItemCount(): Int {
        return payees.size
    }

    override fun getItemViewType(position: Int): Int {
        // The row's count (0 for a header, 1 for a payee) is the view type, a PayeeViewType
        // ordinal; its position field is the header it sits under.
        return payees[position].count
    }

    override fun getItemType(position: Int): Int {
        return payees[position].position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PayeeViewType.VIEWTYPE_HEADER.ordinal -> {
                val binding = SingleTextBinding.inflate(inflater, parent, false)
                return HeaderViewHolder(binding)

            }
            PayeeViewType.VIEWTYPE_PAYEE.ordinal -> {
                val binding = AccountDetailsBinding.inflate(inflater, parent, false)
                return PayeeViewHolder(binding)
            }
            else -> {
                // Any count other than the two PayeeViewType ordinals fails here, when the holder
                // is created.
                throw IllegalStateException("Adapter $viewType is not correct")
            }
        }
    }

    override fun createHolder(parent: ViewGroup?): ViewHolder {
        // Goes through createViewHolder, which calls onCreateViewHolder above, so headers made by
        // the sectioned base class use the same single-text layout. parent must be non-null.
        return createViewHolder(parent!!, PayeeViewType.VIEWTYPE_HEADER.ordinal)
    }

    /**
     * Only header holders get text here; payee holders are filled by onBindViewHolder.
     */
    override fun bindItem(holder: ViewHolder?, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.binding.text.text = payees[position].name
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(payees[position])
            }
            is PayeeViewHolder -> {
                holder.bind(payees[position], listener)
            }
        }
    }

    /**
     * Header view holder showing the section name.
     */
    class HeaderViewHolder(val binding: SingleTextBinding) : ViewHolder(binding.root) {
        fun bind(item: PayeeRow) {

            binding.text.text = item.name

        }
    }

    /**
     * Main view holder of the payee adapter.
     */
    class PayeeViewHolder(private val binding: AccountDetailsBinding) : ViewHolder(binding.root),
        DateFormatter {

        fun bind(item: PayeeRow, listener: PayeeClickListener) {
            binding.labelOne.text = item.payee?.beneficiaryName
            binding.labelTwo.text = item.payee?.reference

            // A missing sort code shows as "-". The content description below uses the same
            // fallback, so the spoken text matches the visible one.
            binding.accountDetails.setAccountDetails(
                item.payee?.benSortcode?.let { formatSortCode(it) } ?: "-",
                item.payee?.benAccountNum
            )

            // A name made only of letters and spaces, such as "Acme Ltd", is read as written, and
            // an empty name matches too. One such as "Acme 2 Ltd" goes through
            // insertSeparatorAfterDigits with a space. Every bound row is expected to have a payee
            // with a non-null beneficiaryName.
            if (item.payee?.beneficiaryName!!.matches(Regex("^[a-zA-Z ]*$"))) {
                binding.labelOne.contentDescription = item.payee?.beneficiaryName
            } else {
                binding.labelOne.contentDescription = TextUtils.insertSeparatorAfterDigits(
                    item.payee?.beneficiaryName!!,
                    " "
                )
            }
            binding.labelTwo.contentDescription = item.payee?.reference
            binding.accountDetails.contentDescription = UiHelper.formatBankDetails(
                item.payee?.benSortcode?.let { formatSortCode(it) } ?: "-",
                item.payee?.benAccountNum
            )

            // The click passes the row's view and its payee, which must be non-null when tapped.
            binding.contentLayout.setOnClickListener {
                listener.onPayeeClick(itemView, item.payee!!)
            }
        }
    }
}
