/*
 * Builds the argument holders for three navigation actions. Each static factory returns a new
 * action object that keeps its arguments in a HashMap, turns them into a Bundle in getExtras and
 * reports its action id from AuthResourceIds in getCode. equals, hashCode and toString cover both
 * the arguments and the id, so two actions are equal only when both match.
 */
package com.meldenia.coopauthentication;

import android.os.Bundle;

import java.util.HashMap;

import app.support.ArgumentHolder;

/**
 * Navigation actions from AuthenticationFragment.
 */

public class AuthenticationFragmentDirections {

    /**
     * previousPageName is stored as given, null included; the other four arguments start out
     * absent.
     */
    public static ActionToPasscodeFragment toPasscodeFragment(String previousPageName) {

        return new ActionToPasscodeFragment(previousPageName);
    }

    /**
     * Starts with no arguments; setPreviousPageName adds the only one.
     */
    public static ActionToPispConfirmPaymentFragment toPispConfirmPaymentFragment() {

        return new ActionToPispConfirmPaymentFragment();
    }

    /**
     * Stores previousPageName as given, without a null check.
     */
    public static ActionToSecurityUpdateFragment toSecurityUpdateFragment(String previousPageName) {

        return new ActionToSecurityUpdateFragment(previousPageName);
    }

    public static class ActionToPasscodeFragment implements ArgumentHolder {
        /**
         * Argument map read by the getters, getExtras, equals and hashCode; the constructor fills
         * only previousPageName.
         */
        private final HashMap values = new HashMap();

        private ActionToPasscodeFragment(String previousPageName) {
            values.put("previousPageName", previousPageName);
        }

        /**
         * Boolean.TRUE.equals gives false for an absent key instead of failing on unboxing null.
         */
        public boolean isFromMySettingsPage() {
            return Boolean.TRUE.equals(this.values.get("fromMySettingsPage"));
        }

        /**
         * Every Bundle gets the three flags and newPasscodeValue, which fall back to false and an
         * empty string when their key is absent. previousPageName is written only when its key
         * exists, and the constructor puts that key.
         */
        @Override
        public Bundle getExtras() {

            Bundle bundle = new Bundle();
            if (this.values.containsKey("fromMySettingsPage")) {
                boolean fromMySettingsPage = (boolean) this.values.get("fromMySettingsPage");
                bundle.putBoolean("fromMySettingsPage", fromMySettingsPage);
            } else {
                bundle.putBoolean("fromMySettingsPage", false);
            }

            if (this.values.containsKey("isNewPasscode")) {
                boolean isNewPasscode = (boolean) this.values.get("isNewPasscode");
                bundle.putBoolean("isNewPasscode", isNewPasscode);
            } else {
                bundle.putBoolean("isNewPasscode", false);
            }

            if (this.values.containsKey("isConfirmPasscode")) {
                boolean isConfirmPasscode = (boolean) this.values.get("isConfirmPasscode");
                bundle.putBoolean("isConfirmPasscode", isConfirmPasscode);
            } else {
                bundle.putBoolean("isConfirmPasscode", false);
            }

            if (this.values.containsKey("newPasscodeValue")) {
                String newPasscodeValue = (String) this.values.get("newPasscodeValue");
                bundle.putString("newPasscodeValue", newPasscodeValue);
            } else {
                bundle.putString("newPasscodeValue", "");
            }

            if (this.values.containsKey("previousPageName")) {
                String previousPageName = (String) this.values.get("previousPageName");
                // A null name passed to the factory is written to the Bundle as a null string.
                bundle.putString("previousPageName", previousPageName);
            }

            return bundle;
        }

        /**
         * The id comes from AuthResourceIds, so it is the same for every instance of this class.
         */
        @Override
        public int getCode() {
            return AuthResourceIds.actionAuthenticationFragmentToPasscodeFragment;
        }

        public boolean isConfirmPasscode() {
            return Boolean.TRUE.equals(this.values.get("isConfirmPasscode"));
        }

