/*
 * Reads two required navigation arguments from a Bundle into a private map: a non-null passcode
 * string and the previous analytics page name. fromBundle is the only way to build an instance and
 * throws unless both keys are present. The getters and the value-based equals, hashCode and
 * toString all read back from that map.
 */
package biometric;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

public class SetUpBiometricsFragmentArgs {
    private final HashMap arguments = new HashMap();

    private SetUpBiometricsFragmentArgs(){}

    public static SetUpBiometricsFragmentArgs fromBundle(Bundle bundle) {
        SetUpBiometricsFragmentArgs __result = new SetUpBiometricsFragmentArgs();
        // Sets the class loader so that bundle.get can unmarshal a Parcelable or Serializable page
        // name.
        bundle.setClassLoader(SetUpBiometricsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("passcodeValue")) {
            String passcodeValue;
            passcodeValue = bundle.getString("passcodeValue");
            // A key that is present but holds null is rejected separately from a missing key, with
            // its own message.
            if (passcodeValue == null) {
                throw new IllegalArgumentException("Argument \"passcodeValue\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("passcodeValue", passcodeValue);
        } else {
            throw new IllegalArgumentException("Required argument \"passcodeValue\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previousPageName")) {
            AnalyticsPageName previousPageName;
            // This check depends only on the AnalyticsPageName type, not on the bundle contents.
            // Unlike the passcode, a null page name is accepted and stored.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                previousPageName = (com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName) bundle.get("previousPageName");
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getPasscodeValue() {
        return (String) arguments.get("passcodeValue");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SetUpBiometricsFragmentArgs that = (SetUpBiometricsFragmentArgs) object;
        // Presence is compared before the values, because get returns null both for a missing key
        // and for a key holding null.
        if (arguments.containsKey("passcodeValue") != that.arguments.containsKey("passcodeValue")) {
            return false;
        }
        if (getPasscodeValue() != null ? !getPasscodeValue().equals(that.getPasscodeValue()) : that.getPasscodeValue() != null) {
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
        int result = 1;
        // Combines the values with multiplier 31, counting null as 0; if both values are null the
        // result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getPasscodeValue() != null ? getPasscodeValue().hashCode() : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SetUpBiometricsFragmentArgs{"
                + "passcodeValue=" + getPasscodeValue()
                + ", previousPageName=" + getPreviousPageName()
                + "}";
    }
}
