/*
 * Wraps FeatureToggleEnum.isEnabled, taking the Context it needs from the injected
 * ResourceProvider.
 */
package com.meldenia.coopcore.model

import app.common.ResourceProvider

class FeatureToggleUseCase(private val resourceWrapper: ResourceProvider) {
    fun isEnabled(featureToggle: FeatureToggleEnum): Boolean {
        return featureToggle.isEnabled(resourceWrapper.getContext())
    }
}
