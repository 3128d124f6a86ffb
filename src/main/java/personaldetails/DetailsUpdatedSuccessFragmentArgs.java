/*
 * Parses the arguments of the details-updated success screen from a Bundle into a private map and
 * exposes them through typed getters. fromBundle is the only way to build an instance, and it
 * either stores both whichDetailsUpdated and previousPageName or throws, so every instance holds
 * both keys. Equality, hashing and toString are computed from the two stored values.
 */
package personaldetails;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

public class DetailsUpdatedSuccessFragmentArgs {
    private final HashMap arguments = new HashMap();

    private DetailsUpdatedSuccessFragmentArgs() {}

    @SuppressWarnings("unchecked")
    public static DetailsUpdatedSuccessFragmentArgs fromBundle(Bundle bundle) {
        DetailsUpdatedSuccessFragmentArgs __result = new DetailsUpdatedSuccessFragmentArgs();
        // Sets the class loader first so Parcelable or Serializable values of app classes can be
        // unmarshalled by the get calls below.
        bundle.setClassLoader(DetailsUpdatedSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("whichDetailsUpdated")) {
            String whichDetailsUpdated;
            whichDetailsUpdated = bundle.getString("whichDetailsUpdated");
            // A key that is present but holds a null string is rejected just like a missing key,
            // though with a different message.
            if (whichDetailsUpdated == null) {
                throw new IllegalArgumentException("Argument \"whichDetailsUpdated\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("whichDetailsUpdated", whichDetailsUpdated);
        } else {
            throw new IllegalArgumentException("Required argument \"whichDetailsUpdated\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previousPageName")) {
            AnalyticsPageName previousPageName;
            // This test looks only at the AnalyticsPageName type, so for a given build it either
            // always passes or always throws, whatever the bundle holds.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                // Unlike whichDetailsUpdated, a null page name is accepted; a value of another
                // type fails the cast with ClassCastException.
                previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    public String getWhichDetailsUpdated() {
        return (String) arguments.get("whichDetailsUpdated");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DetailsUpdatedSuccessFragmentArgs that = (DetailsUpdatedSuccessFragmentArgs) object;
        // Since fromBundle always stores both keys, these presence checks agree for any two
        // instances.
        if (arguments.containsKey("whichDetailsUpdated") != that.arguments.containsKey("whichDetailsUpdated")) {
            return false;
        }
        if (getWhichDetailsUpdated() != null ? !getWhichDetailsUpdated().equals(that.getWhichDetailsUpdated()) : that.getWhichDetailsUpdated() != null) {
            return false;
        }
        if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getWhichDetailsUpdated() != null ? getWhichDetailsUpdated().hashCode() : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailsUpdatedSuccessFragmentArgs{" +
                "whichDetailsUpdated=" + getWhichDetailsUpdated() +
                ", previousPageName=" + getPreviousPageName() +
                "}";
    }
}
