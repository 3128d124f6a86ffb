package app.cards.picker

import androidx.lifecycle.ViewModel
import app.common.ResourceProvider
import com.meldenia.coopcore.analytics_playbook.card_control.choose_card.CardPickerAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.cooprest.models.response.CardModel

/**
 * ViewModel for the Choose Card screen.
 *
 * Serves three responsibilities:
 * - Lazily resolves the UI strings using [resourceWrapper], each only once.
 * - Builds the analytics page name for the screen.
 * - Checks whether every card carries an origin code.
 */
class ChooseCardViewModel(
    val resourceWrapper: ResourceProvider,
) : ViewModel() {

    /**
     * Each string is resolved on its first read and then cached, so the provider is called at most
     * once per property. The default lazy is synchronized, so concurrent first reads still resolve
     * once.
     */
    val title: String by lazy { resourceWrapper.getString("i18n.cards.choose_card.title") }
    val additionalCardholder: String by lazy {
        resourceWrapper
            .getString("i18n.cards.choose_card.additional_cardholder")
    }
    val helpText: String by lazy { resourceWrapper.getString("i18n.common.help.text") }
    val emptyTitle: String by lazy { resourceWrapper.getString("i18n.cards.choose_card.empty.title") }
    val emptyDescription: String by lazy { resourceWrapper.getString("i18n.cards.choose_card.empty.description") }
    val viewProductsCta: String by lazy {
        resourceWrapper
            .getString("i18n.common.move_money.pay_and_transfer.no_eligible_accounts.view_products_cta.title")
    }
    val noCardsInfoBoxTextAndLink: String by lazy {
        resourceWrapper
            .getString("i18n.cards.choose_card.no_cards_info_box_text_and_link")
    }
    /**
     * In the preview stubs this text appears verbatim inside noCardsInfoBoxTextAndLink.
     */
    val noCardsInfoBoxLink: String by lazy {
        resourceWrapper
            .getString("i18n.cards.choose_card.no_cards_info_box_link")
    }
    val accessibilityInformation: String by lazy { resourceWrapper.getString("i18n.common.accessibility_information.text") }
    /**
     * This is built eagerly at construction. It always holds BRAND then APP, in that order,
     * regardless of provider or cards.
     */
    val analyticsPageName: AnalyticsPageName = AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP))

    /**
     * Builds the card picker analytics page for the current screen state.
     *
     * @param pageName The analytics page name that identifies this screen.
     * @param negativeFlow Flag passed on to the analytics page.
     * @return A card picker analytics page.
     */
    fun buildPickerPage(pageName: AnalyticsPageName, negativeFlow: Boolean) =
        CardPickerAnalyticsPage(pageName, negativeFlow)

    /**
     * Returns `true` when every card has a non-empty origin code (or the list is empty),
     * and `false` as soon as one card has a missing or empty origin code.
     */
    fun allOriginCodesBlank(cards: List<CardModel>): Boolean =
        cards.isEmpty() || cards.all { !it.originCode.isNullOrEmpty() }

    /**
     * True when some card carries an origin code, so its status could not be read and the list
     * opens with an alert.
     */
    fun hasCardsAlert(cards: List<CardModel>): Boolean = cards.any { !it.originCode.isNullOrEmpty() }
}
