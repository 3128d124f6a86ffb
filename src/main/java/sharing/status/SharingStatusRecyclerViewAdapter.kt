package sharing.status

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AccountDetailsBinding
import app.binding4.ButtonRowBinding
import app.ui.binding2.InfoBoxBinding
import app.binding4.TextPairBinding
import app.common.UiHelper
import app.common.insertSeparatorAfterDigits
import app.consent2.DrawableIds
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.TppNameProvider
import app.format.Translator
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import com.meldenia.cooprest.models.response.open_banking.Tpp
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import sharing.SharingDetailFormatter
import ui2.TextFormatter

/**
 * # SharingStatusRecyclerViewAdapter
 * RecyclerView adapter displaying sharing status information.
 * This adapter manages different types of sharing views including header type views and
 * individual sharing detail cards.
 *
 * ## Key Features
 * - Supports multiple view types: CBPII current/past headers, AISP current/past headers, and sharing details
 * - Implements Translator and TextFormatter for localized content formatting
 * - Applies bold tag formatting to the account details, payments and transactions texts
 * - Provides dynamic action button visibility based on sharing status and journey type
 * - Manages divider visibility to hide it on the last item
 *
 * @param context The context used for translations and text formatting
 * @param journeyType The type of journey (AISP or CBPII) for conditional rendering logic
 * @param permissionType Whether current or past permissions are shown
 * @param listener Receives the clicks on the item buttons
 */
