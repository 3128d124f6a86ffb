/*
 * Pairs the Firebase enabled flag with a Firebase instance ID string.
 */
package app.config

data class FirebaseConfig(
    val firebaseEnabled: Boolean,
    val firebaseInstanceID: String
)
