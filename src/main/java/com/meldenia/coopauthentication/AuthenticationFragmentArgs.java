/*
 * Builds a holder of six navigation arguments from a Bundle and gives it value-based equals,
 * hashCode and toString. fromBundle is the only code that creates an instance. It puts every key
 * into the map, using a default when the Bundle lacks one, so each getter finds its key.
 */
package com.meldenia.coopauthentication;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of AuthenticationFragment, read from a Bundle.
 */

public class AuthenticationFragmentArgs
{
    /**
     * Raw map keyed by the Bundle key names; each getter casts its value to the declared type.
     */
    private final HashMap arguments = new HashMap<>();

    private AuthenticationFragmentArgs()
    {
    }

    public static AuthenticationFragmentArgs fromBundle(Bundle bundle) {

        AuthenticationFragmentArgs args = new AuthenticationFragmentArgs();
        // Setting this class's loader lets the Bundle unmarshal the Parcelable or Serializable
        // previousPageName value.
        bundle.setClassLoader(AuthenticationFragmentArgs.class.getClassLoader());
        // Each flag defaults to false when its key is absent; a present key is read with
        // getBoolean.
        if (bundle.containsKey("isPasscodeFlow")) {
            boolean isPasscodeFlow = bundle.getBoolean("isPasscodeFlow");
            args.arguments.put("isPasscodeFlow", isPasscodeFlow);
        } else {
            args.arguments.put("isPasscodeFlow", false);
        }

        if (bundle.containsKey("isPISPFlow")) {
            boolean isPispFlow = bundle.getBoolean("isPISPFlow");
            args.arguments.put("isPISPFlow", isPispFlow);
        } else {
            args.arguments.put("isPISPFlow", false);
        }

        if (bundle.containsKey("isPinFinished")) {
            boolean isPinFinished = bundle.getBoolean("isPinFinished");
            args.arguments.put("isPinFinished", isPinFinished);
        } else {
            args.arguments.put("isPinFinished", false);
        }

        if (bundle.containsKey("isFromLogout")) {
            boolean isFromLogout = bundle.getBoolean("isFromLogout");
            args.arguments.put("isFromLogout", isFromLogout);
        } else {
            args.arguments.put("isFromLogout", false);
        }

        if (bundle.containsKey("passCodeValue")) {
            String passCodeValue = bundle.getString("passCodeValue");
            // A present key holding null is rejected, while an absent key becomes an empty string,
            // so getPassCodeValue does not return null.
            if (passCodeValue == null) {
                throw new IllegalArgumentException("Argument \"passCodeValue\" is marked as non-null but was passed a null value.");
            }

            args.arguments.put("passCodeValue", passCodeValue);
        } else {
            args.arguments.put("passCodeValue", "");
        }

        if (bundle.containsKey("previousPageName")) {
            // The test is made on the AnalyticsPageName class, not on the stored value, so for a
            // given class it either passes every time or throws every time.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                AnalyticsPageName pageName = (AnalyticsPageName) bundle.get("previousPageName");
                args.arguments.put("previousPageName", pageName);
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent previousPageName is stored as null, so getPreviousPageName can return
            // null.
            args.arguments.put("previousPageName", null);
        }

        return args;
    }


    /**
     * Unboxes the stored Boolean; fromBundle stores one under each flag key, so the cast does not
     * meet null.
     */
    public boolean isFromLogout() {
        return (boolean) arguments.get("isFromLogout");
    }

    public boolean isPispFlow() {
        return (boolean) arguments.get("isPISPFlow");
    }

    public boolean isPasscodeFlow() {
        return (boolean) arguments.get("isPasscodeFlow");
    }

    public boolean isPinFinished() {
        return (boolean) arguments.get("isPinFinished");
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                AuthenticationFragmentArgs other = (AuthenticationFragmentArgs)object;

                // Key presence is compared before each value. For instances made by fromBundle
                // every key is present, so only the value checks can differ.
                if (this.arguments.containsKey("isPasscodeFlow") != other.arguments.containsKey("isPasscodeFlow")) {
                    return false;
                } else if (this.isPasscodeFlow() != other.isPasscodeFlow()) {
                    return false;
                } else if (this.arguments.containsKey("isPISPFlow") != other.arguments.containsKey("isPISPFlow")) {
                    return false;
                } else if (this.isPispFlow() != other.isPispFlow()) {
                    return false;
                } else if (this.arguments.containsKey("isPinFinished") != other.arguments.containsKey("isPinFinished")) {
                    return false;
                } else if (this.isPinFinished() != other.isPinFinished()) {
                    return false;
                } else if (this.arguments.containsKey("isFromLogout") != other.arguments.containsKey("isFromLogout")) {
                    return false;
                } else if (this.isFromLogout() != other.isFromLogout()) {
                    return false;
                } else if (this.arguments.containsKey("passCodeValue") != other.arguments.containsKey("passCodeValue")) {
                    return false;
                }  else if (this.getPassCodeValue() != null ? !this.getPassCodeValue().equals(other.getPassCodeValue()) : other.getPassCodeValue() != null) {
                    return false;
                } else if (this.arguments.containsKey("previousPageName") != other.arguments.containsKey("previousPageName")) {
                    return false;
                } else {
                    return this.getPreviousPageName() != null ? this.getPreviousPageName().equals(other.getPreviousPageName()) : other.getPreviousPageName() == null;
                }
            } else {
                return false;
            }
        }
    }

    public String getPassCodeValue() {
        return (String)this.arguments.get("passCodeValue");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName)this.arguments.get("previousPageName");
    }

    public int hashCode() {
        int result = this.isPasscodeFlow() ? 1 : 0;
        // Only this step adds 31 before multiplying. Example: isPasscodeFlow true and isPispFlow
        // false give (1 + 31) * 31 + 0 = 992 before the other four fields are mixed in.
        result = (result + 31) * 31 + (this.isPispFlow() ? 1 : 0);
        result = (result) * 31 + (this.isPinFinished() ? 1 : 0);
        result = (result) * 31 + (this.isFromLogout() ? 1 : 0);
        result = (result) * 31 + (this.getPassCodeValue() != null ? this.getPassCodeValue().hashCode() : 0);
        result = (result) * 31 + (this.getPreviousPageName() != null ? this.getPreviousPageName().hashCode() : 0);

        return result;
    }

    /**
     * Lists the six fields in fixed order and prints null for an absent page name.
     */
    public String toString() {
        return "AuthenticationFragmentArgs{isPasscodeFlow=" + this.isPasscodeFlow() + ", isPISPFlow=" + this.isPispFlow() + ", isPinFinished=" + this.isPinFinished() + ", isFromLogout=" + this.isFromLogout() + ", passCodeValue=" + this.getPassCodeValue() + ", previousPageName=" + this.getPreviousPageName() + "}";
    }
}