class SharingStatusRecyclerViewAdapter(private val context: Context, private val journeyType: ProductTypeEnum, private val permissionType: ConsentListType, val listener: ItemEventListener)

    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DateFormatter2, DateFormatter, Translator, TextFormatter, TppNameProvider {


    /**
     * # SharingType
     * Enumeration defining the different types of items in the sharing status view.
     *
     * ## Values
     * - `CBPII_CURRENTLY_SHARING_HEADER`: Header for currently active CBPII sharing permissions
     * - `CBPII_PAST_SHARING_HEADER`: Header for past/revoked CBPII sharing permissions
     * - `AISP_CURRENTLY_SHARING_HEADER`: Header for currently active AISP sharing permissions
     * - `AISP_PAST_SHARING_HEADER`: Header for past/revoked AISP sharing permissions
     * - `SHARING_DETAIL`: Individual sharing detail card with account information and actions
     */
    enum class SharingType {
        CBPII_CURRENTLY_SHARING_HEADER,
        CBPII_PAST_SHARING_HEADER,

        AISP_CURRENTLY_SHARING_HEADER,
        AISP_PAST_SHARING_HEADER,

        SHARING_DETAIL,
    }

    data class SharingItem(val type: SharingType, val tppName: String, val data: SharingDetail? = null)

    var sharingItems = mutableListOf<SharingItem>()

    /**
     * Rebuilds the items: one header chosen by journey and permission type,
     * followed by one item per sharing detail.
     */
    suspend fun updateItems(tpp:Tpp?, details: List<SharingDetail>?) = coroutineScope {
        sharingItems.clear()

        /**
         * The one name is shared by the header and every detail item.
         */
        val tppName = getTppName(tpp?.tradingName, tpp?.agentName, false)

        when(journeyType){
            ProductTypeEnum.CBPII->{
                when(permissionType){
                    ConsentListType.CURRENT-> sharingItems.add(SharingItem(SharingType.CBPII_CURRENTLY_SHARING_HEADER, tppName))
                    ConsentListType.PAST-> sharingItems.add(SharingItem(SharingType.CBPII_PAST_SHARING_HEADER, tppName))
                }
            }

            ProductTypeEnum.AISP->{
                when(permissionType){
                    ConsentListType.CURRENT-> sharingItems.add(SharingItem(SharingType.AISP_CURRENTLY_SHARING_HEADER, tppName))
                    ConsentListType.PAST-> sharingItems.add(SharingItem(SharingType.AISP_PAST_SHARING_HEADER, tppName))
                }
            }
        }

        details?.forEach {
            sharingItems.add(SharingItem(SharingType.SHARING_DETAIL, tppName, it))
        }
    }

    /**
     * Convenience method to set view visibility without extension functions.
     *
     * @param view The view to modify visibility
     * @param isVisible Whether the view should be visible (VISIBLE) or hidden (GONE)
     */
    private fun setViewVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = sharingItems.size
    /**
     * The enum ordinal is the view type. onCreateViewHolder and onBindViewHolder must match on the
     * same ordinals, so adding or reordering SharingType values needs both to be updated together.
     */
    override fun getItemViewType(position: Int): Int = sharingItems[position].type.ordinal
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when (viewType) {
            SharingType.CBPII_CURRENTLY_SHARING_HEADER.ordinal -> (holder as CbpiiCurrentViewHolder).bindCbpiiCurrent(position)
            SharingType.CBPII_PAST_SHARING_HEADER.ordinal -> (holder as CbpiiPastViewHolder).bindCbpiiPast(position)
            SharingType.AISP_CURRENTLY_SHARING_HEADER.ordinal -> (holder as AispCurrentViewHolder).bindAispCurrent(position)
            SharingType.AISP_PAST_SHARING_HEADER.ordinal -> (holder as AispPastViewHolder).bindAispPast(position)
            SharingType.SHARING_DETAIL.ordinal -> (holder as SharingDetailViewHolder).bindSharingDetail(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SharingType.CBPII_CURRENTLY_SHARING_HEADER.ordinal -> CbpiiCurrentViewHolder(InfoBoxBinding.inflate(inflater, parent, false))
            SharingType.CBPII_PAST_SHARING_HEADER.ordinal -> CbpiiPastViewHolder(InfoBoxBinding.inflate(inflater, parent, false))
            SharingType.AISP_CURRENTLY_SHARING_HEADER.ordinal -> AispCurrentViewHolder(ButtonRowBinding.inflate(inflater, parent, false))
            SharingType.AISP_PAST_SHARING_HEADER.ordinal -> AispPastViewHolder(TextPairBinding.inflate(inflater, parent, false))
            else -> SharingDetailViewHolder(AccountDetailsBinding.inflate(inflater, parent, false))
        }
    }

    private inner class CbpiiCurrentViewHolder(private val binding: InfoBoxBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindCbpiiCurrent(position: Int){
            val item = sharingItems[position]

            binding.infoBox.setInfoBox(
                titleText = translate("i18n.common.open_banking.connections_dashboard.funds_checks.information_title.text", context),
                bodyText = translate("i18n.common.open_banking.connections_dashboard.funds_checks.information_message.text", context),
            )
        }
    }

    private inner class CbpiiPastViewHolder(private val binding: InfoBoxBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindCbpiiPast(position: Int){
            val item = sharingItems[position]

            binding.infoBox.setInfoBox(
                titleText = translate("i18n.common.open_banking.connections_dashboard.funds_checks.information_title.text", context),
                bodyText = translate("i18n.common.open_banking.connections_dashboard.funds_checks.information_message.text", context),
            )
        }
    }

    private inner class AispCurrentViewHolder(private val binding: ButtonRowBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindAispCurrent(position: Int){
            val item = sharingItems[position]

            // The translated string is used as a format pattern with the TPP name as its only
            // argument.
            binding.titleText.text = item.tppName.let {
                String.format(
                    translate(
                        "i18n.common.open_banking.sharing_or_shared_with.currently_sharing_with",
                        context
                    ),
                    it
                )
            }

            binding.actionButton.text = translate("i18n.common.open_banking.sharing_or_shared_with.stop_sharing_all", context)

            // The JSON is built when the button is clicked, so it reflects sharingItems at that
            // moment. It covers every item, including the header, whose data is null. For example,
            // a header plus details "A" and "B" gives [null,"A","B"].
            binding.actionButton.setOnClickListener {
                listener.onStopAllSharing(Gson().toJson(sharingItems.map { it.data?.productName }))
            }
        }
    }

    private inner class AispPastViewHolder(private val binding: TextPairBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindAispPast(position: Int){
            val item = sharingItems[position]

            binding.titleText.text = item.tppName.let {
                String.format(
                    translate(
                        "i18n.common.open_banking.sharing_or_shared_with.past_sharing_with",
                        context
                    ),
                    it
                )
            }
        }
    }

    /**
     * # SharingDetailViewHolder
     * ViewHolder for individual sharing detail cards.
     * Handles display of account information, permission details, and action button visibility.
     *
     * ## Features
     * - Dynamic action button visibility based on sharing status and journey type
     * - Bold tag formatting for the account details, payments and transactions texts
     * - Proper divider visibility (hidden for last item)
     * - Account details formatting with space separators
     * - Status-specific messaging and icons
     */
    private inner class SharingDetailViewHolder(private val binding: AccountDetailsBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Handles click events for the fund check history button.
         * Delegates the item's sharing detail to the listener when it is present.
         *
         * @param item The sharing item to process
         * @param adapter Reference to the parent adapter
         * @param view The clicked view
         */
        private fun handleDetailsClick(item: SharingItem, adapter: SharingStatusRecyclerViewAdapter, view: View){
            item.data?.let { adapter.listener.onDetailsClicked(it) }
        }

        /**
         * Handles click events for the "Stop Sharing" button.
         * Delegates the item's sharing detail to the listener when it is present.
         *
         * @param item The sharing item to process
         * @param adapter Reference to the parent adapter
         * @param view The clicked view
         */
        private fun handleStopSharingClick(item: SharingItem, adapter: SharingStatusRecyclerViewAdapter, view: View){
            item.data?.let { adapter.listener.onStopSharingClicked(it) }
        }

        /**
         * Binds a sharing detail item to the complete view.
         * Handles account information display, status-specific styling, and action button configuration.
         *
         * ## Key Features
         * - Shows either the masked card number or the sort code and account number
         * - Sets account details content description using UiHelper.formatBankDetails
         * - Applies bold tag formatting for the account details, payments and transactions texts
         * - Controls action button visibility (View Funds button only for CBPII journeys)
         * - Manages divider visibility to hide on last item
         *
         * @param position The position of the item in the adapter
         */
        fun bindSharingDetail(position: Int) {
            val item = sharingItems[position]
            // All labels and dates below come from this formatter. A null data value is handed to
            // it as is.
            val formatter = SharingDetailFormatter(item.data, context)

            // A recycled holder keeps the visibility left by its previous item. All five date
            // layouts start hidden, and only the status branch below shows the right ones.
            binding.accountDetails7.visibility = View.GONE
            binding.accountDetails11.visibility = View.GONE
            binding.accountDetails15.visibility = View.GONE
            binding.accountDetails21.visibility = View.GONE
            binding.accountDetails25.visibility = View.GONE

            // Cards show a single id value. Other accounts show a sort code plus an account
            // number.
            if (formatter.isCreditCard()) {
                binding.accountDetails1.setAccountDetails(formatter.formattedRawIdValue)
                // Spoken text uses the masked card number with separators inserted, not the raw
                // value.
                binding.accountDetails1.contentDescription = formatter.formattedRawIdValue?.let{
                    insertSeparatorAfterDigits(UiHelper.maskCreditCard(it), " ")
                }
            } else {
                binding.accountDetails1.setAccountDetails(formatter.formattedSortCode, formatter.accountNumber)
                binding.accountDetails1.contentDescription = UiHelper.formatBankDetails(formatter.formattedSortCode, formatter.accountNumber)
            }

            // Must run before the payments label below, which reads this title back from the view.
            binding.accountDetails2.text = formatter.formattedProductName()

            when (item.data?.status) {
                ObieConsentStatus.REVOKED -> {
                    // A revoke with no date is shown as expired. Otherwise it is shown as
                    // cancelled, each with its own icon and date layout.
                    if (formatter.isRevokedWithoutDate) {
                        binding.accountDetails3.setImageResource(DrawableIds.iconThird)
                        binding.accountDetails3.contentDescription = formatter.expiredStatusLabel
                        setViewVisible(binding.accountDetails15, true)
                    } else {
                        binding.accountDetails3.setImageResource(DrawableIds.iconSecond)
                        binding.accountDetails3.contentDescription = formatter.cancelledStatusLabel
                        setViewVisible(binding.accountDetails21, true)
                    }

                    // Stop sharing is not offered for a revoked permission.
                    setViewVisible(binding.accountDetails13, false)
                    // The given-on date is shown for both revoke cases.
                    setViewVisible(binding.accountDetails11, true)

                    binding.accountDetails8.text = formatter.dataYouSharedLabel
                    // The data summary line is only shown on AISP journeys.
                    setViewVisible(binding.accountDetails8, journeyType == ProductTypeEnum.AISP)
                }
                ObieConsentStatus.AUTHORISED -> {
                    binding.accountDetails3.setImageResource(DrawableIds.iconFirst)
                    binding.accountDetails3.contentDescription = formatter.activeStatusLabel

                    // A null or empty expiry date means an ongoing permission. Otherwise both the
                    // given-on and expiry dates are shown.
                    if (item.data?.expiryDate.isNullOrEmpty()) {
                        setViewVisible(binding.accountDetails7, true)
                    } else {
                        setViewVisible(binding.accountDetails11, true)
                        setViewVisible(binding.accountDetails15, true)
                    }

                    // The last-shared date layout is only for AISP.
                    setViewVisible(binding.accountDetails25, journeyType == ProductTypeEnum.AISP)
                    setViewVisible(binding.accountDetails13, true)

                    binding.accountDetails8.text = formatter.dataYouAreSharingLabel
                    setViewVisible(binding.accountDetails8, journeyType == ProductTypeEnum.AISP)
                }
                else -> {}
            }

            binding.accountDetails9.text = formatter.statusLabel
            binding.accountDetails12.text = formatter.ongoingPermissionLabel
            binding.accountDetails14.text = formatter.formattedPermissionDate
            binding.accountDetails16.text = formatter.permissionGivenLabel
            binding.accountDetails17.text = formatter.permissionDateText
            // The expiry label changes depending on whether the item is a revoke without a date.
            binding.accountDetails19.text = formatter.getPermissionExpiryLabel(formatter.isRevokedWithoutDate)
            binding.accountDetails20.text = formatter.formattedExpiryDate
            binding.accountDetails22.text = formatter.lastDateSharedLabel
            binding.accountDetails23.text = formatter.lastAccessDateFormatted
            binding.accountDetails24.text = formatter.permissionCancelledLabel
            binding.accountDetails28.text = formatter.formattedRevokeDate
            // A null label hides the view instead of showing empty text. The same pattern is used
            // for payments and transactions.
            formatter.getAccountDetailsLabel(journeyType)?.let {
                binding.accountDetails30.text = formatBoldTags(context, it, false, true)
            } ?: setViewVisible(binding.accountDetails30, false)

            // Reads the title set earlier from the view, so moving that assignment below this line
            // changes the label.
            formatter.getRegularPaymentsLabel(journeyType, binding.accountDetails2.text.toString())?.let {
                binding.accountDetails31.text = formatBoldTags(context, it, false, true)
            } ?: setViewVisible(binding.accountDetails31, false)

            formatter.getTransactionsLabel(journeyType)?.let {
                binding.accountDetails32.text = formatBoldTags(context, it, false, true)
            } ?: setViewVisible(binding.accountDetails32, false)

            binding.accountDetails13.text = formatter.stopSharingLabel
            // The fund-check history button is only for CBPII journeys.
            setViewVisible(binding.accountDetails29, journeyType == ProductTypeEnum.CBPII)
            binding.accountDetails29.text = formatter.viewFundsLabel

            // Listeners capture the item bound here, so a click reports this item's data, not the
            // data at the holder's current position. Clicks on items without data are ignored.
            binding.accountDetails13.setOnClickListener { handleStopSharingClick(item, this@SharingStatusRecyclerViewAdapter, it) }
            binding.accountDetails29.setOnClickListener { handleDetailsClick(item, this@SharingStatusRecyclerViewAdapter, it) }

            // The divider under the final card is hidden, so the list does not end on a line.
            setViewVisible(binding.accountDetails10, position != sharingItems.size - 1)
        }
    }
}
