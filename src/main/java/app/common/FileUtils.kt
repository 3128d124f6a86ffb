package app.common

import java.io.File
import java.io.InputStream

/** Writes everything [inputStream] holds into this file, replacing what the file held. */
fun File.copyToFile(inputStream: InputStream) {
    outputStream().use { output -> inputStream.copyTo(output) }
}
