package app.common

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager

/** What the device offers to secure the app: a screen lock and enrolled biometrics. */
object SecurityChecks {
    /** The platform has the biometric prompt (Android 9 and later). */
    fun isSupported(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P

    fun isBiometricReady(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    fun isDeviceSecure(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure

    fun isKeyguardSecure2(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure
}
