/*
 * Builds the one navigation action that goes from the confirm-existing-customer screen to the
 * preamble-information screen, carrying an analytics page name. A caller gets the action from
 * toPreambleInformation and then reads getCode for the action's resource id and getExtras for a
 * Bundle keyed by argument name. The argument sits in a raw HashMap, and equals, hashCode and
 * toString all read it back through the getter.
 */
package com.meldenia.coopauthentication.registration.confirm_existing_customer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class ConfirmExistingCustomerDirections {

    /**
     * The constructor is private, so this factory is the only way to make the action; a null page
     * name is stored as it is.
     */
    @NonNull
    public static ToPreambleInformationAction toPreambleInformation(
            AnalyticsPageName previousPageName) {
        return new ToPreambleInformationAction(previousPageName);
    }

    public static class ToPreambleInformationAction implements ArgumentHolder {

        /**
         * Map keys double as the Bundle keys in getExtras, so renaming a key changes what the
         * receiving side must read.
         */
        @SuppressWarnings("WeakerAccess")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPreambleInformationAction(AnalyticsPageName previousPageName) {
            arguments.put("previousPageName", previousPageName);
        }

        @SuppressWarnings("unchecked")
        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The declared class chooses the branch, not the value, so every call takes the
                // same branch. A null value always goes to putParcelable, because Class.cast(null)
                // returns null, and the bundle then holds the key with a null value.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                    __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @IdRes
        @Override
        public int getCode() {
            return AuthResourceIds.action_confirmExistingCustomerFragment_to_preambleInformationFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToPreambleInformationAction that = (ToPreambleInformationAction) object;

            // The constructor always stores this key, so for two instances of this class this
            // check passes and equality rests on the page name.
            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with a null page name this gives 31 * 1 + 0 = 31, and the next line gives
            // 31 * 31 + getCode(), which is 961 plus the action id.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            return "ActionConfirmExistingCustomerFragmentToPreambleInformationFragment(actionId=" + getCode() + "){" +
                    "previousPageName=" + getPreviousPageName() +
                    "}";
        }
    }
}
