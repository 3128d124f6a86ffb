/*
 * Contract for a single on or off check reported by isEnabled.
 */
package app.common;

public interface FeatureToggle {
    boolean isEnabled();
}
