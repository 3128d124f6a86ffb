/*
 * Response model that Gson fills from the featureToggles JSON key with a list of toggle records;
 * other classes can read the list but cannot reassign it.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

import api.ApiResponse

class FeatureTogglesConfigurationResModel : ApiResponse() {

   @SerializedName("featureToggles")
   var featureToggles: List<FeatureToggleItem>? = null
       private set

   data class FeatureToggleItem(
       val key: String?,
       val title: String?,
       val explanation: String?,
       val group: String?,
       val isEnabled: Boolean?,
       val author: String?,
       val creationDate: String?,
       val expirationDate: String?
   )
}
