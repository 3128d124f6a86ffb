/*
 * Builds the three navigation actions that leave the online saver eligibility screen, each a
 * NavDirections value created only through its static factory. Each constructor puts the given
 * arguments into a private map. Getters read the values back with casts, getArguments() turns the
 * map into a new Bundle, and equals, hashCode and toString are derived from the same getters and
 * the action id. Booleans go into the bundle with putBoolean, while the page name goes in as a
 * Parcelable or a Serializable according to the type of AnalyticsPageName.
 * ToConfirmYourDetailsAction also reports an isDropoutRequired flag that no factory sets, so it
 * reads as false both from the getter and from the bundle.
 */
package com.meldenia.main.features.products.online_saver_eligibility;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources.ResourceIds;

/**
 * Factories for the three navigation actions leaving the online saver eligibility screen. Each
 * action stores its arguments in a private map, writes them to a Bundle in getArguments() and returns its
 * ResourceIds constant from getActionId().
 */
public class MiteTraEligibilityActions {
    /**
     * Action to navigate from <code>MiteTraEligibilityFragment</code> to <code>ConfirmYourDetailsFragment</code>
     * @return ToConfirmYourDetailsAction
     */
    public static ToConfirmYourDetailsAction toConfirmYourDetails(AnalyticsPageName previousPageName) {
        // previousPageName may be null; getArguments() then writes a null Parcelable under the key rather
        // than throwing.
        return new ToConfirmYourDetailsAction(previousPageName);
    }

    /**
     * Action to navigate from <code>MiteTraEligibilityFragment</code> to <code>MiteTraUpdateYourDetailsFragment</code>
     * @return ToMiteTraUpdateYourDetailsAction
     */
    public static ToMiteTraUpdateYourDetailsAction toMiteTraUpdateYourDetails(AnalyticsPageName previousPageName) {
        // Takes the same input as toConfirmYourDetails but yields a different class and action id,
        // so the two actions never compare equal, even with the same page name.
        return new ToMiteTraUpdateYourDetailsAction(previousPageName);
    }

    /**
     * Action to navigate from <code>MiteTraEligibilityFragment</code> to <code>MiteTraYourApplicationFragment</code>
     * @return ToMiteTraYourApplicationAction
     */
    public static ToMiteTraYourApplicationAction toMiteTraYourApplication(boolean isUnderAgeForMiteTra, AnalyticsPageName previousPageName) {
        // isUnderAgeForMiteTra is boxed into the map and always written to the bundle with
        // putBoolean.
        return new ToMiteTraYourApplicationAction(isUnderAgeForMiteTra, previousPageName);
    }

    /**
     * Carries two arguments. Both keys are always present because the private constructor is the
     * only way to create an instance.
     */
    public static class ToMiteTraYourApplicationAction implements NavDirections {
        /**
         * Untyped map: getters cast on read, so a value of the wrong type under a key fails with
         * ClassCastException there rather than when it is put.
         */
        private final HashMap arguments = new HashMap<>();

        private ToMiteTraYourApplicationAction(boolean isUnderAgeForMiteTra, AnalyticsPageName previousPageName) {
            arguments.put("isUnderAgeForMiteTra", isUnderAgeForMiteTra);
            arguments.put("previousPageName", previousPageName);
        }

