/*
 * Banner JSON fields; formId gets set later from the key.
 */
package com.meldenia.coopcomponents.adobe.target

data class Banner(
    val image_url: String,
    val link: String,
    val link_type: String,
    val title: String?,
    var formId: String?,
    var alt_text: String?,
)
