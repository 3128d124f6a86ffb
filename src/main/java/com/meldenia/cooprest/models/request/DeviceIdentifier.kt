/*
 * Collects device and OS details into mutable string fields once, when the object is constructed.
 * The sources are the app config, the session's install id, the secure Android ID, Build constants
 * and the window size. Fields the init block does not set keep their declared defaults until a
 * caller assigns them. Screen size comes from getRealScreenSize, which reads it through a
 * different API depending on the SDK level.
 */
package com.meldenia.cooprest.models.request

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.Display
import android.view.WindowManager
import app.common.AppConfig
import app.common.SessionState

@SuppressLint("HardwareIds")
class DeviceIdentifier(context: Context) {
    var firebaseInstanceID: String = ""
    var deviceID: String = ""
    var androidID: String = ""
    var imeiNo: String = ""
    var serialNo: String = ""
    var apiLevel: String = ""
    var version: String = ""
    var osVersion: String = ""
    var deviceWidth: String = ""
    var deviceHeight: String = ""
    var name: String? = ""
    var model: String = ""
    var userAgent: String = "CBApp/1.0 CFNetwork/1240.0.4 Darwin/20.5.0"
    var screenWidth: String = ""
    var osName: String = ""
    var identifierForVendor: String = ""
    var modelIdentifier: String = ""
    var customerDeviceID: String = ""
    var osType: String? = "android"
    var deviceIdentifierVersion: String? = null

    init {
        firebaseInstanceID = AppConfig.getInstance().localeCode
        deviceID = SessionState.getInstance().installId
        androidID =
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        // The Android ID stands in for the IMEI and the serial number.
        imeiNo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        serialNo =
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        // SDK_INT is written as a decimal string, for example "30" on API R.
        apiLevel = Build.VERSION.SDK_INT.toString()
        version = Build.VERSION.RELEASE
        osVersion = version
        // getRealScreenSize runs once per dimension, so width and height come from two separate
        // lookups.
        deviceWidth = getRealScreenSize(context).x.toString()
        deviceHeight = getRealScreenSize(context).y.toString()
        name = "android"
        model = Build.MODEL
    }

    private fun getRealScreenSize(context: Context): Point {
        var display: Display? = null
        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API R and later the display is taken from the context, but the size below is read
        // from window metrics instead.
        display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getDisplay()
        } else {
            wm.getDefaultDisplay()
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // The window bounds give the current window's size in pixels, so a 1080 by 2400
                // window sets point to (1080, 2400).
                val bounds = wm.getCurrentWindowMetrics().getBounds()
                point.set(bounds.width(), bounds.height())
            }
            else -> {
                // getRealSize fills point in place; if display is null, the fallback Point is
                // discarded and the returned point stays at 0 by 0.
                display?.getRealSize(point) ?: Point()
            }
        }
        return point
    }
}
