/*
 * Parses the passcode screen's navigation arguments from a Bundle into a name-to-value map and
 * exposes them through typed getters. fromBundle fills all five keys: three flags default to false
 * and the new passcode text defaults to an empty string when absent, while previousPageName must
 * be present. equals, hashCode and toString read the same five values, so two instances built from
 * equal bundles compare equal.
 */
package app.passcode;

import android.os.Bundle;

import java.util.HashMap;

public class PassCodeFragmentArgs {

    /**
     * Raw map keyed by argument name; because fromBundle always puts all five keys, the getters'
     * unboxing casts never meet a missing entry.
     */
    private final HashMap arguments;

    /**
     * Private so that instances come only from fromBundle.
     */
    private PassCodeFragmentArgs() {
        arguments = new HashMap();
    }

    public static PassCodeFragmentArgs fromBundle(Bundle bundle) {
        PassCodeFragmentArgs passCodeFragmentArgs = new PassCodeFragmentArgs();
        // Set before any read so that values in the bundle resolve with this class's loader.
        bundle.setClassLoader(PassCodeFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("fromMySettingsPage")) {
            passCodeFragmentArgs.arguments.put("fromMySettingsPage", bundle.getBoolean("fromMySettingsPage"));
        } else {
            passCodeFragmentArgs.arguments.put("fromMySettingsPage", false);
        }

        if (bundle.containsKey("isNewPasscode")) {
            passCodeFragmentArgs.arguments.put("isNewPasscode", bundle.getBoolean("isNewPasscode"));
        } else {
            passCodeFragmentArgs.arguments.put("isNewPasscode", false);
        }

        if (bundle.containsKey("isConfirmPasscode")) {
            passCodeFragmentArgs.arguments.put("isConfirmPasscode", bundle.getBoolean("isConfirmPasscode"));
        } else {
            passCodeFragmentArgs.arguments.put("isConfirmPasscode", false);
        }

        // An absent key yields an empty string, but a key present with a null value is rejected,
        // so the getter never returns null.
        if (bundle.containsKey("newPasscodeValue")) {
            String newPasscodeValue = bundle.getString("newPasscodeValue");
            if (newPasscodeValue == null) {
                throw new IllegalArgumentException("Argument \"newPasscodeValue\" is marked as non-null but was passed a null value.");
            }
            passCodeFragmentArgs.arguments.put("newPasscodeValue", newPasscodeValue);
        } else {
            passCodeFragmentArgs.arguments.put("newPasscodeValue", "");
        }

        // There is no null check here: a present key holding null is stored as null, while a
        // missing key throws.
        if (bundle.containsKey("previousPageName")) {
            String previousPageName = bundle.getString("previousPageName");
            passCodeFragmentArgs.arguments.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }

        return passCodeFragmentArgs;
    }

    public boolean getFromMySettingsPage() {
        // Unboxes the stored Boolean; fromBundle always sets this key.
        return (boolean) arguments.get("fromMySettingsPage");
    }

    public boolean getIsConfirmPasscode() {
        return (boolean) arguments.get("isConfirmPasscode");
    }

    public boolean getIsNewPasscode() {
        return (boolean) arguments.get("isNewPasscode");
    }

    public String getNewPasscodeValue() {
        return (String) arguments.get("newPasscodeValue");
    }

    public String getPreviousPageName() {
        return (String) arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        PassCodeFragmentArgs that = (PassCodeFragmentArgs) object;
        // Key presence always matches for instances from fromBundle, so the value checks below
        // decide the result.
        if (arguments.containsKey("fromMySettingsPage") != that.arguments.containsKey("fromMySettingsPage")) {
            return false;
        }
        if (getFromMySettingsPage() != that.getFromMySettingsPage()) {
            return false;
        }
        if (arguments.containsKey("isNewPasscode") != that.arguments.containsKey("isNewPasscode")) {
            return false;
        }
        if (getIsNewPasscode() != that.getIsNewPasscode()) {
            return false;
        }
        if (arguments.containsKey("isConfirmPasscode") != that.arguments.containsKey("isConfirmPasscode")) {
            return false;
        }
        if (getIsConfirmPasscode() != that.getIsConfirmPasscode()) {
            return false;
        }
        if (arguments.containsKey("newPasscodeValue") != that.arguments.containsKey("newPasscodeValue")) {
            return false;
        }
        // Null-safe comparison: the values are equal when both are null or when equals holds.
        if (getNewPasscodeValue() != null ? !getNewPasscodeValue().equals(that.getNewPasscodeValue()) : that.getNewPasscodeValue() != null) {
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
        // Each value is folded in with the multiplier 31. With all flags false, an empty new
        // passcode and a null page name, 1 becomes 31, 961, 29791, then 923521 and 28629151, since
        // both strings add 0.
        result = 31 * result + (getFromMySettingsPage() ? 1 : 0);
        result = 31 * result + (getIsNewPasscode() ? 1 : 0);
        result = 31 * result + (getIsConfirmPasscode() ? 1 : 0);
        result = 31 * result + (getNewPasscodeValue() != null ? getNewPasscodeValue().hashCode() : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PassCodeFragmentArgs{" +
                "fromMySettingsPage=" + getFromMySettingsPage() +
                ", isNewPasscode=" + getIsNewPasscode() +
                ", isConfirmPasscode=" + getIsConfirmPasscode() +
                ", newPasscodeValue=" + getNewPasscodeValue() +
                ", previousPageName=" + getPreviousPageName() +
                "}";
    }
}
