/*
 * Models a request body for Gson that pairs a client context with account fields, each serialized
 * under its annotated key.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

/**
 * clientContext has no default and must be passed. The other strings default to empty and are
 * always sent. secondaryIdentification and refChangedInd default to null and are left out unless
 * the Gson instance serializes nulls.
 */
class TelvoTroReqModel constructor(@SerializedName("clientContext")
                                   var clientContext: ClientContext,
                                   @SerializedName("SchemeName")
                                   var schemeName: String = "",
                                   @SerializedName("AccountType")
                                   var accountType: String = "",
                                   @SerializedName("Identification")
                                   var identification: String = "",
                                   @SerializedName("Name")
                                   var name: String = "",
                                   @SerializedName("SecondaryIdentification")
                                   var secondaryIdentification: String? = null,
                                   @SerializedName("CustomerReference")
                                   var customerReference: String = "",
                                   @SerializedName("refChangedInd")
                                   var refChangedInd: Boolean? = null)
