package com.meldenia.coopcomponents.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.Translator
import calendar.AppResources
import com.meldenia.cooprest.models.request.open_banking.DrabeTorReqModel
import com.meldenia.cooprest.models.response.CoopResourceError
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

abstract class ConsentRedirectionViewModel: LoadingViewModel(), Translator {
    val mutableErrors = MutableLiveData<CoopResourceError>()
    val errors : LiveData<CoopResourceError> = mutableErrors

    private val redirectionBodyKey = "i18n.common.redirection_modal.main_body.text"
    private val buttonTextKey = "i18n.common.redirection_modal.button.text"
    private val timerSecondsKey = "i18n.common.redirection_modal.redirection_timer_seconds.value"

    // Store which reject call should be made for this consent flow:
    // Default is UserDeclinedConsent
    var rejectReqModel: DrabeTorReqModel = DrabeTorReqModel.UserDeclinedConsent

    // Current date in London, formatted as yyyy-MM-dd
    val londonDate: String
        get() {
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.UK)
            // The date is taken in Europe/London, not the device zone, so near midnight it can
            // differ from the user's local date.
            val londonTime = OffsetDateTime.now(ZoneId.of("Europe/London"))

            return londonTime.format(dtf)
        }

    // Helper to get the formatted redirection body text
    fun formatRedirectionBody(context: Context, tppName: String): String {
        val template = translate(redirectionBodyKey, context)
        // The template should hold one format specifier for tppName. A malformed specifier makes
        // String.format throw.
        return String.format(template, tppName)
    }

    fun formatRedirectionBodyFromResource(context: Context, tppName: String): String {
        // Format the redirection body text from string resource
        val template = context.resources.getString(AppResources.redirectionBodyText)
        return String.format(template, tppName)
    }


    // Helper to get the redirection timeout in milliseconds
    fun getRedirectionTimeoutMillis(context: Context): Long {
        // Any failure, whether in translate or in parsing a non-numeric value, falls back to 8000
        // ms. For example, "5" gives 5000.
        return try {
            // value from translation is in seconds; convert to millis here
            translate(timerSecondsKey, context).toLong() * 1000
        } catch (e: Exception) {
            // Default to 8 seconds if parsing fails
            8000L
        }
    }

    fun getRedirectionTimeoutMillisFromResource(context: Context): Long {
        // Same rule as the translated variant: a missing or non-numeric resource gives 8000 ms,
        // and "3" gives 3000.
        return try {
            // value from resources is in seconds; convert to millis here
            val timerSeconds = context.resources.getString(AppResources.redirectionTimerSeconds)
            timerSeconds.toLong() * 1000
        } catch (e: Exception) {
            // Default to 8 seconds if parsing fails
            8000L
        }
    }

    // Helper to get the button text
    fun getButtonText(context: Context): String {
        return translate(buttonTextKey, context)
    }

    fun getRedirectionFallbackText(context: Context): String {
        return context.resources.getString(AppResources.redirectionButtonText)
    }


}
