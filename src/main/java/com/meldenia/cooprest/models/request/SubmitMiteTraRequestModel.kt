/*
 * Gson request body for submitting an application: client context, product and personal details
 * are required, while the finance, employer and credit card sections default to null.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key comes from its annotation, not from the property name.
 */
data class SubmitMiteTraRequestModel(
		@SerializedName("clientContext")
		  var clientContext: ClientContext,

		@SerializedName("productDetails")
		  var productDetails: ProductDetails,

		@SerializedName("personalDetails")
		  var personalDetails: PersonalDetails,

		@SerializedName("finanaceDetails")
		  var financeDetails: FinanceDetails? = null,

		@SerializedName("employerDetails")
		  var employerDetails: EmployerDetails? = null,

		@SerializedName("creditCardApplicationDetails")
		  var creditCardApplicationDetails: CreditCardApplicationDetails? = null
)
