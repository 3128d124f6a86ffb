package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

/**
 * Data class represents a section in the profile and settings screen.
 *
 * @param section Collection of [SectionItem] objects
 * @param isSectionDisplayed Boolean indicating if section is displayed
 */
data class ProfileSection(
    @SerializedName("section")
    val section: @JvmSuppressWildcards List<SectionItem> = emptyList(),
    @SerializedName("isSectionDisplayed")
    val isSectionDisplayed: Boolean = false,
)
