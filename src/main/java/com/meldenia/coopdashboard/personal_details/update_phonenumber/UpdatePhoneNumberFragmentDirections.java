/*
 * Builds the navigation action from the update-phone-number screen to the details-updated success
 * screen. It takes a required whichDetailsUpdated string and an optional AnalyticsPageName. The
 * factory hands both to ActionToDetailsUpdatedSuccessFragment, which throws on a null string and
 * otherwise stores both in a private map. getArguments() turns that map into the Bundle the
 * navigation library delivers with getActionId(). The action id differs from the one for the email
 * path, so equal arguments from the two paths still name different navigation actions.
 */
package com.meldenia.coopdashboard.personal_details.update_phonenumber;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import res.NavActionIds;

public class UpdatePhoneNumberFragmentDirections {
    /**
     * Passing null for whichDetailsUpdated raises IllegalArgumentException from the constructor.
     */
    public static ActionToDetailsUpdatedSuccessFragment actionToDetailsUpdatedSuccessFragment(
        @NonNull String whichDetailsUpdated, AnalyticsPageName previousPageName) {
        return new ActionToDetailsUpdatedSuccessFragment(whichDetailsUpdated, previousPageName);
    }

    public static class ActionToDetailsUpdatedSuccessFragment implements NavDirections {
        /**
         * Keys match the Bundle keys written in getArguments(), so the receiving screen reads the
         * same names.
         */
        private final HashMap arguments = new HashMap();

        private ActionToDetailsUpdatedSuccessFragment(@NonNull String whichDetailsUpdated,
                AnalyticsPageName previousPageName) {
            // This check runs before the map is touched, so a failed call leaves no partial
            // entries behind.
            if (whichDetailsUpdated == null) {
                throw new IllegalArgumentException("Argument \"whichDetailsUpdated\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("whichDetailsUpdated", whichDetailsUpdated);
            this.arguments.put("previousPageName", previousPageName);
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @Override
        public Bundle getArguments() {
            Bundle __extrasBundle = new Bundle();
            // This test is always true for a constructed instance, so the string is always
            // written.
            if (arguments.containsKey("whichDetailsUpdated")) {
                String _whichDetailsUpdated = (String) arguments.get("whichDetailsUpdated");
                __extrasBundle.putString("whichDetailsUpdated", _whichDetailsUpdated);
            }
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName _previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The page name may be null. In that case it is written as a null Parcelable
                // entry. A non-null value is written as Parcelable when the type allows it, else
                // as Serializable.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || _previousPageName == null) {
                    __extrasBundle.putParcelable("previousPageName", Parcelable.class.cast(_previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __extrasBundle.putSerializable("previousPageName", Serializable.class.cast(_previousPageName));
                } else {
                    // Reached only by a non-null value whose type supports neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __extrasBundle;
        }

        @Override
        public int getActionId() {
            return NavActionIds.actionUpdatePhoneNumberFragmentToDetailsUpdatedSuccessFragment;
        }

        @NonNull
        public String getWhichDetailsUpdated() {
            return (String) arguments.get("whichDetailsUpdated");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToDetailsUpdatedSuccessFragment that = (ActionToDetailsUpdatedSuccessFragment) object;
            // This key is set by every construction, so this test passes for any two instances.
            // The content comparison on the next check decides.
            if (arguments.containsKey("whichDetailsUpdated") != that.arguments.containsKey("whichDetailsUpdated")) {
                return false;
            }
            if (getWhichDetailsUpdated() != null ? !getWhichDetailsUpdated().equals(that.getWhichDetailsUpdated()) : that.getWhichDetailsUpdated() != null) {
                return false;
            }
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            // Compared last, after both arguments match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with s the string hash, p the page-name hash (0 when null) and A the action
            // id, this yields 31 * (31 * (31 + s) + p) + A.
            result = 31 * result + (getWhichDetailsUpdated() != null ? getWhichDetailsUpdated().hashCode() : 0);
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output shows the action id first, then both arguments in the same order used by
            // equals.
            String tempString = "ActionUpdatePhoneNumberFragmentToDetailsUpdatedSuccessFragment(actionId=" +  getActionId() + "){";
            tempString += "whichDetailsUpdated=" + getWhichDetailsUpdated();
            tempString += ", previousPageName=" + getPreviousPageName();
            tempString += "}";
            return tempString;
        }
    }
}
