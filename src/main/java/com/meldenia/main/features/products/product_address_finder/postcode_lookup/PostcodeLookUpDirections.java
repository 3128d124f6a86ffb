/*
 * Creates one navigation argument holder, tied to a fixed action code, that carries a page name
 * and an array of LimitedCountryList. The array is required: the constructor throws
 * IllegalArgumentException on null, so no holder is ever returned without one. getExtras writes
 * the page name as a Parcelable or Serializable value and the array as a Parcelable array. The
 * getters, equals, hashCode and toString all read the same private map.
 */
package com.meldenia.main.features.products.product_address_finder.postcode_lookup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.LimitedCountryList;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class PostcodeLookUpDirections {

    @NonNull
    public static PostcodeLookUpToManualAddressDirections toManualAddress(AnalyticsPageName previousPageName, @NonNull LimitedCountryList[] countryList) {
        // The array reference is kept as is, so later changes to its elements show through
        // getCountryList and getExtras.
        return new PostcodeLookUpToManualAddressDirections(previousPageName, countryList);
    }

    public static class PostcodeLookUpToManualAddressDirections implements ArgumentHolder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private PostcodeLookUpToManualAddressDirections(@NonNull AnalyticsPageName previousPageName, @NonNull LimitedCountryList[] countryList) {
            arguments.put("previousPageName", previousPageName);
            // An empty array passes this check; only null is refused.
            if (countryList == null) {
                throw new IllegalArgumentException("Argument \"countryList\" is marked as non-null but was passed a null value.");
            }
            arguments.put("countryList", countryList);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LimitedCountryList[] getCountryList() {
            // Returns the stored array itself, not a copy.
            return (LimitedCountryList[]) arguments.get("countryList");
        }

        @Override
        public int getCode() {
            return ResourceIds.actionPostcodeLookUpFragmentToManualAddressFragment;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The branch follows the declared type; a null value is written with
                // putParcelable, and a non-null value of a class with neither interface makes
                // getExtras throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                    __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("countryList")) {
                LimitedCountryList[] countryList = (LimitedCountryList[]) arguments.get("countryList");
                // Unlike the page name, the array takes only the Parcelable route, with no
                // Serializable fallback.
                __outBundle.putParcelableArray("countryList", (Parcelable[]) countryList);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            PostcodeLookUpToManualAddressDirections that = (PostcodeLookUpToManualAddressDirections) object;

            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            if (arguments.containsKey("countryList") != that.arguments.containsKey("countryList")) {
                return false;
            }
            // For arrays, equals is identity, so two holders match here only when they share the
            // same array instance, even if two separate arrays hold equal elements.
            if (getCountryList() != null ? !getCountryList().equals(that.getCountryList()) : that.getCountryList() != null) {
                return false;
            }
            return getCode() == that.getCode();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            // Arrays.hashCode hashes the elements in order and gives 1 for an empty array.
            // Example: a null page name and an empty array give 31, then 962, then 29822 plus the
            // action code.
            result = 31 * result + Arrays.hashCode(getCountryList());
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPostcodeLookUpFragmentToManualAddressFragment(actionId=" + getCode() + "){" +
                    "previousPageName=" + getPreviousPageName() +
                    ", countryList=" + getCountryList() +
                    "}";
        }
    }
}
