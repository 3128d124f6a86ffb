/*
 * Groups an employer's job title, name, phone, address and time with employer for Gson. Phone and
 * time have no defaults, so callers must always pass them.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class EmployerDetails(
    var jobTitle: String = "",
    var employerName: String = "",
    @SerializedName("employerPhone")
    var employerPhone : EmployerPhone?,
    @SerializedName("employerAddress")
    var employerAddress: EmployerAddress? = null,
    @SerializedName("timeWithEmployer")
    var timeWithEmployer: TimeWithEmployer
)
