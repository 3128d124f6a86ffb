package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

/**
 * Data class to define the Section.
 *
 * @param ctaLabel primary text for the section.
 * @property ctaIcon icon for the CTA button.
 * @property isCTADisplayed informs that if CTA is displayed.
 * @property ctaLabelAccessibility accessibility alternative for the CTA label.
 */
data class SectionItem(
        @field:SerializedName("ctaIcon") val ctaIcon: String? = null,
        @field:SerializedName("ctaLabel") val ctaLabel: String,
        @field:SerializedName("isCTADisplayed") val isCTADisplayed: Boolean = false,
        @field:SerializedName("ctaLabelAccessibility") val ctaLabelAccessibility: String? = null
)
