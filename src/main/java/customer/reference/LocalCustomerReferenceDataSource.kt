/*
 * Parses a bundled JSON asset with Gson into StaticDataResModel and wraps it as a Retrofit
 * response, so offline data goes through the same buildResponse conversion as network results.
 */
package customer.reference

import android.content.Context
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.StaticDataResModel
import decimal.readAssetText
import com.google.gson.Gson
import retrofit2.Response

class LocalCustomerReferenceDataSource(private val context: Context) : DataSource {
    // Serves reference data from a bundled JSON asset instead of the network
    override suspend fun getCustomerReferenceData(): CoopResource<StaticDataResModel> {
        val json = context.readAssetText("get_customer_reference_data.json")
        val gson = Gson()
        // Response.success gives status 200, so buildResponse always receives a success code here,
        // whatever the asset contains.
        val response = Response.success(gson.fromJson(json, StaticDataResModel::class.java))
        return buildResponse(context, response.code(), response)
    }
}
