/*
 * Builds the product navigation list shown to the user. Each entry gets a localized title and an
 * icon drawable resolved through UiHelper and ContextCompat. Five entries are always added;
 * business accounts and loans follow only when isLanguageSet reports a language. The list is
 * handed back inside a MutableLiveData that already holds it.
 */
package products

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.common.UiHelper
import app.resources2.AccountReviewConstants
import decimal.getLocalizedText
import decimal.isLanguageSet
import iconitem.IconTextItem

object ProductListProvider {
    /**
     * Each call makes a new list and a new LiveData, so callers don't share state. The list order
     * is the order in which items are added.
     */
    fun buildProductList(context: Context): MutableLiveData<ArrayList<IconTextItem>> {
        // The LiveData is filled with setValue only after all items are built, so the call must
        // come from the main thread, and an observer of the returned object sees the complete list
        // at once.
        val liveData = MutableLiveData<ArrayList<IconTextItem>>()
        val items = ArrayList<IconTextItem>()

        // Savings
        run {
            // Every block follows the same steps: resolve the icon id, set the localized title,
            // load the drawable, then append the item.
            val item = IconTextItem()
            val iconId = UiHelper.getThemeResourceId(context, AccountReviewConstants.savingsIcon)
            item.title = getLocalizedText(context, "i18n.common.product.product_navigation.product_list.savings.title")
            // ContextCompat.getDrawable throws Resources.NotFoundException if the resolved id
            // isn't a drawable resource, which would abort building the whole list.
            item.icon = ContextCompat.getDrawable(context, iconId)
            items.add(item)
        }

        // Credit cards
        run {
            val item = IconTextItem()
            val iconId = UiHelper.getThemeResourceId(context, AccountReviewConstants.creditCardsIcon)
            item.title = getLocalizedText(context, "i18n.common.creditCards.productList.title")
            item.icon = ContextCompat.getDrawable(context, iconId)
            items.add(item)
        }

        // Current accounts
        run {
            val item = IconTextItem()
            val iconId = UiHelper.getThemeResourceId(context, AccountReviewConstants.currentAccountsIcon)
            item.title = getLocalizedText(context, "i18n.common.product.product_navigation.product_list.current_accounts.title")
            item.icon = ContextCompat.getDrawable(context, iconId)
            items.add(item)
        }

        // Mortgages
        run {
            val item = IconTextItem()
            val iconId = UiHelper.getThemeResourceId(context, AccountReviewConstants.mortgagesIcon)
            item.title = getLocalizedText(context, "i18n.common.product.product_navigation.product_list.mortgages.title")
            item.icon = ContextCompat.getDrawable(context, iconId)
            items.add(item)
        }

        // Insurance
        run {
            val item = IconTextItem()
            val iconId = UiHelper.getThemeResourceId(context, AccountReviewConstants.insuranceIcon)
            item.title = getLocalizedText(context, "i18n.common.product.product_navigation.product_list.insurance.title")
            item.icon = ContextCompat.getDrawable(context, iconId)
            items.add(item)
        }

        // Optional items when a language is set
        if (isLanguageSet(context)) {
            // Business accounts
            run {
                // With a language set the list has seven items, in this order after insurance;
                // otherwise it stops at five.
                val item = IconTextItem()
                val iconId = UiHelper.getThemeResourceId(context, AccountReviewConstants.businessAccountsIcon)
                item.title = getLocalizedText(context, "i18n.common.product.product_navigation.product_list.business_accounts.title")
                item.icon = ContextCompat.getDrawable(context, iconId)
                items.add(item)
            }

            // Loans
            run {
                val item = IconTextItem()
                val iconId = UiHelper.getThemeResourceId(context, AccountReviewConstants.loansIcon)
                item.title = getLocalizedText(context, "i18n.common.product.product_navigation.product_list.loans.title")
                item.icon = ContextCompat.getDrawable(context, iconId)
                items.add(item)
            }
        }

        // Deliver the final list
        liveData.value = items

        // Return list
        return liveData
    }
}
