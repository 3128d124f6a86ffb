/*
 * Lists the dashboard's tab bar and navigation entries. Each keeps a translation key, and getTitle
 * passes that key with a Context to translate to get the display title.
 */
package com.meldenia.coopcore.model

import android.content.Context
import app.format.Translator

enum class DashboardEnum(private val titleI18Key: String) : Translator {
    ACCOUNTS("i18n.common.dashboard.tabbar.accounts.title"),
    CARDS("i18n.common.dashboard.tabbar.cards.title"),
    PAYMENTS("i18n.common.dashboard.tabbar.payments.title"),
    PRODUCTS("i18n.common.dashboard.tabbar.products.title"),
    MORE("i18n.common.dashboard.nav_component.more.navbar.title"),
    PROFILE("i18n.common.dashboard.nav_component.profile.navbar.title");

    fun getTitle(context: Context): String = translate(titleI18Key, context)

}
