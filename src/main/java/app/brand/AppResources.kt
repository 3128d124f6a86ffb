package app.brand

import com.meldenia.mainapp.R

/** The drawables a brand's Compose screens use; the bottom bar reads its tab icons here. */
sealed class AppResources {
    fun accountsIcon() = R.drawable.tab_accounts
    fun accountsSelectedIcon() = R.drawable.tab_accounts_selected
    fun cardsIcon() = R.drawable.tab_cards
    fun cardsSelectedIcon() = R.drawable.tab_cards_selected
    fun payAndTransferIcon() = R.drawable.tab_payments
    fun payAndTransferSelectedIcon() = R.drawable.tab_payments_selected
    fun productsIcon() = R.drawable.tab_products
    fun productsSelectedIcon() = R.drawable.tab_products_selected
    fun moreIcon() = R.drawable.tab_more
    fun moreSelectedIcon() = R.drawable.tab_more_selected
    fun profileIcon() = R.drawable.tab_profile
    fun profileSelectedIcon() = R.drawable.tab_profile_selected

    data object Coop : AppResources()
    data object Smile : AppResources()
}
