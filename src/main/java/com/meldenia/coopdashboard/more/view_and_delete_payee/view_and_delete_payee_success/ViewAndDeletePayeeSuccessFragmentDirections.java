/*
 * Builds the navigation action that leads from the payee success screen back to the
 * view-and-delete screen, with an optional AnalyticsPageName as its only argument. The factory
 * method wraps the value in an ActionToViewAndDeletePayeeFragment. The navigation library reads
 * getActionId() and getArguments() from it when it navigates. Equality and hashing depend on the
 * page name and the action id.
 */
package com.meldenia.coopdashboard.more.view_and_delete_payee.view_and_delete_payee_success;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import res.NavActionIds;

public class ViewAndDeletePayeeSuccessFragmentDirections {
    /**
     * Any value, null included, is stored unchanged.
     */
    public static ActionToViewAndDeletePayeeFragment actionViewAndDeletePayeeSuccessFragmentToViewAndDeletePayeeFragment(
        AnalyticsPageName previousPageName) {
        return new ActionToViewAndDeletePayeeFragment(previousPageName);
    }

    public static class ActionToViewAndDeletePayeeFragment implements NavDirections {
        /**
         * Holds the single previousPageName entry. The key is present even when its value is null.
         */
        private final HashMap arguments = new HashMap();

        private ActionToViewAndDeletePayeeFragment(AnalyticsPageName previousPageName) {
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
                // The null check comes first in effect, so a null value is stored with
                // putParcelable whatever the type. A non-null value is stored as Parcelable if the
                // type implements it, and as Serializable otherwise.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || _previousPageName == null) {
                    __extrasBundle.putParcelable("previousPageName", Parcelable.class.cast(_previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __extrasBundle.putSerializable("previousPageName", Serializable.class.cast(_previousPageName));
                } else {
                    // Thrown only for a non-null value of a type that supports neither Parcelable
                    // nor Serializable.
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __extrasBundle;
        }

        @Override
        public int getActionId() {
            return NavActionIds.actionViewAndDeletePayeeSuccessFragmentToViewAndDeletePayeeFragment;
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

            ActionToViewAndDeletePayeeFragment that = (ActionToViewAndDeletePayeeFragment) object;
            // Every instance is built through the one constructor, which always sets this key, so
            // this test cannot tell two instances apart.
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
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
            // Example: for page-name hash h and action id A the result is 31 * (31 + h) + A.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as the action label, then (actionId=A){previousPageName=null} for
            // a null page name.
            String tempString = "ActionViewAndDeletePayeeSuccessFragmentToViewAndDeletePayeeFragment(actionId=" +  getActionId() + "){";
            tempString += "previousPageName=" + getPreviousPageName();
            tempString += "}";
            return tempString;
        }
    }
}
