/*
 * Holds a title, surname and forename, each nullable and defaulting to empty.
 */
package com.meldenia.cooprest.models.request

data class AliasDetails1(
        var title: String? = "",
        var surname: String? = "",
        var forename: String? = ""
)
