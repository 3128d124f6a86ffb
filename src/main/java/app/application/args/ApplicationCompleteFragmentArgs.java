/*
 * Wraps a navigation argument Bundle holding a required boolean cancelledApplication and a
 * required AnalyticsPageName previousPageName. Instances come only from fromBundle, which checks
 * both keys in that order and copies their values into a private map. The getters, equals,
 * hashCode and toString all read that map.
 */
package app.application.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

public class ApplicationCompleteFragmentArgs {
    /**
     * Filled only by fromBundle, which either stores both keys or throws, so every instance holds
     * both.
     */
    private final HashMap arguments;

    private ApplicationCompleteFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * cancelledApplication is checked first, so a bundle missing both keys reports that one.
     * previousPageName is stored without a null check, so it may be null.
     */
    public static ApplicationCompleteFragmentArgs fromBundle(Bundle bundle) {
        ApplicationCompleteFragmentArgs applicationCompleteFragmentArgs = new ApplicationCompleteFragmentArgs();
        // Set before bundle.get so that a Parcelable or Serializable AnalyticsPageName is rebuilt
        // with this class's loader.
        bundle.setClassLoader(ApplicationCompleteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cancelledApplication")) {
            applicationCompleteFragmentArgs.arguments.put("cancelledApplication", Boolean.valueOf(bundle.getBoolean("cancelledApplication")));
            if (bundle.containsKey("previousPageName")) {
                // Both tests use a fixed class, so the result is the same on every call.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    applicationCompleteFragmentArgs.arguments.put("previousPageName", (AnalyticsPageName) bundle.get("previousPageName"));
                    return applicationCompleteFragmentArgs;
                }
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"cancelledApplication\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes without a null check, because fromBundle always stores a Boolean under this key.
     */
    public boolean getCancelledApplication() {
        return ((Boolean) this.arguments.get("cancelledApplication")).booleanValue();
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApplicationCompleteFragmentArgs applicationCompleteFragmentArgs = (ApplicationCompleteFragmentArgs) obj;
        // Returns false if either key's presence differs or the booleans differ. The page names
        // are then compared, with null equal only to null.
        if (this.arguments.containsKey("cancelledApplication") != applicationCompleteFragmentArgs.arguments.containsKey("cancelledApplication") || getCancelledApplication() != applicationCompleteFragmentArgs.getCancelledApplication() || this.arguments.containsKey("previousPageName") != applicationCompleteFragmentArgs.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() == null ? applicationCompleteFragmentArgs.getPreviousPageName() == null : getPreviousPageName().equals(applicationCompleteFragmentArgs.getPreviousPageName())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: true with a null page name gives (1 + 31) * 31 + 0 = 992, and false gives 31 *
        // 31 = 961.
        return (((getCancelledApplication() ? 1 : 0) + 31) * 31) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    }

    public String toString() {
        return "ApplicationCompleteFragmentArgs{cancelledApplication=" + getCancelledApplication() + ", previousPageName=" + getPreviousPageName() + "}";
    }
}
