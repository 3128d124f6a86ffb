/*
 * String helpers for display and storage: spacing line breaks, filtering field input, splitting
 * bullet text, trimming zeros from amounts, saving text to files and hashing. The function forms
 * forward to the extensions, and filterText can drop line breaks first.
 */
package decimal

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import java.io.File
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale

fun String.toSpannable(): Spannable = SpannableString(
    if (contains("\n")) replace("\n", "\n\n") else ""
).apply {
    var index = 0
    while (indexOf("\n\n", index).also { index = it } != -1) {
        // Each "\n\n" gets a half-size span on its second newline, making the added blank line
        // half height.
        setSpan(RelativeSizeSpan(0.5f), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        index += 2
    }
}

fun String.urlDecode(): String = URLDecoder.decode(this, "UTF-8")

fun String.filterText(filter: Regex? = null, uppercase: Boolean = false, maxLength: Int? = null) = (
    filter?.let { regex ->
        buildString {
            this@filterText.forEach { char ->
                if (char.toString().matches(regex)) {
                    append(char)
                }
            }
        }
    } ?: this
).let {
    if (uppercase) it.uppercase(Locale.ROOT) else it
}.let {
    maxLength?.let { max ->
        it.take(max)
    } ?: it
}

fun String.Companion.emptyString() = ""

fun String.Companion.dashString() = "-"

fun String.splitBullets(): List<String> {
    return this.replace(
        oldValue = "<b>•</b>",
        newValue = "•"
    ).split("(?=•)".toRegex())
        .map {
            it.trim().removePrefix("•").trim()
        }.filter {
            it.isNotEmpty()
        }
}

fun String.Companion.spaceString() = " "

/**
 * "1.500" becomes "1.5" and "2.00" becomes "2"; text without a '.' is unchanged.
 */
fun String.trimTrailingZeros() = replace("""(\.\d*?[1-9])0+$|\.0+$""".toRegex(), "$1")

/**
 * Drops a final "00" that follows at least one digit, so "1200" gives "12" and "100" gives "1".
 */
fun String.stripCentZeros() = this.replace("""(\d*?[0-9]+)0{2}$""".toRegex(), "$1")

/** [trimTrailingZeros] and [stripCentZeros] in the call form their callers use. */
@JvmName("trimTrailingZerosOf")
fun trimTrailingZeros(value: String): String = value.trimTrailingZeros()

@JvmName("stripCentZerosOf")
fun stripCentZeros(value: String): String = value.stripCentZeros()

fun String.saveToFile(savePath: String, saveFilename: String) {
    // Missing directories are made and any old file is deleted before writing; the writeFile
    // result is discarded.
    val saveFilePath = savePath + File.separator + saveFilename
    val path = File(savePath + File.separator)
    if (!path.exists()) {
        path.mkdirs()
    }
    val saveFile = File(saveFilePath)
    if (saveFile.exists()) {
        saveFile.delete()
    }
    saveFile.createNewFile()
    saveFile.writeFile(this)
}

/** The same, with the text as the first argument. */
@JvmName("saveContentToFile")
fun saveToFile(content: String, savePath: String, saveFilename: String) = content.saveToFile(savePath, saveFilename)

fun String.sha256Hex(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val hash = digest.digest(toByteArray())
    // Each byte prints as two lowercase hex digits, giving 64 characters.
    return hash.joinToString("") { "%02x".format(it) }
}

/** [urlDecode] under the name the app-link session calls it by. */
object UrlDecoder {
    fun urlDecode(text: String): String = text.urlDecode()
}

/** Function form for text fields: with [singleLine], line breaks are dropped before [filterText]. */
@JvmName("filterFieldText")
fun filterText(text: String, filter: Regex?, singleLine: Boolean, maxLength: Int?) =
    (if (singleLine) text.replace("\n", "") else text).filterText(filter, maxLength = maxLength)
