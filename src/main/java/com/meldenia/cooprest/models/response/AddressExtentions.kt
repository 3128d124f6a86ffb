/*
 * Builds a comma-separated display line from an Address, title-casing each line and upper-casing
 * the post code. Null parts are skipped and empty ones filtered, so only non-empty parts are
 * joined.
 */
package com.meldenia.cooprest.models.response

import android.annotation.SuppressLint

import app.format.toTitleCase

@SuppressLint("DefaultLocale")
fun Address.displayText(): String {
    val lines = mutableListOf<String>()
    line1?.let { lines.add(it.toTitleCase()) }
    line2?.let { lines.add(it.toTitleCase()) }
    line3?.let { lines.add(it.toTitleCase()) }
    line4?.let { lines.add(it.toTitleCase()) }
    postCode?.let { lines.add(it.uppercase()) }
    return lines.filter { it.isNotEmpty() }.joinToString(", ")
}
