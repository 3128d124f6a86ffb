package com.meldenia.cooprest.models.request

import json.JsonKey

/**
 * Client, product and personal sections are required; finance, employer and credit card sections
 * default to null when not supplied.
 */
data class SubmitMiteTraRequestModel(
		@JsonKey("clientContext")
		  var clientContext: ClientContext,

		@JsonKey("productDetails")
		  var productDetails: ProductDetails,

		@JsonKey("personalDetails")
		  var personalDetails: PersonalDetails,

		@JsonKey("finanaceDetails")
		  var financeDetails: FinanceDetails? = null,

		@JsonKey("employerDetails")
		  var employerDetails: EmployerDetails? = null,

		@JsonKey("creditCardApplicationDetails")
		  var creditCardApplicationDetails: CreditCardApplicationDetails? = null
)
