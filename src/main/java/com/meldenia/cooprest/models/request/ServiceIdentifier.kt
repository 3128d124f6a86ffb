/*
 * Holds two mutable string fields, and each has a default for when a caller leaves it out.
 */
package com.meldenia.cooprest.models.request

data class ServiceIdentifier(var inFld: String = "IN001", var tFld: String = "")
