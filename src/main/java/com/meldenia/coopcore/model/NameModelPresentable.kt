/*
 * Builds one display line from a NameModel in the order title, forename, middle name, surname.
 * Each part that is present has only its first character title-cased.
 */
package com.meldenia.coopcore.model

import android.annotation.SuppressLint

interface NameModelPresentable {
    @SuppressLint("DefaultLocale")
    fun NameModel.toDisplayText(): String {
        val nameParts = mutableListOf<String>()
        // Null parts are skipped, but an empty string is still added, so two spaces appear. For
        // example, "mr", "ann", "" and "lee" give "Mr Ann  Lee", and letters after the first are
        // left as they are.
        title?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }?.let { nameParts.add(it) }
        forename?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }?.let { nameParts.add(it) }
        middleName?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }?.let { nameParts.add(it) }
        surname?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }?.let { nameParts.add(it) }
        return nameParts.joinToString(" ")
    }
}
