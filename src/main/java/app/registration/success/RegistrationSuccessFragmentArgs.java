/*
 * Extracts the two required arguments of the registration-success screen from a Bundle and serves
 * them through typed getters. fromBundle is the only way to build an instance. It throws when
 * either key is absent or when the passcode string is null, but the page name may be stored as
 * null. equals, hashCode and toString all read the same two values through the getters.
 */
package app.registration.success;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

public class RegistrationSuccessFragmentArgs {
    /**
     * Holds passcodeValue and previousPageName after fromBundle; the getters cast the entries back
     * to their types.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private RegistrationSuccessFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static RegistrationSuccessFragmentArgs fromBundle(Bundle bundle) {
        RegistrationSuccessFragmentArgs __result = new RegistrationSuccessFragmentArgs();
        // Set before bundle.get, so a parcelled or serialized page-name object is read with this
        // class's loader.
        bundle.setClassLoader(RegistrationSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("passcodeValue")) {
            String passcodeValue;
            passcodeValue = bundle.getString("passcodeValue");
            if (passcodeValue == null) {
                throw new IllegalArgumentException("Argument \"passcodeValue\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("passcodeValue", passcodeValue);
        } else {
            throw new IllegalArgumentException("Required argument \"passcodeValue\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previousPageName")) {
            AnalyticsPageName previousPageName;
            // Checks at runtime that the page-name type can travel in a Bundle. If it cannot, the
            // read fails with UnsupportedOperationException rather than with a cast error.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                // The untyped get is followed by a cast, so a value of another type under this key
                // throws ClassCastException, and a null value is stored as it is.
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

    @SuppressWarnings("unchecked")
    public String getPasscodeValue() {
        return (String) arguments.get("passcodeValue");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RegistrationSuccessFragmentArgs that = (RegistrationSuccessFragmentArgs) object;
        // For each field, key presence is checked before value equality. After fromBundle both
        // keys always exist, so the result rests on the null-safe value comparisons.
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Folds the two values with multiplier 31 in the same order as equals; a null value adds
        // 0, so equal instances give equal hashes.
        result = 31 * result + (getPasscodeValue() != null ? getPasscodeValue().hashCode() : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints both values through the getters; a null page name shows as the text null.
        return "RegistrationSuccessFragmentArgs{" +
                "passcodeValue=" + getPasscodeValue() +
                ", previousPageName=" + getPreviousPageName() +
                "}";
    }



}
