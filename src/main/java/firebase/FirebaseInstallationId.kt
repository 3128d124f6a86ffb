package firebase

/**
 * Firebase Installation ID data class.
 *
 * Represents the Firebase Installation ID (FID) and its authentication token.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
