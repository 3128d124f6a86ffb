/*
 * Keeps two encrypted values in the "mobile.bankingApp" preference store: a JWT token under
 * "JWTTokenKey", locked with the passnumber or a key derived from it, and the passnumber itself
 * under "passcodeStorageKey", locked with a named alias. getInstance lazily creates one shared
 * store. put must run before getValue or isValid can find a token. The key form is chosen from the
 * derivation setting at each call, so a read after that setting changes uses the other form. Retry
 * counts live in SessionState, while reset, lockdown and counter changes are posted through
 * NotificationCenter for other code to act on.
 */
package app.authutil

import android.content.Context
import app.common.NotificationCenter
import app.common.SessionState
import app.common.SharedPrefsHolder

class PassnumberManager {

    companion object {
        /**
         * The single store, created on the first getInstance call.
         */
        private var listener: PassnumberManagerListener? = null

        /**
         * The context from the first call is kept, and later calls get the same instance whatever
         * context they pass.
         */
        fun getInstance(context: Context): PassnumberManagerListener {
            if (listener == null) {
                listener = DefaultPassnumberManagerListener(context)
            }

            return listener as PassnumberManagerListener
        }

        private class DefaultPassnumberManagerListener(private val context: Context): PassnumberManagerListener {
            override fun put(jwtToken: String, passnumber: String) {
                // Encrypts with a key derived from the passnumber only when the stored setting asks
                // for it. If encryption returns null, nothing is written and any earlier token
                // stays.
                val encrypted = CryptoStore(context).encryptData(
                    jwtToken,
                    if (SharedPrefsHolder.getInstance(context).isKeyDerivationEnabled()) {
                        CryptoStore(context).deriveKey(passnumber)
                    } else {
                        passnumber
                    }
                )
                encrypted?.let { pToken ->
                    CryptoStore(context).storeDataInStorePrefs(
                        "mobile.bankingApp",
                        "JWTTokenKey",
                        pToken
                    )
                }
            }

            override fun getValue(passnumber: String): String? {
                val token = CryptoStore(context).getDataFromStorePrefs(
                    "mobile.bankingApp",
                    "JWTTokenKey"
                )
                // The passnumber is only turned into a derived key when the stored setting asks for it.
                return token?.let { pToken ->
                    CryptoStore(context).decryptData(
                        pToken,
                        if (SharedPrefsHolder.getInstance(context).isKeyDerivationEnabled()) {
                            CryptoStore(context).deriveKey(passnumber)
                        } else {
                            passnumber
                        }
                    )
                }
            }

            /**
             * The result is true only if a token is stored and decryptData returns non-null for
             * it. A wrong passnumber counts as invalid only as far as decryptData returns null for
             * it.
             */
            override fun isValid(passnumber: String): Boolean {
                val token = CryptoStore(context).getDataFromStorePrefs(
                    "mobile.bankingApp",
                    "JWTTokenKey"
                )

                val decrypted = token?.let {
                    CryptoStore(context).decryptData(
                        it,
                        if (SharedPrefsHolder.getInstance(context).isKeyDerivationEnabled()) {
                            CryptoStore(context).deriveKey(passnumber)
                        } else {
                            passnumber
                        }
                    )
                }

                return decrypted != null
            }

            /**
             * Only posts the two removal notifications and leaves the SessionState retry count as
             * it is.
             */
            override fun reset() {
                NotificationCenter.getInstance().postNotification("removePasscodeFailedCounterKey", this)
                NotificationCenter.getInstance().postNotification("removePasscodeFailedTimeKey", this)
            }

            override fun getRetryCount(): Int {
                    return SessionState.getInstance().getRetryCount()
                }

            /**
             * The session count is updated before the post, so observers reading SessionState see
             * the same value they are sent.
             */
            override fun setRetryCount(count: Int) {
                    SessionState.getInstance().setRetryCount(count)
                    NotificationCenter.getInstance().postNotification("updatePasscodeFailedCounterKey", count);
                }

            /**
             * Only posts the lockdown notification; the stored token and passnumber are not
             * removed here.
             */
            override fun clear() {
                NotificationCenter.getInstance().postNotification("lockdownUser", this)
            }

            /**
             * Reads back the value written by setToken and returns null if none was stored.
             */
            override fun getToken(): String? {
                val token = CryptoStore(context).getDataFromStorePrefs("mobile.bankingApp", "passcodeStorageKey")
                return token?.let { CryptoStore(context).decryptDataWithAlias(token, "passcodeEncryptKey", "SECRETE_KEY") }
            }

            /**
             * If encryption returns null, nothing is written and any earlier stored passnumber
             * stays.
             */
            override fun setToken(passNumber: String) {
                val encrypted = CryptoStore(context).encryptDataWithAlias(passNumber, "passcodeEncryptKey", "SECRETE_KEY")
                encrypted?.let { pToken -> CryptoStore(context).storeDataInStorePrefs("mobile.bankingApp", "passcodeStorageKey", pToken) }
            }
        }

    }
}

/** The store of the passnumber-protected token. */
typealias PassnumberManagerListener = PaymentSessionStore
