package app.common;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.meldenia.coopcore.model.ProfileAndSettingsListModel;
import com.meldenia.coopcore.model.SavingsProductsListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.ApiGroupConfig;
import app.config.EnvironmentConfig;
import app.config.GeneralConfig;
import net.swiftzer.semver.SemVer;

/**
 * Process-wide configuration: the build values that MainApplication hands over in applyBuildConfig, and the
 * values of the environment chosen through applyEnvironmentConfig (base URL, theme, API groups, feature flags).
 * When the system property {@code bank.baseUrl} is set, every base URL points there instead.
 */
public final class AppConfig {

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final AppConfig instance = new AppConfig();

    /** The translations file that I18Provider wrote last; its "preferences" section is read by TranslationManager. */
    public static File cacheDirectory;
    private static File cmsFile;

    private final String coopFlavor = "coop";
    private final String smileFlavor = "examplebank";
    private final String coopProdFlavor = "coop_prod";
    private final String coopUatFlavor = "lender_uat";
    private final String smileProdFlavor = "examplebank_prod";
    private final String smileUatFlavor = "brand_uat";

    private Context context;
    private String flavor = "";
    private String versionName = "";
    private int versionCode;
    private String oryAdminBaseUrl = "";
    private String oryPublicAuthUrl = "";
    private String productFlavor = "";
    private List<String> emailOtpWhitelist = new ArrayList<>();
    private String localeCode = "";
    private EnvironmentConfig environmentConfig;
    private String environmentName = "";
    private SavingsProductsListModel savingsProducts;
    private ProfileAndSettingsListModel profileAndSettings;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static File preferencesFile() {
        return cacheDirectory;
    }

    /** The common-content file that CMSMobileContentProvider cached last. */
    public static File commonContentFile() {
        return cmsFile;
    }

    public static void setCmsFile(File file) {
        cmsFile = file;
    }

    public static final class Companion {
        private Companion() {
        }

        public AppConfig getInstance() {
            return instance;
        }

        public AppConfig getAppConfig() {
            return instance;
        }
    }

