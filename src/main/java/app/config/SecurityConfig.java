/*
 * Immutable value holding two feature flags, enableScreenSecurity and enableTalratia, which the
 * constructor fixes and the getters read back. equals, hashCode and toString all use both flags,
 * so instances with the same pair are equal and hash alike.
 */
package app.config;

/**
 * Security feature configuration.
 */
public final class SecurityConfig {

    private final boolean enableScreenSecurity;

    private final boolean enableTalratia;

    public SecurityConfig(boolean enableScreenSecurity, boolean enableTalratia) {
        this.enableScreenSecurity = enableScreenSecurity;
        this.enableTalratia = enableTalratia;
    }

    public final boolean getEnableScreenSecurity() {
        return enableScreenSecurity;
    }

    public final boolean getEnableTalratia() {
        return enableTalratia;
    }

    @Override
    public String toString() {
        return "SecurityConfig(enableScreenSecurity=" + enableScreenSecurity + ", enableTalratia=" + enableTalratia
                + ")";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so both flags true yields 1231
        // * 31 + 1231 = 39392.
        int result = Boolean.hashCode(enableScreenSecurity);
        result = result * 31 + Boolean.hashCode(enableTalratia);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof here admits only SecurityConfig itself.
        if (!(other instanceof SecurityConfig)) {
            return false;
        }
        SecurityConfig that = (SecurityConfig) other;
        if (enableScreenSecurity != that.enableScreenSecurity) {
            return false;
        }
        return enableTalratia == that.enableTalratia;
    }
}
