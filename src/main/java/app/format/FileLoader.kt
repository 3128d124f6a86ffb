package app.format

import android.content.Context
import android.content.res.AssetFileDescriptor

import app.common.CoopResult
import app.common.ResultStatus
import app.common.copyToFile
import app.json.JsonConverter

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

interface FileLoader {

    /**
     * This function will read the json file( which have data in it, as text) from assets folder and return it as string.
     * Returns "null" if the file can't be read.
     */
    fun readAssetText(context: Context, localJsonFileName: String) = try {
        // Backticks are needed because is is a Kotlin keyword.
        val `is` = context.assets.open(localJsonFileName)
        // The buffer is sized from available() and filled by a single read call.
        val size = `is`.available()
        val buffer = ByteArray(size)
        `is`.read(buffer)
        `is`.close()

        // Bytes are decoded with the platform default charset.
        String(buffer)
    } catch (ex: IOException) {
        // On failure the literal text "null" is returned, not a null reference.
        ex.printStackTrace()
        "null"
    }

    /**
     * Copies the content of the asset into localPath/fileName, replacing an existing file.
     *
     * @see AssetFileDescriptor
     * @return the copied file's absolute path or null on failure
     */
    fun saveAssetToFile(localPath: String, fileName: String, assetFileDescriptor: AssetFileDescriptor): String? {
        return try {
            assetFileDescriptor.createInputStream().use { inputStream ->
                val directory = File(localPath)
                if (!directory.exists()) directory.mkdirs()
                // The path is built by joining localPath and fileName with "/".
                val file = File("$localPath/$fileName")
                // An existing file is deleted first, so the copy replaces it.
                if (file.exists()) file.delete()
                file.createNewFile()
                file.copyToFile(inputStream!!)
                inputStream.close()
                file.absolutePath
            }
        } catch (exception: Exception) {
            // Any failure, including a null stream hitting !!, gives null instead of throwing.
            null
        }
    }

    /**
     * Reads the given file, or the stream when no file is given, into a string.
     *
     * @return CoopResult with either an error or the text
     */
    private fun InputStream?.readStreamOrFile(file: File?): CoopResult<String> =
        try {
            // A given file takes precedence over the receiver stream; a missing file gives an
            // error result rather than falling back to the stream.
            val inputStream = if (file != null) {
                if (file.exists()) FileInputStream(file) else null
            } else this
            if (inputStream != null) {
                val buffer = StringBuilder()
                // Line terminators are dropped, so lines are joined with nothing between them.
                BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8)).forEachLine { line -> buffer.append(line) }
                CoopResult.success(buffer.toString().trimIndent())
            } else {
                // No readable source yields an error wrapping an IOException with no message.
                CoopResult.fromException(IOException(), null)
            }
        } catch (err: IOException) {
            err.printStackTrace()
            CoopResult.fromException(err, null)
        } catch (err: Exception) {
            err.printStackTrace()
            CoopResult.fromException(err, null)
        }

    /** @return CoopResult [T] with either an error or data */
    fun <T> parseStream(mapper: JsonConverter, inputStream: InputStream?, file: File?, type: Class<T>): CoopResult<T> = try {
        val resource = inputStream.readStreamOrFile(file)
        // A read error is passed on with its original exception and no data.
        if (resource.status == ResultStatus.ERROR) {
            CoopResult.fromException(resource.error?.exception, null)
        } else {
            // Missing text is parsed as an empty string.
            CoopResult.success(mapper.fromJson(resource.data ?: "", type))
        }
    } catch (exception: Exception) {
        // Any exception thrown while parsing becomes an error result.
        CoopResult.fromException(exception, null)
    }

}
