/*
 * Holds the translated strings for the notification settings screen and opens the system
 * notification settings for the app. Every label is translated once, when the object is built,
 * using the constructor context. The loading and error LiveData fields exist to satisfy
 * LoadingErrorState.
 */
package com.meldenia.coopcomponents.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.common.NotificationSettingsOpener
import app.format.Translator
import state.LoadingErrorState

class NotificationsViewModel(val context: Context) :
    ViewModel(),
    LoadingErrorState,
    Translator {
    private val _isLoading = MutableLiveData<Boolean>()
    override var isLoading: LiveData<Boolean> = _isLoading

    private val _displayError = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = _displayError

    var toolbarTitle: String =
        translate(
            "i18n.common.notifications.manage.navigation_title",
            context,
        )

    var titleText: String =
        translate(
            "i18n.common.notifications.manage.title",
            context,
        )

    var descriptionText: String =
        translate(
            "i18n.common.notifications.manage.description",
            context,
        )

    var settingsButtonText: String =
        translate(
            "i18n.common.notifications.manage.notification_settings",
            context,
        )

    /**
     * Uses the context passed to this call, not the stored one, for the package name and
     * application info it hands on.
     */
    fun showNotification(context: Context) {
        NotificationSettingsOpener.openNotificationSettings(
            context,
            context.packageName,
            context.applicationInfo,
        )
    }
}