    /** Build values; the whitelist is comma-separated. */
    public void applyBuildConfig(Context context, String flavor, String versionName, int versionCode,
            String oryAdminBaseUrl, String oryPublicAuthUrl, String productFlavor, String emailOtpWhitelist) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.flavor = flavor;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.oryAdminBaseUrl = localHost(oryAdminBaseUrl);
        this.oryPublicAuthUrl = localHost(oryPublicAuthUrl);
        this.productFlavor = productFlavor;
        this.emailOtpWhitelist = new ArrayList<>(Arrays.asList(emailOtpWhitelist.split(",")));
    }

    /** Makes the given environment the live one; its base URL becomes environmentName. */
    public void applyEnvironmentConfig(Context context, EnvironmentConfig environmentConfig, String name) {
        if (this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        this.environmentConfig = environmentConfig;
        GeneralConfig general = environmentConfig.getGeneralConfig();
        String override = System.getProperty("bank.baseUrl");
        environmentName = override != null && !override.isEmpty() ? override : general.getBaseUrl();
        oryAdminBaseUrl = localHost(general.getOryProxyAdminBaseURL());
        oryPublicAuthUrl = localHost(general.getOryProxyPublicAuthURL());
    }

    /** Replaces the scheme and host of url with the bank.baseUrl setting, when that is set. */
    public static String localHost(String url) {
        String override = System.getProperty("bank.baseUrl");
        if (override == null || override.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        return override.replaceAll("/+$", "") + rest;
    }

    /** Sets FLAG_SECURE on the window when the environment's screen security is on. */
    public void applyScreenSecurity(Window window) {
        if (window == null) {
            return;
        }
        if (environmentConfig == null || environmentConfig.getSecurityConfig().getEnableScreenSecurity()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private GeneralConfig general() {
        return environmentConfig != null ? environmentConfig.getGeneralConfig() : new GeneralConfig();
    }

    public Context getContext() {
        return context;
    }

    public boolean isContextInitialized() {
        return context != null;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    public String getTheme() {
        return general().getTheme();
    }

    /** The brand sent as the client context's brand. */
    public String getClientId() {
        return getTheme();
    }

    public String getClientIdentifier() {
        return getTheme();
    }

    public String getFlavor() {
        return flavor;
    }

    public String getCoopFlavor() {
        return coopFlavor;
    }

    public String getPrimaryFlavor() {
        return coopFlavor;
    }

    public String getTridentFlavor() {
        return coopFlavor;
    }

    public String getBrandFlavor() {
        return coopFlavor;
    }

    public String getSmileFlavor() {
        return smileFlavor;
    }

    public String getSecondaryFlavor() {
        return smileFlavor;
    }

    public String getCoopProdFlavor() {
        return coopProdFlavor;
    }

    public String getCoopUatFlavor() {
        return coopUatFlavor;
    }

    public String getSmileProdFlavor() {
        return smileProdFlavor;
    }

    public String getSmileUatFlavor() {
        return smileUatFlavor;
    }

    public String getProductFlavor() {
        return productFlavor;
    }

    /** The path of the open-banking app links that carry a login challenge. */
    public String getAppLinksPath() {
        return general().getAppLinksPath();
    }

    public String getVersionName() {
        return versionName;
    }

    public int getBuildType() {
        return versionCode;
    }

    /** The version name as a semantic version, or null when it is not one. */
    public SemVer getVersionInfo() {
        try {
            return SemVer.parse(versionName);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public List<String> getEmailOtpWhitelist() {
        return emailOtpWhitelist;
    }

    public String getOryAdminBaseUrl() {
        return oryAdminBaseUrl;
    }

    public String getOryPublicAuthUrl() {
        return oryPublicAuthUrl;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    /** Firebase (messaging, analytics) is on for the environment. */
    public boolean getIsNativeLoginEnabled() {
        return environmentConfig != null && environmentConfig.getFirebaseConfig().getFirebaseEnabled();
    }

    /** Adobe (analytics, target, messaging) is on for the environment. */
    public boolean getIsBiometricsEnabled() {
        return environmentConfig != null && environmentConfig.getAdobeConfig().getAdobeEnabled();
    }

    public boolean getBiometricsEnabled() {
        return getIsBiometricsEnabled();
    }

    /** Adobe analytics runs in test mode (a mock manager). */
    public boolean isSslPinningEnabled() {
        return environmentConfig != null && environmentConfig.getAdobeConfig().getUseAnalyticsTestMode();
    }

    /** Adobe target banners come from the bundled asset. */
    public boolean isPinEnabled() {
        return environmentConfig != null && environmentConfig.getAdobeConfig().getBannerUseLocalDataSource();
    }

    /** Prefix of the Adobe target mbox names. */
    public String getResourceBaseUrl() {
        return environmentConfig != null ? environmentConfig.getAdobeConfig().getBannerBoxName() : "";
    }

    public String getApplicationId() {
        return environmentConfig != null ? environmentConfig.getAdobeConfig().getAdobeAppId() : "";
    }

    /** Data comes from the bundled assets instead of the network. */
    public boolean isAnalyticsEnabled() {
        return general().getUseLocalDataSource();
    }

    /** Franchise data comes from the bundled stub assets. */
    public boolean isDebugMode() {
        return general().getFranchiseLocalStubData();
    }

    public ApiGroupConfig getPrimaryApiConfig() {
        return general().getXRMBAPI();
    }

    public ApiGroupConfig getSecondaryApiConfig() {
        return general().getXRMBObrAPI();
    }

    public ApiGroupConfig getTertiaryApiConfig() {
        return general().getXUserAPI();
    }

    public ApiGroupConfig getQuaternaryApiConfig() {
        return general().getXRMBWelveMexAPI();
    }

    public ApiGroupConfig getQuinaryApiConfig() {
        return general().getXRMBMmAPI();
    }

    public String getCommonContentFile() {
        return cmsFile != null ? cmsFile.getPath() : null;
    }

    public SavingsProductsListModel getSavingsProducts() {
        return savingsProducts;
    }

    public void setSavingsProducts(SavingsProductsListModel savingsProducts) {
        this.savingsProducts = savingsProducts;
    }

    public ProfileAndSettingsListModel getProfileAndSettings() {
        return profileAndSettings;
    }

    public void setProfileAndSettings(ProfileAndSettingsListModel profileAndSettings) {
        this.profileAndSettings = profileAndSettings;
    }
}
