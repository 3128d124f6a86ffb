package app.common

import android.content.Context
import androidx.biometric.BiometricManager

/** Whether fingerprint login can be offered: the sensor, an enrolled finger and the customer's choice. */
object BiometricUtils {
    private fun status(context: Context): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

    fun doesDeviceHaveFingerprintSensor(context: Context): Boolean = status(context).let {
        it != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && it != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
            it != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
    }

    fun isFingerprintEnrolled(context: Context): Boolean = status(context) == BiometricManager.BIOMETRIC_SUCCESS

    /** The customer chose fingerprint login when registering (or in the settings). */
    fun isFingerprintOpted(): Boolean = SharedPrefsHolder.getPreferences(AppConfig.getInstance().context).isBiometricEnabled
}
