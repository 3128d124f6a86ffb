/*
 * Creates a new FeatureToggles for the given context on every call.
 */
package app.featuretoggle

import android.content.Context
import com.meldenia.cooptestmenu.feature_toggle.FeatureToggles

object FeatureToggleProvider {
    fun provideFeatureToggle(context: Context): FeatureToggles = FeatureToggles(context)
}
