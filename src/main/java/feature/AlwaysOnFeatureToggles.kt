package feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.FileLoader
import feature.flags.FeatureFlag

/**
 * One shared instance whose answer never depends on the flag given or on the toggle data below.
 */
object AlwaysOnFeatureToggles : FileLoader {
    /** The object itself, as the Java callers name it. */
    @JvmField val instance: AlwaysOnFeatureToggles = this

    private val className: String = AlwaysOnFeatureToggles::class.java.javaClass.name

    private val toggleLiveData: MutableLiveData<HashMap<String, Boolean>> =
        MutableLiveData<HashMap<String, Boolean>>()

    private val liveToggles: LiveData<HashMap<String, Boolean>> = toggleLiveData

    // Every FeatureToggleType is reported as enabled.
    fun isEnabled(featureToggleType: FeatureFlag): Boolean {
        return true
    }
}
