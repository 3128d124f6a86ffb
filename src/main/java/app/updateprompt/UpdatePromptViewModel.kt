/*
 * Translates the update prompt texts at construction and decides whether an update is allowed or
 * forced by comparing one translated value, versionTag, with tags from UpdateTags.
 */
package app.updateprompt

import android.content.Context
import app.format.Translator
import app.update.UpdateTags
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class UpdatePromptViewModel(private val context: Context) : ConsentRedirectionViewModel(), Translator {
    private val versionTag = translate("i18n.common.frmWelcomeForm.allowUpdateVersion.text", context)
    
    val updateAppTitle = translate("i18n.common.frmWelcomeForm.updateAppTitle.text", context)
    val forceUpdateTitle = translate("i18n.common.frmWelcomeForm.force_update.updateAppTitle.text", context)
    val updateNowCta = translate("i18n.common.frmWelcomeForm.app_update.update_now_cta.text", context)
    val remindLaterCta = translate("i18n.common.frmWelcomeForm.app_update.remind_me_later_cta.text", context)
    val forceUpdateMessage = translate("i18n.common.frmWelcomeForm.force_update_alert_message.text", context)
    val downloadLink = translate("i18n.common.frmWelcomeForm.downloadLinkAndroid.text", context)
    val updateDescription = translate("i18n.common.frmWelcomeForm.updateAppDescription.text", context)

    /**
     * Recomputed on every read against UpdateTags, while versionTag stays fixed; if both tags are
     * equal, both flags are true, and if neither matches, both are false.
     */
    val isUpdateAllowed get() = versionTag == UpdateTags.allowedUpdateTag()
    val isUpdateForced get() = versionTag == UpdateTags.forcedUpdateTag()
}
