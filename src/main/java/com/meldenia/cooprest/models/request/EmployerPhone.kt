/*
 * Holds an employer phone as extension, number and std, all empty by default.
 */
package com.meldenia.cooprest.models.request

data class EmployerPhone(
    var extension: String = "",
    var number: String = "",
    var std: String = ""
)
