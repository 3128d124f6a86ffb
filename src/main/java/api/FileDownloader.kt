package api

import java.io.File
import java.io.FileOutputStream

/**
 * Downloads the body of an [ApiCall] into localPath/fileName. On success the body is an [ErrorResponse] whose
 * detail names the file (appVersion = folder, buildNumber = file name); otherwise the server's error body.
 * With resume, a partly downloaded file is continued from its length when the server answers 206.
 */
object FileDownloader {

    @Suppress("UNCHECKED_CAST")
    fun <T> download(call: ApiCall, localPath: String, fileName: String, resume: Boolean): ApiResponse2<T> {
        val file = File(localPath, fileName)
        val offset = if (resume && file.exists()) file.length() else 0L
        val range = if (offset > 0) mapOf("Range" to "bytes=$offset-") else emptyMap()
        return call.send(range) { response ->
            val body = response.body
            if (response.isSuccessful && body != null) {
                file.parentFile?.mkdirs()
                FileOutputStream(file, response.code == 206 && offset > 0).use { out -> body.byteStream().copyTo(out) }
                val result = ErrorResponse()
                result.detail = AppVersion(appVersion = localPath, buildNumber = fileName)
                call.answer(response, result as T)
            } else {
                val text = body?.string().orEmpty()
                val error = try {
                    ApiCall.gson.fromJson(text, ErrorResponse::class.java)
                } catch (e: RuntimeException) {
                    null
                }
                call.answer(response, error as T?)
            }
        }
    }
}
