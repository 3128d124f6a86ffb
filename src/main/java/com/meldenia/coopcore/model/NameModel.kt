/*
 * Name parts, any of which may be null; title defaults to null.
 */
package com.meldenia.coopcore.model

data class NameModel(val forename: String?, val middleName: String?, val surname: String?, val title: String? = null)
