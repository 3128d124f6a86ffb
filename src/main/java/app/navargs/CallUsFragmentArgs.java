/*
 * Reads and holds two navigation arguments, inheritPage and verificationMethod, unpacked from a
 * Bundle. fromBundle checks each required key in turn and throws on the first one that is missing
 * or invalid. Accepted values go into a map keyed by argument name. The getters read that map back
 * with casts, and equals, hashCode and toString work from the getters.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;
import com.meldenia.coopcore.model.VerificationCodeMethodEnum;

import java.io.Serializable;
import java.util.HashMap;

public class CallUsFragmentArgs {
    /**
     * Raw map from argument name to value, filled only by fromBundle; getters cast their entries
     * and return null for absent keys.
     */
    private final HashMap arguments;

    private CallUsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static CallUsFragmentArgs fromBundle(Bundle bundle) {
        CallUsFragmentArgs callUsFragmentArgs = new CallUsFragmentArgs();
        // Setting this class's loader first lets the bundle unpack Parcelable or Serializable
        // values whose classes it would not otherwise find.
        bundle.setClassLoader(CallUsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("inheritPage")) {
            throw new IllegalArgumentException("Required argument \"inheritPage\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
            // Unlike verificationMethod, inheritPage is stored even when null.
            AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) bundle.get("inheritPage");
            callUsFragmentArgs.arguments.put("inheritPage", inheritPage);
            if (!bundle.containsKey("verificationMethod")) {
                throw new IllegalArgumentException("Required argument \"verificationMethod\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(VerificationCodeMethodEnum.class) || Serializable.class.isAssignableFrom(VerificationCodeMethodEnum.class)) {
                VerificationCodeMethodEnum verificationMethod = (VerificationCodeMethodEnum) bundle.get("verificationMethod");
                // A present but null verificationMethod is rejected with IllegalArgumentException
                // rather than stored.
                if (verificationMethod != null) {
                    callUsFragmentArgs.arguments.put("verificationMethod", verificationMethod);
                    return callUsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.");
            } else {
                throw new UnsupportedOperationException(VerificationCodeMethodEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public AnalyticsEventInterface getInheritPage() {
        return (AnalyticsEventInterface) this.arguments.get("inheritPage");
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
        CallUsFragmentArgs callUsFragmentArgs = (CallUsFragmentArgs) obj;
        // Key presence is compared before values, so a missing key and a key mapped to null count
        // as different.
        if (this.arguments.containsKey("inheritPage") != callUsFragmentArgs.arguments.containsKey("inheritPage")) {
            return false;
        }
        if (getInheritPage() != null) {
            if (!getInheritPage().equals(callUsFragmentArgs.getInheritPage())) {
                return false;
            }
        } else if (callUsFragmentArgs.getInheritPage() != null) {
            return false;
        }
        if (this.arguments.containsKey("verificationMethod") != callUsFragmentArgs.arguments.containsKey("verificationMethod")) {
            return false;
        }
        if (getVerificationMethod() != null) {
            if (!getVerificationMethod().equals(callUsFragmentArgs.getVerificationMethod())) {
                return false;
            }
        } else if (callUsFragmentArgs.getVerificationMethod() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Worked example: with inheritPage null and a verificationMethod hashing to 5, the result
        // is (0 + 31) * 31 + 5 = 966.
        return (((((getInheritPage() != null ? getInheritPage().hashCode() : 0) + 31) * 31) + (getVerificationMethod() != null ? getVerificationMethod().hashCode() : 0)));
    }

    public String toString() {
        return "CallUsFragmentArgs{inheritPage=" + getInheritPage() + ", verificationMethod=" + getVerificationMethod() + "}";
    }
}
