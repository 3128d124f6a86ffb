package com.meldenia.coopauthentication.ciam_security_update;

import android.os.Bundle;

import com.meldenia.coopauthentication.AuthResourceIds;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SecurityUpdateFragmentDirections {
    /**
     * The name is stored as given, null included, so the key is always present and b() always
     * writes it.
     */
    public static ToTermsAndConditionAction actionToTermsAndCondition(String previousPageName) {
        return new ToTermsAndConditionAction(previousPageName);
    }

    public static class ToTermsAndConditionAction implements NavDirections {
        /**
         * This class never puts "fromAboutPage", so the flag is always absent and reads as false
         * everywhere.
         */
        private final HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("fromAboutPage")) {
                boolean fromAboutPage = (Boolean) this.arguments.get("fromAboutPage");
                __outBundle.putBoolean("fromAboutPage", fromAboutPage);
            } else {
                // When the flag is absent, false is written so the receiver always finds a boolean
                // under this key.
                __outBundle.putBoolean("fromAboutPage", false);
            }
            // This check always passes because the constructor always puts the key. A null name is
            // written as a null string rather than left out.
            if (this.arguments.containsKey("previousPageName")) {
                String previousPageName = (String) this.arguments.get("previousPageName");
                __outBundle.putString("previousPageName", previousPageName);
            }
            return __outBundle;
        }

        /**
         * The constructor is private, so instances come only from actionToTermsAndCondition and
         * previousPageName is always set.
         */
        private ToTermsAndConditionAction(String previousPageName) {
            this.arguments.put("previousPageName", previousPageName);
        }

        public boolean getFromAboutPage() {
            // Falls back to the same default as the bundle when the flag was never set.
            Boolean fromAboutPage = (Boolean) this.arguments.get("fromAboutPage");
            // The null check keeps the unboxing from throwing when the flag was never put.
            return fromAboutPage != null && fromAboutPage;
        }

        public String getPreviousPageName() {
            return (String) this.arguments.get("previousPageName");
        }

        @Override
        public int getActionId() {
            // Changing resIdLowerV changes this id, and with it the output of equals, hashCode and
            // toString.
            return AuthResourceIds.resIdLowerV;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToTermsAndConditionAction that = (ToTermsAndConditionAction) object;
                // Key presence is compared before the value, so a stored false does not equal an
                // absent flag, even though both getters return false.
                if (this.arguments.containsKey("fromAboutPage") != that.arguments.containsKey("fromAboutPage")) {
                    return false;
                } else if (this.getFromAboutPage() != that.getFromAboutPage()) {
                    return false;
                } else if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                    return false;
                } else {
                    // Null-safe comparison: two null names are equal, and a null name never equals
                    // a non-null one.
                    if (this.getPreviousPageName() != null ? !this.getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                        return false;
                    } else {
                        // getActionId() returns the same constant for every instance, so this check always
                        // passes once the class matches.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * This hashes only the getter values, not whether a key is present. Objects that are equal
         * under equals still get equal hashes. With the flag false and a null name, the result is
         * 31 * 31 * 31 + getActionId() = 29791 + 2131427616 = 2131457407, which stays below the int limit.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getFromAboutPage() ? 1 : 0);
            result = 31 * result + (this.getPreviousPageName() != null ? this.getPreviousPageName().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // The text shows getActionId() as actionId and the defaulted flag value, so an absent flag
            // prints as false.
            return "ActionSecurityUpdateFragmentToTermsAndConditionFragment(actionId=" + this.getActionId() + "){" + "fromAboutPage=" + this.getFromAboutPage() + ", " + "previousPageName=" + this.getPreviousPageName() + "}";
        }
    }
}
