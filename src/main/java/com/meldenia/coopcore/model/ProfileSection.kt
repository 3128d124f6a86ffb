package com.meldenia.coopcore.model

import fp.c_2

/**
 * Data class represents a section in the profile and settings screen.
 *
 * @param section Collection of [SectionItem] objects
 * @param isSectionDisplayed Boolean indicating if section is displayed
 */
data class ProfileSection(
    @c_2("section")
    val section: @JvmSuppressWildcards List<SectionItem> = emptyList(),
    @c_2("isSectionDisplayed")
    val isSectionDisplayed: Boolean = false,
)