        public boolean getIsUnderAgeForMiteTra() {
            // Unboxing cannot meet null because the constructor always stores a boxed primitive.
            return (Boolean) arguments.get("isUnderAgeForMiteTra");
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing it does not alter the action.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("isUnderAgeForMiteTra")) {
                // Stored as a primitive boolean, so the destination reads it with getBoolean.
                __outArguments.putBoolean("isUnderAgeForMiteTra", (Boolean) arguments.get("isUnderAgeForMiteTra"));
            }
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The type test is on the declared class, so the branch does not depend on the
                // value, except that null always goes to putParcelable, where
                // Parcelable.class.cast(null) returns null. An enum that is not Parcelable is
                // Serializable and takes the second branch.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class)
                        || previousPageName == null) {
                    __outArguments.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outArguments.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    // Reached only for a non-null page name whose class implements neither
                    // interface, and only when getArguments() is called.
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must"
                            + " be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionMiteTraEligibilityFragmentToMiteTraYourApplicationFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ToMiteTraYourApplicationAction that = (ToMiteTraYourApplicationAction) o;
            // Presence is checked before the value so that a missing key and a null value are told
            // apart. The factory always puts both keys, so this check never differs between two
            // instances.
            if (arguments.containsKey("isUnderAgeForMiteTra") != that.arguments.containsKey("isUnderAgeForMiteTra")) {
                return false;
            }
            if (getIsUnderAgeForMiteTra() != that.getIsUnderAgeForMiteTra()) {
                return false;
            }
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            // Null-safe: two null page names count as equal.
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Combines the fields in the same order as equals(), so actions that are equal hash
            // alike.
            int result = 1;
            // Worked example: under age with a null page name gives 31 * (31 * (31 + 1) + 0) + getActionId()
            // = 30752 + getActionId(); not under age gives 29791 + getActionId().
            result = 31 * result + (getIsUnderAgeForMiteTra() ? 1 : 0);
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // A null page name prints as null.
            return "ActionMiteTraEligibilityFragmentToMiteTraYourApplicationFragment(actionId=" + getActionId() + "){"
                    + "isUnderAgeForMiteTra=" + getIsUnderAgeForMiteTra()
                    + ", "
                    + "previousPageName=" + getPreviousPageName()
                    + "}";
        }
    }


    /**
     * Holds previousPageName in its map and also exposes isDropoutRequired as a second argument
     * with a default.
     */
    public static class ToConfirmYourDetailsAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ToConfirmYourDetailsAction(AnalyticsPageName previousPageName) {
            // The map ends up with a single key, and nothing in this class puts isDropoutRequired.
            arguments.put("previousPageName", previousPageName);
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        public boolean getIsDropoutRequired() {
            // Never set by the constructor; falls back to false like the bundle does
            Object isDropoutRequired = arguments.get("isDropoutRequired");
            // The null check runs first, so a missing key yields false instead of a
            // NullPointerException on unboxing.
            return isDropoutRequired != null && (Boolean) isDropoutRequired;
        }


        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class)
                        || previousPageName == null) {
                    // Null page names go here, because Parcelable.class.cast(null) returns null
                    // without a type check.
                    __outArguments.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outArguments.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must"
                            + " be an Enum.");
                }
            }

            // Unlike previousPageName, this argument is written even when its key is absent, so
            // the destination always finds isDropoutRequired in the bundle. For every instance
            // from toConfirmYourDetails, the else branch runs and writes false.
            if (arguments.containsKey("isDropoutRequired")) {
                __outArguments.putBoolean("isDropoutRequired", (Boolean) arguments.get("isDropoutRequired"));
            } else {
                __outArguments.putBoolean("isDropoutRequired", false);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionMiteTraEligibilityFragmentToConfirmYourDetailsFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ToConfirmYourDetailsAction that = (ToConfirmYourDetailsAction) o;
            // Key presence is compared before the value, since get() returns null both for a
            // missing key and for a stored null.
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            // Neither instance ever holds isDropoutRequired, so this check and the next always
            // pass and equality rests on previousPageName and getActionId().
            if (arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
                return false;
            }
            if (getIsDropoutRequired() != that.getIsDropoutRequired()) {
                return false;
            }
            // The action id is constant per class, so after the getClass() check this last
            // comparison always holds.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            // getIsDropoutRequired is false for every instance, so this step always adds 0: a null
            // page name gives 31 * (31 * 31 + 0) + getActionId() = 29791 + getActionId().
            result = 31 * result + (getIsDropoutRequired() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // isDropoutRequired always prints as false for instances built by the factory.
            return "ActionMiteTraEligibilityFragmentToConfirmYourDetailsFragment(actionId=" + getActionId() + "){"
                    + "previousPageName=" + getPreviousPageName()
                    + ", "
                    + "isDropoutRequired=" + getIsDropoutRequired()
                    + "}";
        }

    }

    /**
     * Single-argument action that uses the same map, bundle and equality pattern as
     * ToConfirmYourDetailsAction, without the dropout flag.
     */
    public static class ToMiteTraUpdateYourDetailsAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private ToMiteTraUpdateYourDetailsAction(AnalyticsPageName previousPageName) {
            arguments.put("previousPageName", previousPageName);
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class)
                        || previousPageName == null) {
                    // A null page name is written as a null Parcelable, so the key is present in
                    // the bundle with a null value.
                    __outArguments.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outArguments.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    // Thrown only for a non-null value whose type is neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must"
                            + " be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionMiteTraEligibilityFragmentToMiteTraUpdateYourDetailsFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ToMiteTraUpdateYourDetailsAction that = (ToMiteTraUpdateYourDetailsAction) o;
            // The factory always puts this key, so presence matches between any two instances and
            // the result rests on the value and the id.
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null page name gives 31 * 1 + 0 = 31, and the next step gives 31 * 31 +
            // getActionId() = 961 + getActionId(). The arithmetic wraps on int overflow.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // A null page name prints as the text null through string concatenation.
            return "ActionMiteTraEligibilityFragmentToMiteTraUpdateYourDetailsFragment(actionId=" + getActionId() + "){"
                    + "previousPageName=" + getPreviousPageName()
                    + "}";
        }
    }

}
