package com.meldenia.cooprest.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data model for a service response error.
 */
@Parcelize
data class ErrorModel(
    var messageId: String? = null,
    var params: List<String>? = null,
    var severity: SeverityEnum? = null
) : Parcelable {

    companion object {}

    /**
     * Declaration order fixes each ordinal and compareTo, so reordering entries changes how
     * severities sort and compare.
     */
    enum class SeverityEnum {
        SEVERITY_FATAL,
        SEVERITY_ERROR,
        SEVERITY_WARN,
        SEVERITY_INFO,
        SEVERITY_TIME_OUT,
        SEVERITY_BAD_REQUEST,
        SEVERITY_UNAUTHORISED,
        SEVERITY_FORBIDDEN,
        SEVERITY_NOT_FOUND,
        SEVERITY_NOT_ACCEPTABLE,
        SEVERITY_INTERNAL_SERVER_ERROR,
        SEVERITY_SERVICE_UNAVAILABLE,
        SEVERITY_TOO_MANY_REQUESTS
    }

}

/** The creator that Parcelize generates, for the models that read an error in place from a parcel. */
@Suppress("UNCHECKED_CAST")
val ErrorModel.Companion.CREATOR: Parcelable.Creator<ErrorModel>
    get() = ErrorModel::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ErrorModel>
