/*
 * Loads a model of type T from a local stream or file, parses it as JSON on the IO dispatcher, and
 * publishes the result on a LiveData. fetchData awaits the parse and turns an ERROR status into an
 * exception. On any failure it resets ChannelRegistry and publishes an error CoopResult. Because
 * results are set through value rather than posted, fetchData must resume on the main thread.
 */
package app.network2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ChannelRegistry
import app.common.CoopResult
import app.common.Logger2
import app.common.ResultStatus
import app.format.FileLoader
import app.json.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File
import java.io.IOException
import java.io.InputStream

class BaseLocalDataSource<T>(private var stream: InputStream?, private val file: File?, private val modelClass: Class<T>) : LocalDataSource<T>, FileLoader {
    private var fetched: Boolean = false

    private val mutableResult = MutableLiveData<CoopResult<T>>()

    override val result: LiveData<CoopResult<T>> = mutableResult

    // Reads and parses the local data off the main thread
    private fun getLocalDataAsync(modelClass: Class<T>): Deferred<CoopResult<T>> = CoroutineScope(Dispatchers.IO).async {
        return@async parseStream(JsonConverter(), stream, file, modelClass)
    }

    override suspend fun fetchData(){
        try {
            val o = getLocalDataAsync(modelClass).await()
            fetched = true
            // An ERROR result is rethrown so that it reaches the general catch below, which logs
            // it and resets ChannelRegistry. The message passed on may be null.
            if (o.status == ResultStatus.ERROR ) {
                throw Exception(o.error?.message)
            }
            mutableResult.value =  CoopResult.success(o.data)
        } catch (e: IOException){
            ChannelRegistry.reset()
            mutableResult.value =  CoopResult.fromMessage(message =  "Error loading the local model-----base", null, throwable = e)
        }catch (e: Exception) {
            ChannelRegistry.reset()
            Logger2.instance.logError("Other errors", "getLocalModel error", e)
            mutableResult.value =  CoopResult.fromMessage(
                message = "Error loading the local model",
                null,
                throwable =  e
            )
        }
    }
}
