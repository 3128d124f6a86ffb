/*
 * Maps fifty display names, each starting with either "Coop" or "Smile", to shared
 * EnvironmentConfig singletons, and builds the map once when the registry is constructed. The two
 * name lists are filtered from the map's keys at construction, so they follow the insertion order
 * of buildEnvironmentMap and never change afterwards. Lookups by name are exact and
 * case-sensitive, and an unknown name quietly yields the same config as "Coop UAT-SIM Swap".
 * Saving a choice goes through the injected SessionPreferences, while applyWelveMexForFlavor skips
 * the map and writes a fixed config straight into the AppConfig singleton.
 */
package app.config

import android.content.Context
import app.common.AppConfig
import app.common.SessionPreferences
import app.config2.RetailAltConfig as CoopRetailAltConfig
import app.config2.RetailConfig as CoopRetailConfig
import app.config2.RetailMobileMoneyConfig as CoopRetailMobileMoneyConfig
import app.config2.RetailV4Config as CoopRetailV4Config
import app.config3.DevClusterConfig
import app.config3.LocalhostConfig
import app.config3.MrtConfig
import app.config3.MrtCrdConfig
import app.config3.MrtNoCrdConfig
import app.config3.MrtV4Config
import app.config3.MrtV5Config
import app.config3.Retail20ApplyConfig
import app.config3.Retail20Config
import app.config3.Retail20CrdConfig
import app.config3.Retail20MmConfig
import app.config3.Retail20NoCrdConfig
import app.config3.Retail60ApplyConfig
import app.config3.Retail60Config
import app.config3.Retail60CrdConfig
import app.config3.Retail60MmConfig
import app.config3.Retail60NoCrdConfig
import app.config3.TestV4Config
import app.config3.TestV4NoCrdConfig
import app.config3.TestV5Config
import app.config3.TestV5CrdConfig
import app.config3.TestV5MmConfig
import app.config4.Retail74AltConfig
import app.config4.Retail74BareConfig
import app.config4.Retail74Config
import app.config4.Retail74MmConfig
import app.config4.Retail74V4BareConfig
import app.config4.Retail20AltConfig
import app.config4.Retail20BareConfig
import app.config4.Retail20Config as Retail20SmileConfig
import app.config4.Retail20MmConfig as Retail20SmileMmConfig
import app.config4.Retail20V4Config
import app.config4.Retail60AltConfig
import app.config4.Retail60BareConfig
import app.config4.Retail60Config as Retail60SmileConfig
import app.config4.Retail60MmConfig as Retail60SmileMmConfig
import app.config4.Retail60V4BareConfig
import app.config4.RetailMrtAltConfig
import app.config4.RetailMrtBareConfig
import app.config4.RetailMrtConfig
import app.config4.RetailMrtMmConfig
import app.config4.RetailMrtV4BareConfig
import config.brand.MmEnvironmentConfig as SmileMmConfig
import config.brand.ObrEnvironmentConfig as SmileObrConfig
import config.brand.ProdEnvironmentConfig as SmileProdConfig
import config.brand.V4EnvironmentConfig as SmileV4Config

/**
 * Maps environment names to [EnvironmentConfig] instances,
 * persists the selected environment and provides lookup helpers.
 */
class ConfigRegistry(private val sharedPreferences: SessionPreferences) {

    // ── Registry ──────────────────────────────────────────────────────────────

    private val environmentConfigs: Map<String, EnvironmentConfig> = buildEnvironmentMap()

    /** All Coop environment names */
    val coopEnvironments: List<String> = environmentConfigs.keys.toList().filter {
        // The prefix test ignores case, but the names in this list are the map's own keys, so
        // passing one back to the case-sensitive getEnvironmentConfig always finds it. This
        // initializer reads environmentConfigs, so that property must stay declared above it,
        // because Kotlin runs property initializers in order and a later declaration would still
        // be null here. With the current map this list holds 26 names in map order, from "Coop
        // UAT-SIM Swap" to "Coop Prod-Standing Orders".
        it.startsWith("Coop", ignoreCase = true)
    }

