/*
 * Supplies a lazily translated update message that the splash view model compares.
 */
package com.meldenia.mainapp.features.splash

import android.content.Context
import app.format.Translator

class UpdateMessageProvider(context: Context) : Translator {

    val updateMessage by lazy {
       translate("i18n.common.frmWelcomeForm.allowUpdateVersion.text", context)
    }

}
