/*
 * Open, mutable holder of three nullable request parameter strings, each defaulting to null.
 */
package com.meldenia.cooprest.models.response

open class RequestParametersResModel(
        var identification: String? = null,
        var customerReference: String? = null,
        var name: String? = null
)
