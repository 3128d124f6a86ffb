/*
 * Writes a string's bytes to a file and returns false on IOException; null content leaves the file
 * empty.
 */
package decimal

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun File.writeFile(content: String?): Boolean {
    try {
        val stream = FileOutputStream(this)
        stream.use { content?.let { stream.write(it.toByteArray()) } }
    } catch (err: IOException) {
        return false
    }
    return true
}
