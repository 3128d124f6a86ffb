package com.meldenia.cooprest.models.request

import json.JsonKey

/**
 * employerPhone and timeWithEmployer have no defaults and must be passed, though employerPhone may
 * be null.
 */
data class EmployerDetails(
    var jobTitle: String = "",
    var employerName: String = "",
    @JsonKey("employerPhone")
    var employerPhone : EmployerPhone?,
    @JsonKey("employerAddress")
    var employerAddress: EmployerAddress? = null,
    @JsonKey("timeWithEmployer")
    var timeWithEmployer: TimeWithEmployer
)
