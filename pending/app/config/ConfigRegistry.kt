package app.config

import android.content.Context
import app.common.AppConfig
import app.common.SessionPreferences
import app.config2.CoopRetailAltConfig
import app.config2.CoopRetailConfig
import app.config2.CoopRetailMobileMoneyConfig
import app.config2.CoopRetailV4Config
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
import app.config4.Retail20SmileConfig
import app.config4.Retail20SmileMmConfig
import app.config4.Retail20V4Config
import app.config4.Retail60AltConfig
import app.config4.Retail60BareConfig
import app.config4.Retail60SmileConfig
import app.config4.Retail60SmileMmConfig
import app.config4.Retail60V4BareConfig
import app.config4.RetailMrtAltConfig
import app.config4.RetailMrtBareConfig
import app.config4.RetailMrtConfig
import app.config4.RetailMrtMmConfig
import app.config4.RetailMrtV4BareConfig
import config.smile.SmileMmConfig
import config.smile.SmileObrConfig
import config.smile.SmileProdConfig
import config.smile.SmileV4Config

/**
 * Maps environment names to [EnvironmentConfig] instances,
 * persists the selected environment and provides lookup helpers.
 */
class ConfigRegistry(private val sharedPreferences: SessionPreferences) {

    // ── Registry ──────────────────────────────────────────────────────────────

    private val environmentConfigs: Map<String, EnvironmentConfig> = buildEnvironmentMap()

    /** All Coop environment names */
    val coopEnvironments: List<String> = environmentConfigs.keys.toList().filter {
        // This filter runs during construction and reads environmentConfigs, so that property must
        // stay declared above this one. The list keeps the map's declaration order. In mapOf a
        // repeated key silently replaces the earlier entry.
        it.startsWith("Coop", ignoreCase = true)
    }

