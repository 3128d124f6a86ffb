/*
 * Builds the flat row list for a RecyclerView that shows the providers an account is sharing with
 * now and those it shared with before, and draws each row with a view holder picked by its row
 * type. updateItems clears and refills the shared items list in a fixed order: current header,
 * current providers, past header, past providers, then one info-and-help row. Each type's enum
 * ordinal serves as the view type, so creation and binding map the same number to the same holder
 * class. Holders read items by position, compare rows against items to decide which parts to show,
 * and pass clicks to the listener. updateItems sends no change notification itself.
 */
package accountinfo.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.HeaderItemBinding
import app.binding4.InfoAndHelpBinding
import app.binding4.SummaryRowBinding
import app.common.TextBinder
import app.common.UiHelper
import app.common.highlightTextWithBinder
import app.format.TppNameProvider
import app.resources2.AccountReviewConstants
import com.meldenia.cooprest.models.response.open_banking.Tpp
import kotlinx.coroutines.coroutineScope
import openbanking2.OpenBankingConnectionsStrings

class AccountInformationAdapter(
    val context: Context?,
    val assets: OpenBankingConnectionsStrings,
    val listener: AccountInfoListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Outside code can read this list but not assign a new one; updateItems refills this same
     * instance, and every holder indexes into it by adapter position.
     */
    var items: MutableList<AccountInfoItem> = mutableListOf()
        private set

    /**
     * Ordinals double as view type ints, so reordering constants changes the numbers, but creation
     * and binding stay in step because both compare against ordinal.
     */
    enum class ItemType {
        CURRENTLY_SHARING_HEADER,
        CURRENTLY_SHARING_TPP,
        PAST_SHARING_HEADER,
        PAST_SHARING_TPP,
        IMPORTANT_INFO_AND_HELP
    }

    /**
     * isSharingListEmpty is set only on the two header rows and tpp only on provider rows; other
     * rows leave them null.
     */
    data class AccountInfoItem(
        val type: ItemType,
        val isSharingListEmpty: Boolean? = null,
        val tpp: Tpp? = null
    ) {
        override fun toString() =
            "AISPAccountInfoItem(type=$type, isSharingListEmpty=$isSharingListEmpty, tpp=$tpp)"
    }

    /**
     * Example: two current and no past providers give five rows: current header (empty=false), two
     * current rows, past header (empty=true), info row. Headers and the info row are always added,
     * so even empty inputs yield three rows.
     */
    suspend fun updateItems(
        currentlySharing: List<Tpp>,
        pastSharing: List<Tpp>
    ) = coroutineScope {
        items.clear()

        // Create header item for current sharing
        items.add(
            AccountInfoItem(
                type = ItemType.CURRENTLY_SHARING_HEADER,
                isSharingListEmpty = currentlySharing.isEmpty()
            )
        )

        // Add sharing TPPs
        currentlySharing.forEach { tpp ->
            items.add(
                AccountInfoItem(
                    type = ItemType.CURRENTLY_SHARING_TPP,
                    tpp = tpp
                )
            )
        }

        // Create past sharing header item
        items.add(
            AccountInfoItem(
                type = ItemType.PAST_SHARING_HEADER,
                isSharingListEmpty = pastSharing.isEmpty()
            )
        )

        // Add past sharing TPPs
        pastSharing.forEach { tpp ->
            items.add(
                AccountInfoItem(
                    type = ItemType.PAST_SHARING_TPP,
                    tpp = tpp
                )
            )
        }

        // Add important info and help item
        items.add(AccountInfoItem(type = ItemType.IMPORTANT_INFO_AND_HELP))
    }

    override fun getItemCount() = items.size

    /**
     * The ordinal returned here is the viewType that onCreateViewHolder receives.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    /**
     * Each cast holds only because onCreateViewHolder builds this same holder class for the same
     * ordinal.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ItemType.CURRENTLY_SHARING_HEADER.ordinal -> (holder as SharingHeaderViewHolder).bind(position)
            ItemType.CURRENTLY_SHARING_TPP.ordinal -> (holder as CurrentlySharingTppViewHolder).bind(position)
            ItemType.PAST_SHARING_HEADER.ordinal -> (holder as PastSharingHeaderViewHolder).bind(position)
            ItemType.PAST_SHARING_TPP.ordinal -> (holder as PastSharingTppViewHolder).bind(position)
            ItemType.IMPORTANT_INFO_AND_HELP.ordinal -> (holder as InfoAndHelpViewHolder).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch serves IMPORTANT_INFO_AND_HELP and any other number.
        return when (viewType) {
            ItemType.CURRENTLY_SHARING_HEADER.ordinal ->
                SharingHeaderViewHolder(HeaderItemBinding.inflate(inflater, parent, false))
            ItemType.CURRENTLY_SHARING_TPP.ordinal ->
                CurrentlySharingTppViewHolder(SummaryRowBinding.inflate(inflater, parent, false))
            ItemType.PAST_SHARING_HEADER.ordinal ->
                PastSharingHeaderViewHolder(HeaderItemBinding.inflate(inflater, parent, false))
            ItemType.PAST_SHARING_TPP.ordinal ->
                PastSharingTppViewHolder(SummaryRowBinding.inflate(inflater, parent, false))
            else ->
                InfoAndHelpViewHolder(InfoAndHelpBinding.inflate(inflater, parent, false))
        }
    }

    private inner class SharingHeaderViewHolder(
        private val binding: HeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = items[position]
            binding.title.text = assets.currentlySharing
            // Comparing with true makes a null flag count as non-empty, so a header built without
            // it shows the sharing text.
            binding.status.text = if (item.isSharingListEmpty == true) {
                assets.youreNotSharing
            } else {
                assets.youreSharing
            }
        }
    }

    private inner class CurrentlySharingTppViewHolder(
        private val binding: SummaryRowBinding
    ) : RecyclerView.ViewHolder(binding.root), TppNameProvider {
        fun bind(position: Int) {
            val item = items[position]
            // Both name arguments are null when the row has no tpp.
            binding.summaryRow5.text = getTppName(item.tpp?.tradingName, item.tpp?.agentName)
            // A lone provider is both first and last, so summaryRow1 and summaryRow2 show while
            // summaryRow4 is hidden; middle rows show only summaryRow4.
            binding.summaryRow1.visibility = if (isFirstSharingTpp(item)) View.VISIBLE else View.GONE
            binding.summaryRow4.visibility = if (isLastSharingTpp(item)) View.GONE else View.VISIBLE
            binding.summaryRow2.visibility = if (isLastSharingTpp(item)) View.VISIBLE else View.GONE
            // The listener gets the whole row item, not just its tpp.
            binding.summaryRow3.setOnClickListener { listener.onClickCurrentlySharingTpp(item) }
        }
    }

    private inner class PastSharingHeaderViewHolder(
        private val binding: HeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = items[position]
            binding.title.text = assets.pastSharing
            binding.status.text = if (item.isSharingListEmpty == true) {
                assets.noLongerSharingWillAppear
            } else {
                assets.noLongerSharing
            }
        }
    }

    private inner class PastSharingTppViewHolder(
        private val binding: SummaryRowBinding
    ) : RecyclerView.ViewHolder(binding.root), TppNameProvider {
        fun bind(position: Int) {
            val item = items[position]
            binding.summaryRow5.text = getTppName(item.tpp?.tradingName, item.tpp?.agentName)
            // Same first/last rules as the current list, applied only to past-sharing rows.
            binding.summaryRow1.visibility = if (isFirstPastSharingTpp(item)) View.VISIBLE else View.GONE
            binding.summaryRow4.visibility = if (isLastPastSharingTpp(item)) View.GONE else View.VISIBLE
            binding.summaryRow2.visibility = if (isLastPastSharingTpp(item)) View.VISIBLE else View.GONE
            binding.summaryRow3.setOnClickListener { listener.onClickPastSharingTpp(item) }
        }
    }

    private inner class InfoAndHelpViewHolder(
        private val binding: InfoAndHelpBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The text is set first because the next call reads it back as the string to
            // highlight.
            binding.infoAndHelpLink.text = assets.importantInfoAndHelp
            binding.infoAndHelpLink.highlightTextWithBinder(
                text = binding.infoAndHelpLink.text.toString(),
                highlightColour = context?.let { UiHelper.getThemeValue(it, AccountReviewConstants.HIGHLIGHT_COLOUR_ATTR) } ?: Color.BLACK,
                binder = InfoLinkClickListener()
            )
        }

        internal inner class InfoLinkClickListener : TextBinder {
            /**
             * Whichever word was highlighted, the listener gets one call with no arguments.
             */
            override fun bindText(textView: View, highlightedWord: String) {
                listener.onAccountInfoButtonClicked()
            }
        }
    }

    /**
     * Matching uses ==, which is the data class equals, not identity, so two rows with equal type
     * and tpp both count as first. Each check scans the whole list, so one bind costs time linear
     * in the row count.
     */
    private fun isFirstSharingTpp(item: AccountInfoItem) = items.firstOrNull {
        it.type == ItemType.CURRENTLY_SHARING_TPP
    } == item

    private fun isLastSharingTpp(item: AccountInfoItem) = items.lastOrNull {
        it.type == ItemType.CURRENTLY_SHARING_TPP
    } == item

    private fun isFirstPastSharingTpp(item: AccountInfoItem) = items.firstOrNull {
        it.type == ItemType.PAST_SHARING_TPP
    } == item

    /**
     * Returns false for every item when no past-sharing rows exist, since null never equals a row.
     */
    private fun isLastPastSharingTpp(item: AccountInfoItem) = items.lastOrNull {
        it.type == ItemType.PAST_SHARING_TPP
    } == item
}
