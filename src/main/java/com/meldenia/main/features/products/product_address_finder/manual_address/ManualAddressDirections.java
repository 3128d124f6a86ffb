/*
 * Creates one navigation argument holder, tied to a fixed action code, that stores a page name and
 * a boolean search flag in a private raw HashMap. The constructor writes both keys, so getExtras
 * always emits both and the getter can unbox the flag without a guard. The getters, equals,
 * hashCode and toString all read the same map.
 */
package com.meldenia.main.features.products.product_address_finder.manual_address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class ManualAddressDirections {

    @NonNull
    public static ManualAddressToPostcodeLookUpDirections toPostcodeLookUp(AnalyticsPageName previousPageName, boolean isPasscodeSearch) {
        // Both values are required here; unlike the dropout flag in other holders, this boolean
        // has no unset state and no default.
        return new ManualAddressToPostcodeLookUpDirections(previousPageName, isPasscodeSearch);
    }

    public static class ManualAddressToPostcodeLookUpDirections implements ArgumentHolder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ManualAddressToPostcodeLookUpDirections(@NonNull AnalyticsPageName previousPageName, boolean isPasscodeSearch) {
            // Neither value is checked, so a null page name reaches getExtras and is written as a
            // null Parcelable.
            arguments.put("previousPageName", previousPageName);
            // Autoboxed into a Boolean, which isPasscodeSearch later unboxes.
            arguments.put("isPasscodeSearch", isPasscodeSearch);
        }

        public boolean isPasscodeSearch() {
            // The direct unboxing cast cannot meet null, because the constructor always stores a
            // Boolean under this key.
            return (boolean) arguments.get("isPasscodeSearch");
        }

        @Override
        public int getCode() {
            return ResourceIds.actionManualAddressFragmentToPostcodeLookUpFragment;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The branch follows the declared type of AnalyticsPageName. A null value goes
                // through putParcelable via Class.cast, and a non-null value of a class with
                // neither interface makes getExtras throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                    __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Always true after construction, so the Bundle always carries the flag.
            if (arguments.containsKey("isPasscodeSearch")) {
                __outBundle.putBoolean("isPasscodeSearch", (boolean) arguments.get("isPasscodeSearch"));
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

            ManualAddressToPostcodeLookUpDirections that = (ManualAddressToPostcodeLookUpDirections) object;

            if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                return false;
            }
            // For holders built through the constructor, both presence checks always agree, so
            // equality rests on the page name, the flag and the action code.
            if (arguments.containsKey("isPasscodeSearch") != that.arguments.containsKey("isPasscodeSearch")) {
                return false;
            }
            if (isPasscodeSearch() != that.isPasscodeSearch()) {
                return false;
            }
            return getCode() == that.getCode();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a null page name and a false flag give 31, then 961, then 29791 plus the
            // action code.
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + (isPasscodeSearch() ? 1 : 0);
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            return "ActionManualAddressFragmentToPostcodeLookUpFragment(actionId=" + getCode() + "){" +
                    "previousPageName=" + getPreviousPageName() +
                    ", isPasscodeSearch=" + isPasscodeSearch() +
                    "}";
        }
    }
}
