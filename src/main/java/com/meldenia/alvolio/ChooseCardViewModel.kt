/*
 * Holds a resource provider and looks up the choose-card help page URL once, on first access.
 */
package com.meldenia.alvolio

import androidx.lifecycle.ViewModel
import app.common.ResourceProvider

class ChooseCardViewModel (
    val resourceWrapper: ResourceProvider
) : ViewModel() {

    val helpUrl: String by lazy {
        resourceWrapper.getString("i18n.cards.choose_card.help_webview_url")
    }
}