        public boolean isNewPasscode() {
            return Boolean.TRUE.equals(this.values.get("isNewPasscode"));
        }

        public boolean equals(Object object) {
            boolean isEquals = true;
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    ActionToPasscodeFragment other = (ActionToPasscodeFragment)object;

                    // Each argument is compared by key presence and then by value. The action id
                    // check comes last and cannot differ between two instances of this class.
                    if (this.values.containsKey("fromMySettingsPage") != other.values.containsKey("fromMySettingsPage")) {
                        return false;
                    } else if (this.isFromMySettingsPage() != other.isFromMySettingsPage()) {
                        return false;
                    } else if (this.values.containsKey("isNewPasscode") != other.values.containsKey("isNewPasscode")) {
                        return false;
                    } else if (this.isNewPasscode() != other.isNewPasscode()) {
                        return false;
                    } else if (this.values.containsKey("isConfirmPasscode") != other.values.containsKey("isConfirmPasscode")) {
                        return false;
                    } else if (this.isConfirmPasscode() != other.isConfirmPasscode()) {
                        return false;
                    } else if (this.values.containsKey("newPasscodeValue") != other.values.containsKey("newPasscodeValue")) {
                        return false;
                    } else if (this.getNewPasscodeValue() != null ? !this.getNewPasscodeValue().equals(other.getNewPasscodeValue()) : other.getNewPasscodeValue() != null) {
                        return false;
                    } else if (this.values.containsKey("previousPageName") != other.values.containsKey("previousPageName")) {
                        return false;
                    } else if (this.getPreviousPageName() != null ? !this.getPreviousPageName().equals(other.getPreviousPageName()) : other.getPreviousPageName() != null) {
                        return false;
                    } else if (this.getCode() != other.getCode()) {
                        return false;
                    } else {
                        return isEquals;
                    }
                } else {
                    return false;
                }
            }
        }

        public String getNewPasscodeValue() {
            return (String) this.values.get("newPasscodeValue");
        }

        public String getPreviousPageName() {
            return (String) this.values.get("previousPageName");
        }

        public int hashCode() {
            int result = this.isFromMySettingsPage() ? 1 : 0;
            // Only this step adds 31 before multiplying, and the action id is mixed in last.
            // Example: with every flag false and both strings null, the steps give 961, 29791,
            // 923521 and 28629151, and the result is 887503681 + getCode() in wrapping int
            // arithmetic.
            result = (result + 31) * 31 + (this.isNewPasscode() ? 1 : 0);
            result = (result) * 31 + (this.isConfirmPasscode() ? 1 : 0);
            result = (result) * 31 + (this.getNewPasscodeValue() != null ? this.getNewPasscodeValue().hashCode() : 0);
            result = (result) * 31 + (this.getPreviousPageName() != null ? this.getPreviousPageName().hashCode() : 0);
            result = (result) * 31 + this.getCode();

            return result;
        }

        public String toString() {
            return "ActionAuthenticationFragmentToPasscodeFragment(actionId=" + this.getCode() + "){fromMySettingsPage=" + this.isFromMySettingsPage() + ", isNewPasscode=" + this.isNewPasscode() + ", isConfirmPasscode=" + this.isConfirmPasscode() + ", newPasscodeValue=" + this.getNewPasscodeValue() + ", previousPageName=" + this.getPreviousPageName() + "}";
        }
    }

    /**
     * Action whose single argument is set after construction through setPreviousPageName.
     */
    public static class ActionToPispConfirmPaymentFragment implements ArgumentHolder {
        private final HashMap values = new HashMap();

        private ActionToPispConfirmPaymentFragment() {
        }

        /**
         * Rejects null with IllegalArgumentException and returns this, so the call can be chained
         * onto toPispConfirmPaymentFragment().
         */
        public ActionToPispConfirmPaymentFragment setPreviousPageName(String previousPageName) {
            if (previousPageName == null) {
                throw new IllegalArgumentException("Argument \"previousPageName\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("previousPageName", previousPageName);
                return this;
            }
        }

        public String getPreviousPageName() {
            return (String) this.values.get("previousPageName");
        }

        /**
         * An unset previousPageName goes into the Bundle as an empty string, while
         * getPreviousPageName returns null for it.
         */
        @Override
        public Bundle getExtras() {

            Bundle bundle = new Bundle();
            if (this.values.containsKey("previousPageName")) {
                String previousPageNameVal = (String) this.values.get("previousPageName");
                bundle.putString("previousPageName", previousPageNameVal);
            } else {
                bundle.putString("previousPageName", "");
            }

            return bundle;

        }

        @Override
        public int getCode() {
            return AuthResourceIds.actionAuthenticationFragmentToPispConfirmPaymentFragment;
        }

        public boolean equals(Object object) {
            boolean isEquals = true;
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    ActionToPispConfirmPaymentFragment other = (ActionToPispConfirmPaymentFragment)object;

                    // An unset name against a set one differs in key presence, so such actions are
                    // unequal.
                    if (this.values.containsKey("previousPageName") != other.values.containsKey("previousPageName")) {
                        return false;
                    } else if (this.getPreviousPageName() != null ? !this.getPreviousPageName().equals(other.getPreviousPageName()) : other.getPreviousPageName() != null) {
                        return false;
                    } else if (this.getCode() != other.getCode()) {
                        return false;
                    } else {
                        return isEquals;
                    }
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {

            int result = (this.getPreviousPageName() != null ? this.getPreviousPageName().hashCode() : 0);
            // Example: with no name set, the hash is (0 + 31) * 31 + getCode(), that is 961 plus
            // the action id.
            result = ((result + 31) * 31) + this.getCode();
            return result;
        }

        public String toString() {
            return "ActionAuthenticationFragmentToPispConfirmPaymentFragment(actionId=" + this.getCode() + "){previousPageName=" + this.getPreviousPageName() + "}";

        }
    }

    /**
     * Action carrying only the previousPageName given to its factory.
     */
    public static class ActionToSecurityUpdateFragment implements ArgumentHolder {
        private final HashMap values = new HashMap();

        private ActionToSecurityUpdateFragment(String previousPageName) {
            this.values.put("previousPageName", previousPageName);
        }

        public String getPreviousPageName() {
            return (String) this.values.get("previousPageName");
        }

        @Override
        public Bundle getExtras() {

            Bundle bundle = new Bundle();
            // The constructor puts this key, so the Bundle gets previousPageName even when it is
            // null.
            if (this.values.containsKey("previousPageName")) {
                String previousPageName = (String) this.values.get("previousPageName");
                bundle.putString("previousPageName", previousPageName);
            }

            return bundle;
        }

        @Override
        public int getCode() {
            return AuthResourceIds.actionAuthenticationFragmentToSecurityUpdateFragment;
        }

        /**
         * Same order as the other actions: key presence, then a null-aware value check, then the
         * class's fixed action id.
         */
        public boolean equals(Object object) {
            boolean isEquals = true;
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    ActionToSecurityUpdateFragment other = (ActionToSecurityUpdateFragment)object;

                    if (this.values.containsKey("previousPageName") != other.values.containsKey("previousPageName")) {
                        return false;
                    } else if (this.getPreviousPageName() != null ? !this.getPreviousPageName().equals(other.getPreviousPageName()) : other.getPreviousPageName() != null) {
                        return false;
                    } else if (this.getCode() != other.getCode()) {
                        return false;
                    } else {
                        return isEquals;
                    }
                } else {
                    return false;
                }
            }
        }

        /**
         * Same scheme as the payment action, giving 961 plus the id when the name is null.
         */
        public int hashCode() {
            int result = (this.getPreviousPageName() != null ? this.getPreviousPageName().hashCode() : 0);
            result = ((result + 31) * 31) + this.getCode();

            return result;
        }

        /**
         * Prints the action id before the argument.
         */
        public String toString() {
            return "ActionAuthenticationFragmentToSecurityUpdateFragment(actionId=" + this.getCode() + "){previousPageName=" + this.getPreviousPageName() + "}";

        }
    }
}
