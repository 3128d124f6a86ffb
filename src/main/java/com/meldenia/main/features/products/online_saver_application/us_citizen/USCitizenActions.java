/*
 * Builds the two navigation actions that leave the US citizen screen, each a NavDirections value
 * that only its static factory can create. Each factory calls a private constructor, which puts
 * every argument into the action's map. Getters read the values back from that map, getArguments()
 * copies the entries into a new Bundle on each call, and getActionId() returns a fixed ResourceIds
 * constant. equals, hashCode and toString all go through the same getters and getActionId(), so
 * two actions built from equal arguments compare equal and hash alike.
 */
package com.meldenia.main.features.products.online_saver_application.us_citizen;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Factories for the navigation actions leaving the US citizen screen. Each action keeps its
 * arguments in a map under the same strings getArguments() writes to the bundle, and getActionId() returns a fixed id
 * from ResourceIds.
 */
public class USCitizenActions {
    /**
     * Action to navigate from <code>USCitizenFragment</code> to <code>ConfirmMiteTraApplicationDetails</code>
     * @param previousPageName previous page name passed to <code>ConfirmMiteTraApplicationDetails</code>
     * @return ToConfirmMiteTraApplicationDetailsAction
     */
    public static ToConfirmMiteTraApplicationDetailsAction toConfirmMiteTraApplicationDetails(AnalyticsPageName previousPageName) {
        // No validation happens: a null previousPageName is stored, and getArguments() later
        // writes it to the bundle as a null Parcelable.
        return new ToConfirmMiteTraApplicationDetailsAction(previousPageName);
    }
    /**
     * Action to navigate from <code>USCitizenFragment</code> to <code>ApplicationCompleteFragment</code>
     * @param cancelledApplication whether the application was cancelled
     * @param previousPageName previous page name passed to <code>ApplicationCompleteFragment</code>
     * @return ToApplicationCompleteFragmentAction
     */
    public static ToApplicationCompleteFragmentAction toApplicationCompleteFragment(boolean cancelledApplication, AnalyticsPageName previousPageName) {
        // cancelledApplication is autoboxed into the map, so getCancelledApplication() can unbox
        // it without a null check.
        return new ToApplicationCompleteFragmentAction(cancelledApplication, previousPageName);
    }
    /**
     * Holds only previousPageName. The constructor is private, so instances come only from
     * toConfirmMiteTraApplicationDetails and the key is always present, possibly with a null
     * value.
     */
    public static class ToConfirmMiteTraApplicationDetailsAction implements NavDirections {
        /**
         * Raw HashMap keyed by argument name. Values come back as Object, so each getter casts to
         * the expected type, and a wrong type under a key would fail with ClassCastException when
         * it is read.
         */
        private final HashMap arguments = new HashMap<>();
        private ToConfirmMiteTraApplicationDetailsAction(AnalyticsPageName previousPageName) {
            arguments.put("previousPageName", previousPageName);
        }
        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller can change the returned bundle
            // without affecting this action or later calls.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The branch is chosen from the declared class, not from the value, so it is the
                // same on every call. A null value takes the Parcelable path because
                // Parcelable.class.cast(null) returns null without a type check. Enums implement
                // Serializable, so an enum page name that is not Parcelable lands in the second
                // branch.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class)
                        || previousPageName == null) {
                    __outArguments.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outArguments.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    // Reached only for a non-null value whose class implements neither interface.
                    // The exception surfaces when the arguments are requested, not when the action
                    // is constructed.
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must"
                            + " be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionUSCitizenFragmentToConfirmMiteTraApplicationDetails;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ToConfirmMiteTraApplicationDetailsAction that = (ToConfirmMiteTraApplicationDetailsAction) o;
            // Key presence is compared before the values because a missing key and a key mapped to
            // null both read back as null. The constructor always puts this key, so this check
            // never fails between two factory-built instances.
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            // Null-safe value comparison: two null page names count as equal.
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            // getActionId() is constant for the class, so after the getClass() check this
            // comparison always holds. It mirrors the last term of hashCode().
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Uses the same fields in the same order as equals() with the usual 31-multiplier
            // scheme, so equal actions hash alike.
            int result = 1;
            // Worked example: a null page name gives 31 * (31 * 1 + 0) + getActionId() = 961 + getActionId(). The
            // arithmetic wraps on int overflow.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // A null page name prints as the text null through string concatenation.
            return "ActionUSCitizenFragmentToConfirmMiteTraApplicationDetails(actionId=" + getActionId() + "){"
                    + "previousPageName=" + getPreviousPageName()
                    + "}";
        }
    }
    /**
     * Holds cancelledApplication and previousPageName. Only its factory can construct it, so both
     * keys are always present in the map.
     */
    public static class ToApplicationCompleteFragmentAction implements NavDirections {
        private final HashMap arguments = new HashMap<>();
        private ToApplicationCompleteFragmentAction(boolean cancelledApplication, AnalyticsPageName previousPageName) {
            arguments.put("cancelledApplication", cancelledApplication);
            arguments.put("previousPageName", previousPageName);
        }
        public boolean getCancelledApplication() {
            // Unboxing cannot meet null here because the constructor always stores a boxed
            // primitive.
            return (Boolean) arguments.get("cancelledApplication");
        }
        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("cancelledApplication")) {
                // Written as a primitive boolean, so the receiving side reads it with getBoolean
                // rather than as an object.
                __outArguments.putBoolean("cancelledApplication", (Boolean) arguments.get("cancelledApplication"));
            }
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class)
                        || previousPageName == null) {
                    // A null page name is written here too, so the key is present in the bundle
                    // with a null value.
                    __outArguments.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outArguments.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must"
                            + " be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionUSCitizenFragmentToApplicationCompleteFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ToApplicationCompleteFragmentAction that = (ToApplicationCompleteFragmentAction) o;
            if (arguments.containsKey("cancelledApplication") != that.arguments.containsKey("cancelledApplication")) {
                return false;
            }
            // Compares primitives after unboxing both sides. The presence check above always
            // passes for factory-built instances.
            if (getCancelledApplication() != that.getCancelledApplication()) {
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
            int result = 1;
            // Worked example: cancelled true with a null page name gives 31 * (31 * (31 + 1) + 0)
            // + getActionId() = 30752 + getActionId().
            result = 31 * result + (getCancelledApplication() ? 1 : 0);
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            // The action id is the same for every instance of this class, so only the two
            // arguments make hashes differ between instances.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Booleans print as true or false, and a null page name prints as null.
            return "ActionUSCitizenFragmentToApplicationCompleteFragment(actionId=" + getActionId() + "){"
                    + "cancelledApplication=" + getCancelledApplication()
                    + ", "
                    + "previousPageName=" + getPreviousPageName()
                    + "}";
        }
    }
}
