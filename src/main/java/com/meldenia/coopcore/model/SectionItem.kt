package com.meldenia.coopcore.model

import fp.JsonKey

/**
 * Data class to define the Section.
 *
 * @param ctaLabel primary text for the section.
 * @property ctaIcon icon for the CTA button.
 * @property isCTADisplayed informs that if CTA is displayed.
 * @property ctaLabelAccessibility accessibility alternative for the CTA label.
 */
data class SectionItem(
        @field:JsonKey("ctaIcon") val ctaIcon: String? = null,
        @field:JsonKey("ctaLabel") val ctaLabel: String,
        @field:JsonKey("isCTADisplayed") val isCTADisplayed: Boolean = false,
        @field:JsonKey("ctaLabelAccessibility") val ctaLabelAccessibility: String? = null
)
