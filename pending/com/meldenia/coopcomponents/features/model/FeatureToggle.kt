/*
 * Holds one feature toggle's descriptive fields and enabled flag as mutable, nullable properties
 * that all default to null and implement FeatureToggleInterface.
 */
package com.meldenia.coopcomponents.features.model

data class FeatureToggle(
    override var key: String? = null,
    override var title: String? = null,
    override var explanation: String? = null,
    override var group: String? = null,
    override var isEnabled: Boolean? = null,
    override var author: String? = null,
    override var creationDate: String? = null,
    override var expirationDate: String? = null
) : FeatureToggleInterface
