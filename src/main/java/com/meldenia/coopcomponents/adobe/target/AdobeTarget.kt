/*
 * Requests Adobe Target content for a list of MBoxes entries, parses each reply into
 * AdobeTargetResModel and posts it to one of two LiveData streams. fetchTargetContent sends one
 * batch of requests, and each callback hands its JSON to getParsedResponseAndPostValue, which
 * parses it, stamps the banner with the entry's key and routes it by the entry's top flag.
 */
package com.meldenia.coopcomponents.adobe.target

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.AppConfig
import app.common.CoopResult
import app.json.JsonConverter
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetRequest
import java.io.IOException

class AdobeTarget {
    private val _targetTopResponse = MutableLiveData<CoopResult<AdobeTargetResModel>>()
    val targetTopResponse: LiveData<CoopResult<AdobeTargetResModel>> = _targetTopResponse
    private val _targetBottomResponse = MutableLiveData<CoopResult<AdobeTargetResModel>>()
    val targetBottomResponse: LiveData<CoopResult<AdobeTargetResModel>> = _targetBottomResponse

    lateinit var context: Context


    /**
     * Reads the whole asset as text, closing the stream through use; any IOException, a missing
     * file included, gives null.
     */
    private fun getJsonDataFromAssets(context: Context, fileName: String): String? {
        val jsonString: String
        try {
            jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return jsonString
    }


    /**
     * A null jsonIn leaves the result null and posts null, so observers must accept a null value;
     * a parse failure instead posts a failed CoopResult.
     */
    private fun getParsedResponseAndPostValue(mBoxes: MBoxes, jsonIn: String?) {
        var parseResultObject: CoopResult<AdobeTargetResModel>? = null
        jsonIn?.let {
            parseResultObject =
                parseAdobeTargetData(JsonConverter(), jsonIn, AdobeTargetResModel::class.java)
        }

        parseResultObject?.data?.let {
            // The posted banner carries the key of the entry that requested it.
            it.banner?.formId = mBoxes.key
        }

        if (mBoxes.top) {
            _targetTopResponse.postValue(parseResultObject)
        } else {
            _targetBottomResponse.postValue(parseResultObject)
        }
    }

    /**
     * Any exception thrown by fromJson, not only malformed JSON, becomes CoopResult.fromException
     * with null as its second argument.
     */
    private fun <T> parseAdobeTargetData(
        jsonConvertor: JsonConverter,
        communicationsJson: String,
        responseClass: Class<T>
    ): CoopResult<T> {
        return try {
            val communicationsJsonObject =
                jsonConvertor.fromJson(communicationsJson, responseClass)
            CoopResult.success(communicationsJsonObject)
        } catch (ex: Exception) {
            CoopResult.fromException(ex, null)
        }
    }

    fun fetchTargetContent(context: Context, mBoxes: List<MBoxes>) {
        this.context = context
        val requests = ArrayList<TargetRequest>()
        for (mbox in mBoxes) {
            // The location name is the base URL with the key appended: a base ending in
            // "/banners/" and the key "home" give a name ending in "/banners/home".
            val url = AppConfig.instance.resourceBaseUrl + mbox.key
            val request = TargetRequest(url, TargetParameters.Builder()
                .parameters(HashMap())
                .build(), null) {
                // With pin enabled, every entry gets the same bundled adobe_banner.json and the
                // live content is ignored; otherwise null or empty content posts nothing.
                if (AppConfig.instance.isPinEnabled) {
                    getParsedResponseAndPostValue(mbox, getJsonDataFromAssets(context, "adobe_banner.json"))
                } else {
                    if (!(it.isNullOrEmpty()))
                        getParsedResponseAndPostValue(mbox, it)
                }
            }
            requests.add(request)
        }
        Target.retrieveLocationContent(requests, TargetParameters.Builder().build())
    }

}
