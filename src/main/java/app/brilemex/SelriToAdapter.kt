/*
 * Builds and displays a sharing-summary screen as one flat RecyclerView list: a header row, a
 * "currently sharing" section header with one row per TPP, a "past sharing" section header with
 * one row per TPP, and an info-and-help footer. updateItems rebuilds the shared items list in that
 * fixed order. Each row's view type is its ItemType ordinal, which onCreateViewHolder maps to a
 * holder class and onBindViewHolder casts back to. Holders are inner classes that read items by
 * position, and they route taps to the listener. updateItems never notifies the adapter, so the
 * caller must trigger a refresh after it returns.
 */
package app.brilemex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding4.HeaderBinding
import app.binding4.HeaderItemBinding
import app.binding4.InfoAndHelpBinding
import app.binding4.SummaryRowBinding
import app.common.TextBinder
import app.common.TextHighlighter
import app.common.UiHelper
import app.format.TppNameProvider
import app.resources2.AccountReviewConstants
import com.meldenia.cooprest.models.response.open_banking.Tpp
import kotlinx.coroutines.coroutineScope
import openbanking2.OpenBankingConnectionsStrings

class SelriToAdapter(
    private val context: Context?,
    val assets: OpenBankingConnectionsStrings,
    val listener: SelriToListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Ordinals are used directly as view-type ints in both whens below, so a new constant needs a
     * branch in each; otherwise onCreateViewHolder falls to its else and builds an
     * InfoAndHelpHolder.
     */
    enum class ItemType {
        HEADER,
        CURRENTLY_SHARING_HEADER,
        CURRENTLY_SHARING_TPP,
        PAST_SHARING_HEADER,
        PAST_SHARING_TPP,
        IMPORTANT_INFO_AND_HELP,
    }

    /**
     * Header rows set only isSharingListEmpty, and TPP rows set only tpp. Because this is a data
     * class, comparing two rows compares type, flag and tpp, and the tpp part uses Tpp's own
     * equals.
     */
    data class CBPIISelriToItem(
        val type: ItemType,
        val isSharingListEmpty: Boolean? = null,
        val tpp: Tpp? = null,
    )

    /**
     * Outer-class state read by every holder through items[position], so it must match what the
     * RecyclerView was last told about.
     */
    val items = mutableListOf<CBPIISelriToItem>()

    private inner class CurrentlySharingHeaderHolder(
        private val binding: HeaderItemBinding
    ) : ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = items[position]

            binding.title.text = assets.currentlySharing

            // A null flag counts as not empty and shows the "currently sharing" subtitle; only
            // updateItems sets it, and it always sets it to a non-null value.
            if (item.isSharingListEmpty == true) {
                binding.subtitle.text = assets.brileMexCurrentlyNotSharing
            } else {
                binding.subtitle.text = assets.brileMexCurrentlySharing
            }
        }
    }

    private inner class CurrentlySharingTppHolder(
        private val binding: SummaryRowBinding
    ) : ViewHolder(binding.root), TppNameProvider {

        fun bind(position: Int) {
            val item = items[position]
            val tpp = item.tpp

            // The displayed name comes from TppNameProvider.getTppName, given the trading name and
            // agent name, each possibly null.
            val name = getTppName(tpp?.tradingName, tpp?.agentName)
            binding.summaryRow5.text = name

            // Holders are recycled, so all three rows are reset to the middle-row state on every
            // bind. Without the reset, a reused view would keep the previous item's spacer and
            // divider.
            binding.summaryRow1.visibility = View.GONE
            binding.summaryRow4.visibility = View.VISIBLE
            binding.summaryRow2.visibility = View.GONE

            // Both checks run here, so a lone TPP gets the spacer and the swapped dividers.
            if (isFirstTpp(item)) {
                binding.summaryRow1.visibility = View.VISIBLE
            }
            if (isLastTpp(item)) {
                binding.summaryRow4.visibility = View.GONE
                binding.summaryRow2.visibility = View.VISIBLE
            }

            // The listener is replaced on each bind, so the click always reports the item
            // currently bound, not an earlier one.
            binding.summaryRow3.setOnClickListener { listener.onClickCurrentlySharingTpp(item) }
        }

        /**
         * Scans the whole list on every bind. For [HEADER, CURRENTLY_SHARING_HEADER, A, B,
         * PAST_SHARING_HEADER, …], A is first and B is last. Two equal items would both match.
         */
        private fun isFirstTpp(item: CBPIISelriToItem): Boolean {
            val firstTpp = items.firstOrNull { it.type == ItemType.CURRENTLY_SHARING_TPP }
            return item == firstTpp
        }

        private fun isLastTpp(item: CBPIISelriToItem): Boolean {
            val lastTpp = items.lastOrNull { it.type == ItemType.CURRENTLY_SHARING_TPP }
            return item == lastTpp
        }
    }

    private inner class HeaderHolder(
        private val binding: HeaderBinding
    ) : ViewHolder(binding.root) {

        fun bind(position: Int) {
            // position is unused; this row shows only fixed strings from assets.
            binding.infoBox.setInfoBox(message = assets.brileMexMessage)
            binding.headerText.text = assets.brileMexHeader
        }
    }

    private inner class InfoAndHelpHolder(
        private val binding: InfoAndHelpBinding
    ) : ViewHolder(binding.root) {

        fun bind(position: Int) {

            binding.infoAndHelpLink.text = assets.importantInfoAndHelp

            // The whole link text is passed as the word to highlight, so the callback fires for
            // the full label. It ignores the word it receives and just notifies the listener.
            TextHighlighter.highlight(
                textView = binding.infoAndHelpLink,
                textToHighlight = binding.infoAndHelpLink.text.toString(),
                color = UiHelper.getThemeValue(
                    itemView.context,
                    AccountReviewConstants.linkHighlightColor
                ),
                binder = object : TextBinder {
                    override fun bindText(textView: View, highlightedWord: String) {
                        listener.onAccountInfoButtonClicked()
                    }
                })
        }
    }

    private inner class PastSharingHeaderHolder(
        private val binding: HeaderItemBinding
    ) : ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = items[position]

            binding.title.text = assets.pastSharing

            // As with the current section, a null flag falls through to the non-empty subtitle.
            if (item.isSharingListEmpty == true) {
                binding.subtitle.text = assets.brileMexPastNotSharing
            } else {
                binding.subtitle.text = assets.brileMexPastSharing
            }
        }
    }

    private inner class PastSharingTppHolder(
        private val binding: SummaryRowBinding
    ) : ViewHolder(binding.root), TppNameProvider {

        fun bind(position: Int) {
            val item = items[position]
            val tpp = item.tpp

            val name = getTppName(tpp?.tradingName, tpp?.agentName)
            binding.summaryRow5.text = name

            binding.summaryRow1.visibility = View.GONE
            binding.summaryRow4.visibility = View.VISIBLE
            binding.summaryRow2.visibility = View.GONE

            // Same spacer and divider rules as CurrentlySharingTppHolder, but keyed on
            // PAST_SHARING_TPP rows, so the first and last are found within the past section only.
            if (isFirstTpp(item)) {
                binding.summaryRow1.visibility = View.VISIBLE
            }
            if (isLastTpp(item)) {
                binding.summaryRow2.visibility = View.VISIBLE
                binding.summaryRow4.visibility = View.GONE
            }

            binding.summaryRow3.setOnClickListener { listener.onClickPastSharingTpp(item) }
        }

        private fun isFirstTpp(item: CBPIISelriToItem): Boolean {
            val firstTpp = items.firstOrNull { it.type == ItemType.PAST_SHARING_TPP }
            return item == firstTpp
        }

        private fun isLastTpp(item: CBPIISelriToItem): Boolean {
            val lastTpp = items.lastOrNull { it.type == ItemType.PAST_SHARING_TPP }
            return item == lastTpp
        }
    }

    /**
     * coroutineScope adds no suspension or thread switch here, so the list is mutated on the
     * caller's thread. Example: 2 current and 0 past TPPs give 6 rows: header, current header
     * (flag false), 2 TPP rows, past header (flag true), footer.
     */
    suspend fun updateItems(
        currentlySharingTpps: List<Tpp>,
        pastSharingTpps: List<Tpp>,
    ) = coroutineScope {
        // The list is cleared and rebuilt from scratch, so duplicates from an earlier call never
        // accumulate.
        items.clear()

        items.add(CBPIISelriToItem(ItemType.HEADER))

        items.add(
            CBPIISelriToItem(
                type = ItemType.CURRENTLY_SHARING_HEADER,
                isSharingListEmpty = currentlySharingTpps.isEmpty()
            )
        )

        currentlySharingTpps.forEach {
            items.add(
                CBPIISelriToItem(
                    type = ItemType.CURRENTLY_SHARING_TPP,
                    tpp = it
                )
            )
        }

        items.add(
            CBPIISelriToItem(
                type = ItemType.PAST_SHARING_HEADER,
                isSharingListEmpty = pastSharingTpps.isEmpty()
            )
        )

        pastSharingTpps.forEach {
            items.add(
                CBPIISelriToItem(
                    type = ItemType.PAST_SHARING_TPP,
                    tpp = it
                )
            )
        }

        items.add(
            CBPIISelriToItem(
                type = ItemType.IMPORTANT_INFO_AND_HELP
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so the mapping depends on the declaration order of
        // ItemType.
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)

        when (type) {
            // Each cast relies on onCreateViewHolder having built the matching holder for the same
            // ordinal; an ordinal with no branch binds nothing.
            ItemType.HEADER.ordinal -> (holder as HeaderHolder).bind(position)
            ItemType.CURRENTLY_SHARING_HEADER.ordinal -> (holder as CurrentlySharingHeaderHolder).bind(
                position
            )
            ItemType.CURRENTLY_SHARING_TPP.ordinal -> (holder as CurrentlySharingTppHolder).bind(
                position
            )
            ItemType.PAST_SHARING_HEADER.ordinal -> (holder as PastSharingHeaderHolder).bind(
                position
            )
            ItemType.PAST_SHARING_TPP.ordinal -> (holder as PastSharingTppHolder).bind(position)
            ItemType.IMPORTANT_INFO_AND_HELP.ordinal -> (holder as InfoAndHelpHolder).bind(position)
        }
    }

    /**
     * The else branch covers IMPORTANT_INFO_AND_HELP and any other int. HeaderItemBinding and
     * SummaryRowBinding are each inflated for two different holder types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ItemType.HEADER.ordinal -> HeaderHolder(
                HeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.CURRENTLY_SHARING_HEADER.ordinal -> CurrentlySharingHeaderHolder(
                HeaderItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.CURRENTLY_SHARING_TPP.ordinal -> CurrentlySharingTppHolder(
                SummaryRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.PAST_SHARING_HEADER.ordinal -> PastSharingHeaderHolder(
                HeaderItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ItemType.PAST_SHARING_TPP.ordinal -> PastSharingTppHolder(
                SummaryRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> InfoAndHelpHolder(
                InfoAndHelpBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
