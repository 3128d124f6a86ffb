/*
 * Reads the five arguments of a verification-code screen out of a Bundle and exposes them through
 * typed getters. fromBundle is the only way to build an instance. It copies each argument into the
 * values map under its own key, and it throws when a key is absent. It also throws when the value
 * is null for the two strings or for verificationMethod. The getters cast values back out of that
 * map, and equals, hashCode and toString all read through the getters, so all three cover the same
 * five fields.
 */
package app.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.VerificationCodeMethodEnum;

import java.io.Serializable;
import java.util.HashMap;

public class InputVerificationCodeFragmentArgs {
    /**
     * Keyed by the argument names used in fromBundle. fromBundle puts all five keys, and
     * previousPageName may map to null.
     */
    private final HashMap values;

    @NonNull
    public static InputVerificationCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InputVerificationCodeFragmentArgs __result = new InputVerificationCodeFragmentArgs();
        // Sets the class loader before any get call, so Parcelable or Serializable values such as
        // the enum and page name are unmarshalled with this app's classes.
        bundle.setClassLoader(InputVerificationCodeFragmentArgs.class.getClassLoader());
        // The boolean has no default, so a bundle without this key is rejected instead of silently
        // reading false.
        if (bundle.containsKey("isEmailSelected")) {
            boolean isEmailSelected = bundle.getBoolean("isEmailSelected");
            __result.values.put("isEmailSelected", isEmailSelected);
        } else {
            throw new IllegalArgumentException("Required argument \"isEmailSelected\" is missing and does not have an android:defaultValue");
        }
        // The key must be present and the value non-null; an empty string is accepted as is.
        if (bundle.containsKey("emailAddress")) {
            String emailAddress;
            emailAddress = bundle.getString("emailAddress");
            if (emailAddress != null) {
                __result.values.put("emailAddress", emailAddress);
            } else {
                throw new IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mobilePhone")) {
            String mobilePhone;
            mobilePhone = bundle.getString("mobilePhone");
            if (mobilePhone != null) {
                __result.values.put("mobilePhone", mobilePhone);
            } else {
                throw new IllegalArgumentException("Argument \"mobilePhone\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mobilePhone\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("verificationMethod")) {
            // This test depends only on the declared class, so the same branch is taken on every
            // call.
            if (Parcelable.class.isAssignableFrom(VerificationCodeMethodEnum.class) || Serializable.class.isAssignableFrom(VerificationCodeMethodEnum.class)) {
                // A stored value of another type makes this cast throw ClassCastException.
                VerificationCodeMethodEnum verificationMethod = (VerificationCodeMethodEnum) bundle.get("verificationMethod");
                if (verificationMethod == null) {
                    throw new IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("verificationMethod", verificationMethod);
            } else {
                throw new UnsupportedOperationException(VerificationCodeMethodEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"verificationMethod\" is missing and does not have an android:defaultValue");
        }
        // Unlike the other object arguments, the key is required here but a null value is stored
        // as null, so getPreviousPageName() can return null.
        if (bundle.containsKey("previousPageName")) {
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
                __result.values.put("previousPageName", previousPageName);
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Private, so instances come only from fromBundle and always hold every key.
     */
    private InputVerificationCodeFragmentArgs() {
        this.values = new HashMap();
    }

    public boolean isEmailSelected() {
        // Unboxing relies on the key being set, which fromBundle guarantees; a missing key would
        // throw NullPointerException here.
        return (boolean) this.values.get("isEmailSelected");
    }

    @NonNull
    public String getEmailAddress() {
        return (String) this.values.get("emailAddress");
    }

    @NonNull
    public String getMobilePhone() {
        return (String) this.values.get("mobilePhone");
    }

    @NonNull
    public VerificationCodeMethodEnum getVerificationMethod() {
        return (VerificationCodeMethodEnum) this.values.get("verificationMethod");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) this.values.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InputVerificationCodeFragmentArgs that = (InputVerificationCodeFragmentArgs) object;
        // For instances built by fromBundle the key-presence checks always agree, so the value
        // comparisons decide the result.
        if (this.values.containsKey("isEmailSelected") != that.values.containsKey("isEmailSelected")) {
            return false;
        }
        if (isEmailSelected() != that.isEmailSelected()) {
            return false;
        }
        if (this.values.containsKey("emailAddress") != that.values.containsKey("emailAddress")) {
            return false;
        }
        if (getEmailAddress() != null ? !getEmailAddress().equals(that.getEmailAddress()) : that.getEmailAddress() != null) {
            return false;
        }
        if (this.values.containsKey("mobilePhone") != that.values.containsKey("mobilePhone")) {
            return false;
        }
        if (getMobilePhone() != null ? !getMobilePhone().equals(that.getMobilePhone()) : that.getMobilePhone() != null) {
            return false;
        }
        if (this.values.containsKey("verificationMethod") != that.values.containsKey("verificationMethod")) {
            return false;
        }
        if (getVerificationMethod() != null ? !getVerificationMethod().equals(that.getVerificationMethod()) : that.getVerificationMethod() != null) {
            return false;
        }
        if (this.values.containsKey("previousPageName") != that.values.containsKey("previousPageName")) {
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
        // Uses the multiply-by-31 scheme over the same fields equals compares, so equal instances
        // hash equally. For example, isEmailSelected true with every other term 0 gives 32, 992,
        // 30752, 953312, then 29552672.
        result = 31 * result + (isEmailSelected() ? 1 : 0);
        result = 31 * result + (getEmailAddress() != null ? getEmailAddress().hashCode() : 0);
        result = 31 * result + (getMobilePhone() != null ? getMobilePhone().hashCode() : 0);
        result = 31 * result + (getVerificationMethod() != null ? getVerificationMethod().hashCode() : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InputVerificationCodeFragmentArgs{" +
                "isEmailSelected=" + isEmailSelected() +
                ", emailAddress=" + getEmailAddress() +
                ", mobilePhone=" + getMobilePhone() +
                ", verificationMethod=" + getVerificationMethod() +
                ", previousPageName=" + getPreviousPageName() +
                "}";
    }
}