    /** All Smile environment names */
    val smileEnvironments: List<String> = environmentConfigs.keys.toList().filter {
        // Built the same way and in the same order as coopEnvironments, giving 24 Smile names from
        // the current map. Every key starts with one of the two prefixes, so the two lists
        // together cover all keys and no name is in both.
        it.startsWith("Smile", ignoreCase = true)
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Returns the [EnvironmentConfig] for [environment], falling back to
     * [TestV4NoCrdConfig] when the key is unknown.
     */
    fun getEnvironmentConfig(environment: String): EnvironmentConfig =
        environmentConfigs[environment] ?: TestV4NoCrdConfig.INSTANCE

    /**
     * Apply the card controls environment for [flavor] to the live [AppConfig] instance.
     */
    fun applyWelveMexForFlavor(context: Context, flavor: String) {
        // The flavor is compared against the flavor names held by this same singleton. The chosen
        // config is then applied to that singleton, together with a name that matches one of the
        // registry's keys.
        val appConfig = AppConfig.getInstance()
        // There is no else branch, so a flavor that matches none of the four values leaves
        // AppConfig untouched and raises no error. Branches are tested from top to bottom, so if
        // two flavor fields held the same string, only the first branch would run.
        when (flavor) {
            // Each branch pairs a name with the config that the registry map holds under that same
            // name. For example, "Coop PROD-Card Controls" also maps to CoopRetailConfig.instance
            // in buildEnvironmentMap, so getEnvironmentConfig on this name returns the very object
            // applied here.
            appConfig.coopProdFlavor -> appConfig.applyEnvironmentConfig(
                context, CoopRetailConfig.instance, "Coop PROD-Card Controls",
            )

            // Coop UAT gets TestV5Config, the config registered under "Coop UAT-Card Controls",
            // not TestV4NoCrdConfig, which unknown names fall back to.
            appConfig.coopUatFlavor -> appConfig.applyEnvironmentConfig(
                context, TestV5Config.INSTANCE, "Coop UAT-Card Controls",
            )

            // Smile production applies SmileProdConfig, the same object registered under "Smile
            // PROD-Card Controls".
            appConfig.smileProdFlavor -> appConfig.applyEnvironmentConfig(
                context, SmileProdConfig.INSTANCE, "Smile PROD-Card Controls",
            )

            // Smile UAT applies Retail74Config, matching the "Smile UAT-Card Controls" entry. This
            // method references the configs directly, so changing a pairing in buildEnvironmentMap
            // does not change what is applied here.
            appConfig.smileUatFlavor -> appConfig.applyEnvironmentConfig(
                context, Retail74Config.INSTANCE, "Smile UAT-Card Controls",
            )
        }
    }

    /** Persists the selected environment name to SharedPreferences. */
    fun saveEnvironment(environment: String) {
        // The name is stored as given, without checking it against the registry, under the
        // "environment_config" key that setUserId writes.
        sharedPreferences.setUserId(environment)
    }

    // ── Private Initializer ───────────────────────────────────────────────────

    private fun buildEnvironmentMap(): Map<String, EnvironmentConfig> = mapOf(

        // ── Coop • SIM Swap ───────────────────────────────────────────────────
        "Coop UAT-SIM Swap" to TestV4NoCrdConfig.INSTANCE,
        "Coop OAT-SIM Swap" to Retail20ApplyConfig.INSTANCE,
        "Coop PERF-SIM Swap" to Retail60ApplyConfig.INSTANCE,
        "Coop Prod Behind Banners-SIM Swap" to MrtV4Config.INSTANCE,
        "Coop Prod-SIM Swap" to CoopRetailV4Config.instance,

        // ── Coop • Card Controls ──────────────────────────────────────────────
        "Coop UAT-Card Controls" to TestV5Config.INSTANCE,
        "Coop OAT-Card Controls" to Retail20Config.INSTANCE,
        "Coop PERF-Card Controls" to Retail60Config.INSTANCE,
        "Coop PROD behind banner-Card Controls" to MrtConfig.INSTANCE,
        "Coop PROD-Card Controls" to CoopRetailConfig.instance,

        // ── Coop • Device Detection ───────────────────────────────────────────
        "Coop UAT-Device Detection" to TestV4Config.INSTANCE,
        "Coop OAT-Device Detection" to Retail20NoCrdConfig.INSTANCE,
        "Coop PERF-Device Detection" to Retail60NoCrdConfig.INSTANCE,
        "Coop Prod Behind Banners-Device Detection" to MrtNoCrdConfig.INSTANCE,
        "Coop Prod-Device Detection" to CoopRetailAltConfig.instance,

        // ── Coop • Onboarding ─────────────────────────────────────────────────
        "Coop UAT-Onboarding" to TestV5CrdConfig.INSTANCE,
        "Coop OAT-Onboarding" to Retail20CrdConfig.INSTANCE,
        "Coop PERF-Onboarding" to Retail60CrdConfig.INSTANCE,
        "Coop PROD behind banner-Onboarding" to MrtCrdConfig.INSTANCE,

        // ── Coop • Local / Mule ───────────────────────────────────────────────
        "Coop Local - SCO Franchise" to LocalhostConfig.INSTANCE,
        "Coop Mule - SCO Franchise" to DevClusterConfig.INSTANCE,

        // ── Coop • Standing Orders ────────────────────────────────────────────
        "Coop UAT-Standing Orders" to TestV5MmConfig.INSTANCE,
        "Coop OAT-Standing Orders" to Retail20MmConfig.INSTANCE,
        "Coop PERF-Standing Orders" to Retail60MmConfig.INSTANCE,
        "Coop Prod Behind Banners-Standing Orders" to MrtV5Config.INSTANCE,
        "Coop Prod-Standing Orders" to CoopRetailMobileMoneyConfig.instance,

        // ── Smile • SIM Swap ──────────────────────────────────────────────────
        "Smile UAT-SIM Swap" to Retail74V4BareConfig.INSTANCE,
        "Smile OAT-SIM Swap" to Retail20V4Config.INSTANCE,
        "Smile PERF-SIM Swap" to Retail60V4BareConfig.INSTANCE,
        "Smile Prod Behind Banners-SIM Swap" to RetailMrtV4BareConfig.INSTANCE,
        "Smile Prod-SIM Swap" to SmileV4Config.INSTANCE,

        // ── Smile • Card Controls ─────────────────────────────────────────────
        "Smile UAT-Card Controls" to Retail74Config.INSTANCE,
        "Smile OAT-Card Controls" to Retail20SmileConfig.INSTANCE,
        "Smile PERF-Card Controls" to Retail60SmileConfig.INSTANCE,
        "Smile PROD behind banner-Card Controls" to RetailMrtConfig.INSTANCE,
        "Smile PROD-Card Controls" to SmileProdConfig.INSTANCE,

        // ── Smile • Device Detection ──────────────────────────────────────────
        "Smile UAT-Device Detection" to Retail74BareConfig.INSTANCE,
        "Smile OAT-Device Detection" to Retail20BareConfig.INSTANCE,
        "Smile PERF-Device Detection" to Retail60BareConfig.INSTANCE,
        "Smile Prod Behind Banners-Device Detection" to RetailMrtBareConfig.INSTANCE,
        "Smile Prod-Device Detection" to SmileObrConfig.INSTANCE,

        // ── Smile • Onboarding ────────────────────────────────────────────────
        "Smile UAT-Onboarding" to Retail74AltConfig.INSTANCE,
        "Smile OAT-Onboarding" to Retail20AltConfig.INSTANCE,
        "Smile PERF-Onboarding" to Retail60AltConfig.INSTANCE,
        "Smile PROD behind banner-Onboarding" to RetailMrtAltConfig.INSTANCE,

        // ── Smile • Standing Orders ───────────────────────────────────────────
        "Smile UAT-Standing Orders" to Retail74MmConfig.INSTANCE,
        "Smile OAT-Standing Orders" to Retail20SmileMmConfig.INSTANCE,
        "Smile PERF-Standing Orders" to Retail60SmileMmConfig.INSTANCE,
        "Smile Prod Behind Banners-Standing Orders" to RetailMrtMmConfig.INSTANCE,
        "Smile Prod-Standing Orders" to SmileMmConfig.INSTANCE,
    )
}
