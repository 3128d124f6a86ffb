package app.common

/** Tells the brands apart: enabled for the primary (coop) brand, the alternative flavor for the other. */
class FlavorChecker : FeatureToggle {
    override fun isEnabled(): Boolean = AppConfig.instance.theme == AppConfig.instance.coopFlavor

    fun isAlternativeFlavor(): Boolean = AppConfig.instance.theme == AppConfig.instance.smileFlavor
}
