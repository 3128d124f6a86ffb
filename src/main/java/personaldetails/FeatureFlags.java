/*
 * Feature switch whose isEnabled returns true unconditionally.
 */
package personaldetails;

public final class FeatureFlags {

	public static boolean isEnabled() {
		return true;
	}
}
