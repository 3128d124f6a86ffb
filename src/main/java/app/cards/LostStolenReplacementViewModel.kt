/*
 * Backs a screen that lists four card replacement reasons and turns a tapped reason into a request
 * to open a web view. Titles, descriptions and help URLs are read lazily from ResourceProvider by
 * key, and the items list reads the titles and descriptions as soon as the view model is
 * constructed. onItemClicked maps an item id to a title and URL pair, sends an analytics event,
 * then emits CardEvent.OpenWebView on uiState from viewModelScope. sendPage sends a page event
 * unchanged.
 */
package app.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ResourceProvider
import app.list.AppListCtaModel
import app.list.AppListItemId
import app.managecard.CardEvent
import app.resources2.ViewIds
import com.meldenia.alvolio.CardIcons
import com.meldenia.coopcore.analytics_playbook.card_control.lost_stolen_replacement.LostStolenReplacementAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

open class LostStolenReplacementViewModel(
    val resourceWrapper: ResourceProvider,
) : ViewModel() {

    // Titles and descriptions
    val lostStolenTitle: String by lazy {
        // Each lazy string is resolved on its first read and then cached for the view model's
        // lifetime.
        resourceWrapper.getString("i18n.card.lost_stolen_replacement_title")
    }

    val lostCardTitle: String by lazy {
        resourceWrapper.getString("i18n.card.lost_card_title")
    }
    val lostCardDescription: String by lazy {
        resourceWrapper.getString("i18n.card.lost_card_description")
    }
    val stolenCardTitle: String by lazy {
        resourceWrapper.getString("i18n.card.stolen_card_title")
    }
    val stolenCardDescription: String by lazy {
        resourceWrapper.getString("i18n.card.stolen_card_description")
    }
    val damagedCardTitle: String by lazy {
        resourceWrapper.getString("i18n.card.damaged_faulty_card_title")
    }
    val damagedCardDescription: String by lazy {
        resourceWrapper.getString("i18n.card.damaged_faulty_card_description")
    }
    val expiringCardTitle: String by lazy {
        resourceWrapper.getString("i18n.card.expiring_card_title")
    }

    // URLs
    val lostCardHelpUrl: String by lazy {
        // The help URLs are read only in onItemClicked, so each one is resolved on the first tap
        // of its item.
        resourceWrapper.getString("i18n.card.lost_card.help.url")
    }
    val stolenCardHelpUrl: String by lazy {
        resourceWrapper.getString("i18n.card.stolen_card.help.url")
    }
    val damagedCardHelpUrl: String by lazy {
        resourceWrapper.getString("i18n.card.damaged_faulty_card.help.url")
    }
    val expiringCardHelpUrl: String by lazy {
        resourceWrapper.getString("i18n.card.expiring_card.help.url")
    }

    /**
     * There is no replay, so an OpenWebView emitted while nothing collects uiState is lost.
     */
    private val _events = MutableSharedFlow<CardEvent>()
    val uiState: SharedFlow<CardEvent> = _events.asSharedFlow()


    /**
     * This must stay below the lazy delegates, because its initializer reads them during
     * construction; declared above them, it would hit delegate fields that are not yet set.
     */
    val items = mutableListOf<AppListCtaModel>().apply {
        add(
            AppListCtaModel(
                itemId = CardReplacementReason.LOST_CARD,
                icon = CardIcons.lostCardIcon,
                title = lostCardTitle,
                desc = lostCardDescription,
                showStartDrawable = true
            )
        )

        add(
            AppListCtaModel(
                itemId = CardReplacementReason.STOLEN_CARD,
                icon = ViewIds.stolenCardIcon,
                title = stolenCardTitle,
                desc = stolenCardDescription,
                showStartDrawable = true
            )
        )

        add(
            AppListCtaModel(
                itemId = CardReplacementReason.DAMAGED_FAULTY_CARD,
                icon = CardIcons.damagedCardIcon,
                title = damagedCardTitle,
                desc = damagedCardDescription,
                showStartDrawable = true
            )
        )

        // Unlike the other three reasons, the expiring reason shows no description.
        add(
            AppListCtaModel(
                itemId = CardReplacementReason.EXPIRING_CARD,
                icon = CardIcons.expiringCardIcon,
                title = expiringCardTitle,
                desc = null,
                showStartDrawable = true
            )
        )
    }


    fun onItemClicked(itemId: AppListItemId, page: AnalyticsEventInterface) {
        // Each known reason sends its analytics event before returning its pair; for example,
        // STOLEN_CARD sends "Stolen Card" and yields stolenCardTitle to stolenCardHelpUrl. Any
        // other id yields null to null, sends no analytics and, through the check below, emits
        // nothing.
        val (title,url) =
            when(itemId){
                CardReplacementReason.LOST_CARD -> {
                    sendAnalytics(page, "Lost Card")
                    lostCardTitle to lostCardHelpUrl
                }
                CardReplacementReason.STOLEN_CARD -> {
                    sendAnalytics(page, "Stolen Card")
                    stolenCardTitle to stolenCardHelpUrl
                }

                CardReplacementReason.DAMAGED_FAULTY_CARD -> {
                    sendAnalytics(page, "Damaged or Faulty Card")
                    damagedCardTitle to damagedCardHelpUrl
                }
                CardReplacementReason.EXPIRING_CARD -> {
                    sendAnalytics(page, "Expiring Card")
                    expiringCardTitle to expiringCardHelpUrl
                }
                else -> null to null
            }

        if(title!=null && url!=null){
            // A coroutine is needed because emit suspends, and tying it to viewModelScope cancels
            // the emit once the view model is cleared.
            viewModelScope.launch {
                _events.emit(CardEvent.OpenWebView(title, url))
            }
        }

    }

    fun sendAnalytics(
        page: AnalyticsEventInterface,
        interactionElementDetails: String
    ) {
        // Wraps the page together with the tapped element's label into a modal-page event and
        // sends that event.
        LostStolenReplacementAnalyticsModalPage(page, interactionElementDetails).send()
    }

    fun sendPage(page: AnalyticsEventInterface) {
        // Sends the page as given, without the interaction detail that sendAnalytics adds.
        page.send()
    }


}
