/*
 * Reads and holds four navigation arguments, unpacked from a Bundle: emailAddress, mobilePhone,
 * previousPageName and verificationMethod. fromBundle validates them strictly in that order. It
 * stores each one in a name-keyed map before checking the next. It throws on the first missing
 * key, rejected null or unsupported type, so a partly filled object never escapes. Getters cast
 * map entries back, and equals, hashCode and toString are built from the getters.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.VerificationCodeMethodEnum;

import java.io.Serializable;
import java.util.HashMap;

public class ChooseVerificationMethodFragmentArgs {
    /**
     * Raw map from argument name to value, filled only by fromBundle; a getter returns null when
     * its key is absent.
     */
    private final HashMap arguments;

    private ChooseVerificationMethodFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ChooseVerificationMethodFragmentArgs fromBundle(Bundle bundle) {
        ChooseVerificationMethodFragmentArgs chooseVerificationMethodFragmentArgs = new ChooseVerificationMethodFragmentArgs();
        // Set before any get so Parcelable or Serializable values can be unpacked with this
        // class's loader.
        bundle.setClassLoader(ChooseVerificationMethodFragmentArgs.class.getClassLoader());
        // Each required key must be present even if null; absence and a null value raise different
        // messages.
        if (!bundle.containsKey("emailAddress")) {
            throw new IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue");
        }
        // getString returns null both for a null value and for a non-String value under this key,
        // and either is rejected below.
        String emailAddress = bundle.getString("emailAddress");
        if (emailAddress != null) {
            chooseVerificationMethodFragmentArgs.arguments.put("emailAddress", emailAddress);
            // Reached only after emailAddress is accepted, so a bundle missing both reports
            // emailAddress first.
            if (!bundle.containsKey("mobilePhone")) {
                throw new IllegalArgumentException("Required argument \"mobilePhone\" is missing and does not have an android:defaultValue");
            }
            String mobilePhone = bundle.getString("mobilePhone");
            if (mobilePhone != null) {
                chooseVerificationMethodFragmentArgs.arguments.put("mobilePhone", mobilePhone);
                if (!bundle.containsKey("previousPageName")) {
                    throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    // previousPageName is stored without a null check, so getPreviousPageName may
                    // return null although the key is present.
                    chooseVerificationMethodFragmentArgs.arguments.put("previousPageName", (AnalyticsPageName) bundle.get("previousPageName"));
                    if (!bundle.containsKey("verificationMethod")) {
                        throw new IllegalArgumentException("Required argument \"verificationMethod\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(VerificationCodeMethodEnum.class) || Serializable.class.isAssignableFrom(VerificationCodeMethodEnum.class)) {
                        VerificationCodeMethodEnum verificationMethod = (VerificationCodeMethodEnum) bundle.get("verificationMethod");
                        // Only a non-null verificationMethod completes the object; this is the
                        // sole successful return.
                        if (verificationMethod != null) {
                            chooseVerificationMethodFragmentArgs.arguments.put("verificationMethod", verificationMethod);
                            return chooseVerificationMethodFragmentArgs;
                        }
                        // A present but null verificationMethod is rejected here instead of
                        // stored.
                        throw new IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.");
                    } else {
                        throw new UnsupportedOperationException(VerificationCodeMethodEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"mobilePhone\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Outermost else: a present but null emailAddress ends parsing before any other key is
            // read.
            throw new IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.");
        }
    }

    public String getEmailAddress() {
        return (String) this.arguments.get("emailAddress");
    }

    public String getMobilePhone() {
        return (String) this.arguments.get("mobilePhone");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    public VerificationCodeMethodEnum getVerificationMethod() {
        return (VerificationCodeMethodEnum) this.arguments.get("verificationMethod");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChooseVerificationMethodFragmentArgs chooseVerificationMethodFragmentArgs = (ChooseVerificationMethodFragmentArgs) obj;
        // For each argument, key presence is compared first and then values, treating two nulls as
        // equal.
        if (this.arguments.containsKey("emailAddress") != chooseVerificationMethodFragmentArgs.arguments.containsKey("emailAddress")) {
            return false;
        }
        if (getEmailAddress() != null) {
            if (!getEmailAddress().equals(chooseVerificationMethodFragmentArgs.getEmailAddress())) {
                return false;
            }
        } else if (chooseVerificationMethodFragmentArgs.getEmailAddress() != null) {
            return false;
        }
        if (this.arguments.containsKey("mobilePhone") != chooseVerificationMethodFragmentArgs.arguments.containsKey("mobilePhone")) {
            return false;
        }
        if (getMobilePhone() != null) {
            if (!getMobilePhone().equals(chooseVerificationMethodFragmentArgs.getMobilePhone())) {
                return false;
            }
        } else if (chooseVerificationMethodFragmentArgs.getMobilePhone() != null) {
            return false;
        }
        if (this.arguments.containsKey("previousPageName") != chooseVerificationMethodFragmentArgs.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() != null) {
            if (!getPreviousPageName().equals(chooseVerificationMethodFragmentArgs.getPreviousPageName())) {
                return false;
            }
        } else if (chooseVerificationMethodFragmentArgs.getPreviousPageName() != null) {
            return false;
        }
        if (this.arguments.containsKey("verificationMethod") != chooseVerificationMethodFragmentArgs.arguments.containsKey("verificationMethod")) {
            return false;
        }
        if (getVerificationMethod() != null) {
            if (!getVerificationMethod().equals(chooseVerificationMethodFragmentArgs.getVerificationMethod())) {
                return false;
            }
        } else if (chooseVerificationMethodFragmentArgs.getVerificationMethod() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's hash is folded in with a factor of 31, with 31 added to the first. Worked
        // example: emailAddress hashing to 1, mobilePhone to 2 and the other two null gives (1 +
        // 31) * 31 + 2 = 994. Then 994 * 31 = 30814, then 30814 * 31 = 955234. Large hashes wrap
        // around in int arithmetic.
        return ((((((((getEmailAddress() != null ? getEmailAddress().hashCode() : 0) + 31) * 31) + (getMobilePhone() != null ? getMobilePhone().hashCode() : 0)) * 31) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0)) * 31) + (getVerificationMethod() != null ? getVerificationMethod().hashCode() : 0));
    }

    public String toString() {
        // The string includes the full email address and phone number.
        return "ChooseVerificationMethodFragmentArgs{emailAddress=" + getEmailAddress() + ", mobilePhone=" + getMobilePhone() + ", previousPageName=" + getPreviousPageName() + ", verificationMethod=" + getVerificationMethod() + "}";
    }
}
