package app.brand

import androidx.annotation.DrawableRes
import com.meldenia.mainapp.R

// Images of one brand, provided by AppTheme; both brands show the same bottom-bar icons.
sealed class AppResources {
    @DrawableRes fun accountsIcon() = R.drawable.bottom_bar_accounts
    @DrawableRes fun accountsSelectedIcon() = R.drawable.bottom_bar_accounts_selected
    @DrawableRes fun cardsIcon() = R.drawable.bottom_bar_cards
    @DrawableRes fun cardsSelectedIcon() = R.drawable.bottom_bar_cards_selected
    @DrawableRes fun payAndTransferIcon() = R.drawable.bottom_bar_pay
    @DrawableRes fun payAndTransferSelectedIcon() = R.drawable.bottom_bar_pay_selected
    @DrawableRes fun productsIcon() = R.drawable.bottom_bar_products
    @DrawableRes fun productsSelectedIcon() = R.drawable.bottom_bar_products_selected
    @DrawableRes fun moreIcon() = R.drawable.bottom_bar_more
    @DrawableRes fun moreSelectedIcon() = R.drawable.bottom_bar_more_selected
    @DrawableRes fun profileIcon() = R.drawable.bottom_bar_profile
    @DrawableRes fun profileSelectedIcon() = R.drawable.bottom_bar_profile_selected

    data object Coop : AppResources()

    data object Smile : AppResources()
}
