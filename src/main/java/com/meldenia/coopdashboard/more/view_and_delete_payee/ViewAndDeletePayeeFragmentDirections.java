/*
 * Builds the navigation action from the payee view-and-delete screen to its success screen,
 * carrying one optional AnalyticsPageName. The static factory creates an
 * ActionToViewAndDeletePayeeSuccessFragment, which keeps the value in a private map. The
 * navigation library asks that object for getActionId() to pick the destination and for
 * getArguments() to get the Bundle it passes along. equals and hashCode use the stored value and
 * the action id, so two actions built with the same page name compare equal.
 */
package com.meldenia.coopdashboard.more.view_and_delete_payee;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import res.NavActionIds;

public class ViewAndDeletePayeeFragmentDirections {
    /**
     * A null previousPageName is accepted here and is later written to the Bundle as a null entry.
     */
    public static ActionToViewAndDeletePayeeSuccessFragment actionViewAndDeletePayeeFragmentToViewAndDeletePayeeSuccessFragment(
        AnalyticsPageName previousPageName) {
        return new ActionToViewAndDeletePayeeSuccessFragment(previousPageName);
    }

    public static class ActionToViewAndDeletePayeeSuccessFragment implements NavDirections {
        /**
         * The constructor always puts the key, even for a null value, so every containsKey check
         * below is true for any instance.
         */
        private final HashMap arguments = new HashMap();

        private ActionToViewAndDeletePayeeSuccessFragment(AnalyticsPageName previousPageName) {
            this.arguments.put("previousPageName", previousPageName);
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @Override
        public Bundle getArguments() {
            Bundle __extrasBundle = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName _previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // A null value always takes this branch, because Class.cast(null) succeeds for any
                // class. A non-null value takes it only if AnalyticsPageName implements
                // Parcelable; otherwise it falls to putSerializable, which also covers enums.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || _previousPageName == null) {
                    __extrasBundle.putParcelable("previousPageName", Parcelable.class.cast(_previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __extrasBundle.putSerializable("previousPageName", Serializable.class.cast(_previousPageName));
                } else {
                    // Reached only for a non-null value whose type is neither Parcelable nor
                    // Serializable.
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __extrasBundle;
        }

        @Override
        public int getActionId() {
            return NavActionIds.actionViewAndDeletePayeeFragmentToViewAndDeletePayeeSuccessFragment;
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

            ActionToViewAndDeletePayeeSuccessFragment that = (ActionToViewAndDeletePayeeSuccessFragment) object;
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            // Two null page names count as equal here.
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
            // With a null page name the result is 31 * (31 * 1 + 0) + actionId, that is 961 +
            // actionId.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            String tempString = "ActionViewAndDeletePayeeFragmentToViewAndDeletePayeeSuccessFragment(actionId=" +  getActionId() + "){";
            tempString += "previousPageName=" + getPreviousPageName();
            tempString += "}";
            return tempString;
        }
    }
}
