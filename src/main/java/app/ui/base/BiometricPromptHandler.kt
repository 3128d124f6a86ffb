/*
 * Runs a biometric prompt tied to a fresh Android Keystore key. authenticate builds the prompt and
 * its callback, creates an AES-256 GCM key under a random alias for this instance, initializes an
 * encrypting cipher with that key and passes the cipher to the prompt as a CryptoObject. Results
 * arrive on a background executor and are relayed to the DialogView on the main thread.
 */
package app.ui.base

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.format.Translator
import java.security.KeyStore
import java.security.Key
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BiometricPromptHandler(private val hostActivity: FragmentActivity, private val callback: DialogView) : Translator {
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Random per handler, so each instance owns its own keystore entry, and every authenticate
     * call generates the key again under this alias.
     */
    private val keyName = UUID.randomUUID().toString()

    private fun generateKey() {
        val keyGenerator = KeyGenerator
            .getInstance(KEY_ALGORITHM_AES, ANDROID_KEYSTORE)

        // Must match the transformation in createCipher, which is GCM with no padding. The key can
        // be used only after user authentication, and it is invalidated when a new biometric is
        // enrolled.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            .setKeySize(256)
            .setInvalidatedByBiometricEnrollment(true)
            .build()

        // Generate a new key
        keyGenerator.init(keyGenParameterSpec)
        keyGenerator.generateKey()
    }

    private fun createCipher(): Cipher {
        return Cipher.getInstance(TRANSFORMATION_AES_GCM_NOPADDING)
    }

    /**
     * generateKey must run first; otherwise getKey returns null and the cast to SecretKey throws.
     */
    private fun loadSecretKey(): SecretKey {
        val ks = KeyStore.getInstance(ANDROID_KEYSTORE)
        ks.load(null)

        val key: Key? = ks.getKey(keyName, null)
        return key as SecretKey
    }

    fun authenticate() {
        // Prompt callbacks run on this new single-thread executor, which is why each one launches
        // onto the main thread before it calls the UI.
        val executor = Executors.newSingleThreadExecutor()

        biometricPrompt = BiometricPrompt(
            hostActivity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Terminal errors, such as the user tapping the negative button, go to showMessage
                // with their code and text.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    hostActivity.lifecycleScope.launch {
                        try {
                            withContext(Dispatchers.Main) {
                                callback.showMessage(errorCode, errString)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

                // Called when a biometric is rejected while the prompt stays open; this is
                // reported as onFinish.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    hostActivity.lifecycleScope.launch {
                        try {
                            withContext(Dispatchers.Main) {
                                callback.onFinish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The unlocked cipher in result isn't used here; success is signalled only through
                // onDismiss.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    hostActivity.lifecycleScope.launch {
                        try {
                            withContext(Dispatchers.Main) {
                                callback.onDismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })

        // Negative button text is required because no device-credential fallback is set.
        // Confirmation is off, so passive biometrics finish without an extra tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(translate("i18n.common.biometric.authentication_reason_for_touchid.title", hostActivity))
            .setNegativeButtonText(translate("i18n.common.cancel", hostActivity))
            .setConfirmationRequired(false)
            .build()

        // The order is key generation, then cipher init with that key, then the prompt that
        // authorizes the cipher.
        generateKey()

        val cipher = createCipher()
        cipher.init(Cipher.ENCRYPT_MODE, loadSecretKey())
        val crypto = BiometricPrompt.CryptoObject(cipher)
        biometricPrompt.authenticate(promptInfo, crypto)
    }

    private companion object {
        const val KEY_ALGORITHM_AES = "AES"
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION_AES_GCM_NOPADDING = "AES/GCM/NoPadding"
    }
}
