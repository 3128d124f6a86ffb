/*
 * Builds the navigation action from the update-email screen to the shared details-updated success
 * screen. It carries a required whichDetailsUpdated string and an optional AnalyticsPageName. The
 * factory passes both values to ActionToDetailsUpdatedSuccessFragment, whose constructor rejects a
 * null string before either value is stored in a private map. getArguments() copies both entries
 * into a Bundle under their own names. The navigation library reads that Bundle together with
 * getActionId(). equals, hashCode and toString all read the same two entries.
 */
package com.meldenia.coopdashboard.personal_details.update_email_address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import res.NavActionIds;

public class UpdateEmailAddressFragmentDirections {
    /**
     * whichDetailsUpdated must not be null, or the constructor throws. previousPageName may be
     * null.
     */
    public static ActionToDetailsUpdatedSuccessFragment actionToDetailsUpdatedSuccessFragment(
        @NonNull String whichDetailsUpdated, AnalyticsPageName previousPageName) {
        return new ActionToDetailsUpdatedSuccessFragment(whichDetailsUpdated, previousPageName);
    }

    public static class ActionToDetailsUpdatedSuccessFragment implements NavDirections {
        /**
         * Always holds both keys after construction, because both put calls run unconditionally
         * once the null check passes.
         */
        private final HashMap arguments = new HashMap();

        private ActionToDetailsUpdatedSuccessFragment(@NonNull String whichDetailsUpdated,
                AnalyticsPageName previousPageName) {
            // Failing here, before any put, keeps getWhichDetailsUpdated() from ever returning
            // null despite its @NonNull mark.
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
            // The string goes in with putString. Only the page name needs the type-based choice
            // below.
            if (arguments.containsKey("whichDetailsUpdated")) {
                String _whichDetailsUpdated = (String) arguments.get("whichDetailsUpdated");
                __extrasBundle.putString("whichDetailsUpdated", _whichDetailsUpdated);
            }
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName _previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // A null page name goes through putParcelable. A non-null one goes through
                // putParcelable if its type implements Parcelable, and through putSerializable
                // otherwise, which includes enums.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || _previousPageName == null) {
                    __extrasBundle.putParcelable("previousPageName", Parcelable.class.cast(_previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __extrasBundle.putSerializable("previousPageName", Serializable.class.cast(_previousPageName));
                } else {
                    // Only a non-null page name of a type that is neither Parcelable nor
                    // Serializable gets here.
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __extrasBundle;
        }

        @Override
        public int getActionId() {
            return NavActionIds.actionUpdateEmailAddressFragmentToDetailsUpdatedSuccessFragment;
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
            if (arguments.containsKey("whichDetailsUpdated") != that.arguments.containsKey("whichDetailsUpdated")) {
                return false;
            }
            // Compares the string by content, not by reference, so equal texts built separately
            // match.
            if (getWhichDetailsUpdated() != null ? !getWhichDetailsUpdated().equals(that.getWhichDetailsUpdated()) : that.getWhichDetailsUpdated() != null) {
                return false;
            }
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            // A null page name on both sides counts as a match.
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: for string hash s, page hash p and action id A, the result is 31 *
            // (31 * (31 + s) + p) + A. A null page name adds 0 in place of p.
            result = 31 * result + (getWhichDetailsUpdated() != null ? getWhichDetailsUpdated().hashCode() : 0);
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output lists the action id, then whichDetailsUpdated, then previousPageName, in
            // that order.
            String tempString = "ActionUpdateEmailAddressFragmentToDetailsUpdatedSuccessFragment(actionId=" +  getActionId() + "){";
            tempString += "whichDetailsUpdated=" + getWhichDetailsUpdated();
            tempString += ", previousPageName=" + getPreviousPageName();
            tempString += "}";
            return tempString;
        }
    }
}
