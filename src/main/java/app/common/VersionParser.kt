/*
 * Converts a version name into a SemVer, or null when it cannot be parsed, and formats it with
 * "0.0.0" as the fallback. A dotted string is parsed directly. A numeric code shorter than nine
 * digits becomes 1.code.0. A longer code is split from the right into a three-digit patch, a
 * three-digit minor and a leading major. Any exception is logged at debug level and yields null.
 */
package app.common

import decimal.stripCentZeros
import net.swiftzer.semver.SemVer

internal object VersionParser {

    fun parseSemVer(
        versionName: String
    ): SemVer? {
        try {
            if (versionName.isEmpty()) return null

            // Handle case where versionName is already a dotted version string like "1.0.1"
            if (versionName.contains(".")) {
                // An invalid dotted string makes SemVer.parse throw, which the catch below turns
                // into null.
                return SemVer.parse(versionName)
            }

            // A non-numeric name without dots throws NumberFormatException here and also returns
            // null.
            val longVersionCode = versionName.toLong()

            // A short version code becomes the minor part of version 1.x.0
            if (versionName.length < 9) {
                // For example, "42" gives 1.42.0.
                return SemVer(1, longVersionCode.toInt(), 0)
            }

            // For "102003004", minor "003" becomes 3 and patch "004" becomes 4; the major is
            // stripCentZeros applied to "102".
            val major = stripCentZeros(versionName.substring(0, versionName.length - 6))
            val minor = (
                versionName.substring(
                    versionName.length - 6,
                    versionName.length - 3
                )
            )
            val patch = (
                versionName.substring(
                    versionName.length - 3,
                    versionName.length
                )
            )

            // If any part exceeds the Int range, no version is returned and the method falls
            // through to null.
            if (major.toLong() <= Int.MAX_VALUE &&
                minor.toLong() <= Int.MAX_VALUE && patch.toLong() <= Int.MAX_VALUE
            ) {
                return SemVer(
                    major.toInt(),
                    minor.toInt(),
                    patch.toInt()
                )
            }
        } catch (ex: Exception) {
            Logger2.logDebug(
                "VersionUtils",
                "Unable to parse version name to SemVer Object - " + ex.message
            )
        }
        return null
    }

    fun formatVersion(
        versionName: String
    ): String {
        // A failed parse gives "0.0.0" rather than null.
        val versionSemVer = parseSemVer(versionName)

        return versionSemVer?.toString() ?: "0.0.0"
    }
}
