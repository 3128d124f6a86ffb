/*
 * Turns i18n keys into text through the injected ResourceProvider. It also builds accessibility
 * labels and analytics events for the card control toggles and the card freeze toggle. Each
 * analytics builder maps an item id to a control name and a status word and returns null for ids
 * it does not handle, and the matching create method then returns no event. The only state is two
 * strings that are looked up lazily.
 */
package app.welvemex

import androidx.lifecycle.ViewModel
import app.common.ResourceProvider
import app.list.AppListItemId
import app.managecard.CardFreezeOption
import app.restriction.PaymentRestrictionType
import com.meldenia.coopcore.analytics_playbook.card_control.card_controls.CardControlToggleAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.card_control.manage_card.ManageCardToggleAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import decimal.emptyString

/**
 * ViewModel for the Card Controls screen.
 */
class WelveMexViewModel(
    val resourceWrapper: ResourceProvider
) : ViewModel() {

    /**
     * Looked up on first access rather than when the ViewModel is built.
     */
    val sortCodeLinkText by lazy {
        resourceWrapper.getString("i18n.common.move_money.restricted_sort_code.info_box.link")
    }
    val warningText by lazy {
        resourceWrapper.getString("i18n.common.warning")
    }

    /**
     * A null key gives an empty string without asking the provider.
     */
    fun translate(key: String?): String {
        return key?.let { resourceWrapper.getString(it) } ?: String.emptyString()
    }

    // Missing arguments are formatted as 0.
    fun formatMessage(key: String?, args: Triple<String?, String?, String?>?): String {
        // Example with the end-time gambling text: Triple("10:00", "1", "May") ends in "at 10:00
        // on 1 May." Text with fewer %s slots ignores the extra arguments.
        return translate(key).format(args?.first ?: 0, args?.second ?: 0, args?.third ?: 0)
    }

    /**
     * A restricted or cooling-off control still returns false when its gambling description key is
     * empty.
     */
    fun isRestrictable(model: CardControlToggleModel): Boolean {
        return (model.cardControlState.isRestricted() || model.cardControlState.isInCoolingOffPeriod()) && model.getGamblingDescriptionKey().isNotEmpty()
    }

    fun buildModelKey(prefix: String, model: CardControlToggleModel): String {
        return "$prefix${model.typeName}"
    }

    /**
     * Example: the gambling key with the preview provider gives "Gambling toggle on".
     */
    fun buildToggleLabel(toggleI18Key: String, isOn: Boolean): String {
        val baseText = translate(toggleI18Key)
        return if (isOn) {
            "$baseText toggle on"
        } else {
            "$baseText toggle off"
        }
    }

    /**
     * No event is created when the item id has no analytics label.
     */
    fun createCardControlAnalytics(
        pageAnalytics: AnalyticsEventInterface,
        itemId: AppListItemId,
        isBlocked: Boolean
    ) : AnalyticsEventInterface? {
        val label = buildAnalyticsLabel(itemId, isBlocked) ?: return null
        return CardControlToggleAnalyticsModalPage(pageAnalytics, label)
    }

    /**
     * Example: GAMBLING and blocked give "gambling: blocked". Any id outside the six
     * PaymentRestrictionType entries gives null.
     */
    fun buildAnalyticsLabel(
        itemId: AppListItemId,
        isBlocked: Boolean
    ): String? {
        val control = when (itemId) {
            PaymentRestrictionType.ONLINE_PAYMENTS -> "online"
            PaymentRestrictionType.IN_PERSON_PAYMENTS -> "in-person"
            PaymentRestrictionType.CONTACTLESS_PAYMENTS -> "contactless"
            PaymentRestrictionType.ABROAD_PAYMENTS -> "abroad"
            PaymentRestrictionType.ATM_WITHDRAWALS -> "atm"
            PaymentRestrictionType.GAMBLING -> "gambling"
            else -> null
        }

        val status = when (isBlocked) {
            true -> "blocked"
            false -> "active"
        }

        return control?.let {
            "$it: $status"
        }
    }

    fun createManageCardAnalytics(
        pageAnalytics: AnalyticsEventInterface,
        itemId: AppListItemId,
        isBlocked: Boolean
    ) : AnalyticsEventInterface? {
        val label = buildManageCardLabel(itemId, isBlocked) ?: return null
        return ManageCardToggleAnalyticsModalPage(pageAnalytics, label)
    }

    /**
     * Blocked maps to "enabled" here, because a frozen card is the blocked state. For example,
     * CARD_FREEZE and true give "card freeze: enabled".
     */
    fun buildManageCardLabel(
        itemId: AppListItemId,
        isBlocked: Boolean
    ): String? {
        val control = when (itemId) {
            CardFreezeOption.CARD_FREEZE -> "card freeze"
            else -> null
        }
        val status = when(isBlocked) {
            true -> "enabled"
            false -> "disabled"
        }
        return control?.let {
            "$it: $status"
        }
    }
}
