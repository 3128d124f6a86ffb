/*
 * Request model with a client context; format defaults to mobile when not passed.
 */
package com.meldenia.cooprest.models.request

/**
 * All three properties are private, so they are set only through the constructor or copy.
 */
data class I18nRequestModel (
    private var clientContext: ClientContext,
    private var format: String = "mobile",
    private var namespace: String = "")