    /** All Smile environment names */
    val smileEnvironments: List<String> = environmentConfigs.keys.toList().filter {
        // The prefix match ignores case, but getEnvironmentConfig matches keys exactly. Keys mix
        // "PROD behind banner" and "Prod Behind Banners", so a near miss falls back to
        // TestV4NoCrdConfig, the same config as "Coop UAT-SIM Swap". A key with neither prefix
        // appears in neither list but still resolves.
        it.startsWith("Smile", ignoreCase = true)
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Returns the [EnvironmentConfig] for [environment], falling back to
     * [TestV4NoCrdConfig] when the key is unknown.
     */
    fun getEnvironmentConfig(environment: String): EnvironmentConfig =
        environmentConfigs[environment] ?: TestV4NoCrdConfig

    /**
     * Apply the card controls environment for [flavor] to the live [AppConfig] instance.
     */
    fun applyWelveMexForFlavor(context: Context, flavor: String) {
        // Each branch passes a config together with a registry key that maps to that same config,
        // for example TestV5Config with "Coop UAT-Card Controls". Keep the branches and the map in
        // step.
        val appConfig = AppConfig.getInstance()
        // Branches are compared against AppConfig's flavor values in order, so the first equal
        // value wins. A flavor that matches none changes nothing.
        when (flavor) {
            appConfig.coopProdFlavor -> appConfig.applyEnvironmentConfig(
                context, CoopRetailConfig.instance, "Coop PROD-Card Controls",
            )

            appConfig.coopUatFlavor -> appConfig.applyEnvironmentConfig(
                context, TestV5Config, "Coop UAT-Card Controls",
            )

            appConfig.smileProdFlavor -> appConfig.applyEnvironmentConfig(
                context, SmileProdConfig, "Smile PROD-Card Controls",
            )

            appConfig.smileUatFlavor -> appConfig.applyEnvironmentConfig(
                context, Retail74Config, "Smile UAT-Card Controls",
            )
        }
    }

    /** Persists the selected environment name to SharedPreferences. */
    fun saveEnvironment(environment: String) {
        // The name is stored as given, without checking it against the registry.
        sharedPreferences.setLocale(environment)
    }

    // ── Private Initializer ───────────────────────────────────────────────────

    private fun buildEnvironmentMap(): Map<String, EnvironmentConfig> = mapOf(

        // ── Coop • SIM Swap ───────────────────────────────────────────────────
        "Coop UAT-SIM Swap" to TestV4NoCrdConfig,
        "Coop OAT-SIM Swap" to Retail20ApplyConfig,
        "Coop PERF-SIM Swap" to Retail60ApplyConfig,
        "Coop Prod Behind Banners-SIM Swap" to MrtV4Config,
        "Coop Prod-SIM Swap" to CoopRetailV4Config.instance,

        // ── Coop • Card Controls ──────────────────────────────────────────────
        "Coop UAT-Card Controls" to TestV5Config,
        "Coop OAT-Card Controls" to Retail20Config,
        "Coop PERF-Card Controls" to Retail60Config,
        "Coop PROD behind banner-Card Controls" to MrtConfig,
        "Coop PROD-Card Controls" to CoopRetailConfig.instance,

        // ── Coop • Device Detection ───────────────────────────────────────────
        "Coop UAT-Device Detection" to TestV4Config,
        "Coop OAT-Device Detection" to Retail20NoCrdConfig,
        "Coop PERF-Device Detection" to Retail60NoCrdConfig,
        "Coop Prod Behind Banners-Device Detection" to MrtNoCrdConfig,
        "Coop Prod-Device Detection" to CoopRetailAltConfig.instance,

        // ── Coop • Onboarding ─────────────────────────────────────────────────
        "Coop UAT-Onboarding" to TestV5CrdConfig,
        "Coop OAT-Onboarding" to Retail20CrdConfig,
        "Coop PERF-Onboarding" to Retail60CrdConfig,
        "Coop PROD behind banner-Onboarding" to MrtCrdConfig,

        // ── Coop • Local / Mule ───────────────────────────────────────────────
        "Coop Local - SCO Franchise" to LocalhostConfig,
        "Coop Mule - SCO Franchise" to DevClusterConfig,

        // ── Coop • Standing Orders ────────────────────────────────────────────
        "Coop UAT-Standing Orders" to TestV5MmConfig,
        "Coop OAT-Standing Orders" to Retail20MmConfig,
        "Coop PERF-Standing Orders" to Retail60MmConfig,
        "Coop Prod Behind Banners-Standing Orders" to MrtV5Config,
        "Coop Prod-Standing Orders" to CoopRetailMobileMoneyConfig.instance,

        // ── Smile • SIM Swap ──────────────────────────────────────────────────
        "Smile UAT-SIM Swap" to Retail74V4BareConfig,
        "Smile OAT-SIM Swap" to Retail20V4Config,
        "Smile PERF-SIM Swap" to Retail60V4BareConfig,
        "Smile Prod Behind Banners-SIM Swap" to RetailMrtV4BareConfig,
        "Smile Prod-SIM Swap" to SmileV4Config,

        // ── Smile • Card Controls ─────────────────────────────────────────────
        "Smile UAT-Card Controls" to Retail74Config,
        "Smile OAT-Card Controls" to Retail20SmileConfig,
        "Smile PERF-Card Controls" to Retail60SmileConfig,
        "Smile PROD behind banner-Card Controls" to RetailMrtConfig,
        "Smile PROD-Card Controls" to SmileProdConfig,

        // ── Smile • Device Detection ──────────────────────────────────────────
        "Smile UAT-Device Detection" to Retail74BareConfig,
        "Smile OAT-Device Detection" to Retail20BareConfig,
        "Smile PERF-Device Detection" to Retail60BareConfig,
        "Smile Prod Behind Banners-Device Detection" to RetailMrtBareConfig,
        "Smile Prod-Device Detection" to SmileObrConfig,

        // ── Smile • Onboarding ────────────────────────────────────────────────
        "Smile UAT-Onboarding" to Retail74AltConfig,
        "Smile OAT-Onboarding" to Retail20AltConfig,
        "Smile PERF-Onboarding" to Retail60AltConfig,
        "Smile PROD behind banner-Onboarding" to RetailMrtAltConfig,

        // ── Smile • Standing Orders ───────────────────────────────────────────
        "Smile UAT-Standing Orders" to Retail74MmConfig,
        "Smile OAT-Standing Orders" to Retail20SmileMmConfig,
        "Smile PERF-Standing Orders" to Retail60SmileMmConfig,
        "Smile Prod Behind Banners-Standing Orders" to RetailMrtMmConfig,
        "Smile Prod-Standing Orders" to SmileMmConfig,
    )
}
