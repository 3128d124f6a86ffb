/*
 * Holds the single required navigation argument, previousPageName, and converts it to and from a
 * Bundle and a SavedStateHandle. Values live in an untyped HashMap keyed by argument name. Both
 * factory methods fill the map or throw when the key is absent, and the Builder creates or copies
 * instances. toBundle and toSavedStateHandle choose Parcelable or Serializable storage from the
 * declared type of AnalyticsPageName, and equals and hashCode look only at this one argument.
 */
package com.meldenia.coopcomponents.notifications;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationSettingsFragmentArgs {
    /**
     * A key mapped to null still counts as supplied, so the presence of the key is tracked
     * separately from its value.
     */
    private final HashMap arguments = new HashMap();

    private NotificationSettingsFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later builder changes do not reach the built instance.
     */
    private NotificationSettingsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static NotificationSettingsFragmentArgs fromBundle(Bundle bundle) {
        NotificationSettingsFragmentArgs __result = new NotificationSettingsFragmentArgs();
        // Setting the class loader lets the bundle unmarshal the AnalyticsPageName value.
        bundle.setClassLoader(NotificationSettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("previousPageName")) {
            // This is a check on the type only: a Parcelable type skips it, a Serializable one
            // passes through the empty branch, and any other type throws before the value is read.
            if (!Parcelable.class.isAssignableFrom(AnalyticsPageName.class)) {
                if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // A present key holding null is accepted and stored as null; a value of another type
            // makes the cast throw ClassCastException.
            AnalyticsPageName previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
            __result.arguments.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    public static NotificationSettingsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NotificationSettingsFragmentArgs __result = new NotificationSettingsFragmentArgs();
        // Unlike fromBundle, no Parcelable or Serializable check is made here.
        if (savedStateHandle.contains("previousPageName")) {
            AnalyticsPageName previousPageName = (AnalyticsPageName) savedStateHandle.get("previousPageName");
            __result.arguments.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
        // Returns null both when the argument is absent and when it was set to null.
        return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // With no key the result is an empty Bundle rather than an error.
        if (arguments.containsKey("previousPageName")) {
            AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
            // A null value takes the Parcelable path even if the type is not Parcelable, because
            // casting null always succeeds and putParcelable then stores null.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
            } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("previousPageName")) {
            AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
            // Same type dispatch as toBundle; SavedStateHandle.set stores either form.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                __result.set("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
            } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                __result.set("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NotificationSettingsFragmentArgs that = (NotificationSettingsFragmentArgs) object;
        // Presence is compared first, so an instance whose key maps to null differs from one
        // without the key, even though both report a null previousPageName.
        if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the value feeds the hash, so those two instances share a hash, which stays
        // consistent with equals.
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationSettingsFragmentArgs{"
                + "previousPageName=" + getPreviousPageName()
                + "}";
    }

    /**
     * Both constructors leave previousPageName in the builder's own map, so build always yields an
     * instance that carries the key.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(NotificationSettingsFragmentArgs original) {
            // Copies the entries, so edits made through the builder leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(AnalyticsPageName previousPageName) {
            this.arguments.put("previousPageName", previousPageName);
        }

        public NotificationSettingsFragmentArgs build() {
            return new NotificationSettingsFragmentArgs(arguments);
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }


        /**
         * Returns this so that setter calls can be chained before build.
         */
        public Builder setPreviousPageName(AnalyticsPageName previousPageName) {
            this.arguments.put("previousPageName", previousPageName);
            return this;
        }
    }
}
