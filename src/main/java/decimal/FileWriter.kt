package decimal

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * False on IOException; null content still creates or empties the file.
 */
fun File.writeFile(content: String?): Boolean {
    try {
        val stream = FileOutputStream(this)
        content?.let { stream.write(it.toByteArray()) }
        stream.close()
    } catch (err: IOException) {
        return false
    }
    return true
}
