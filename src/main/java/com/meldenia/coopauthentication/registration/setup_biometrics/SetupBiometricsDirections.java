/*
 * Builds the navigation payload for moving from biometric setup to the registration success
 * screen. actionToRegistrationSuccess creates an ActionToRegistrationSuccess, which stores a
 * passcode value and a previous analytics page name in a private map. getExtras copies both into a
 * Bundle under the same keys, and getCode supplies the action id from AuthResourceIds. The
 * getters, equals, hashCode and toString all read that one map.
 */
package com.meldenia.coopauthentication.registration.setup_biometrics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class SetupBiometricsDirections {
  @NonNull
  public static ActionToRegistrationSuccess actionToRegistrationSuccess(
      @NonNull String passcodeValue, @Nullable AnalyticsPageName previousPageName) {
    return new ActionToRegistrationSuccess(passcodeValue, previousPageName);
  }

  public static class ActionToRegistrationSuccess implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToRegistrationSuccess(@NonNull String passcodeValue,
        @Nullable AnalyticsPageName previousPageName) {
      // Rejecting null here is what makes getPasscodeValue's @NonNull hold, since nothing else
      // writes the map; the annotation alone does not stop a null at run time.
      if (passcodeValue == null) {
        throw new IllegalArgumentException("Argument \"passcodeValue\" is marked as non-null but was passed a null value.");
      }
      arguments.put("passcodeValue", passcodeValue);
      arguments.put("previousPageName", previousPageName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getExtras() {
      Bundle result = new Bundle();
      // Always true after construction, so passcodeValue is always present in the bundle.
      if (arguments.containsKey("passcodeValue")) {
        String passcodeValue = (String) arguments.get("passcodeValue");
        result.putString("passcodeValue", passcodeValue);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // A null page name goes through putParcelable because Class.cast lets null pass unchecked;
        // a non-null one is written according to whether AnalyticsPageName implements Parcelable
        // or Serializable, and the exception is reached only if it implements neither.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) ||
            previousPageName == null) {
          result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getCode() {
      return AuthResourceIds.actionSetUpBiometricsToRegistrationSuccess;
    }

    @NonNull
    public String getPasscodeValue() {
      // The cast cannot yield null here, because the constructor refuses a null passcode.
      return (String) arguments.get("passcodeValue");
    }

    @Nullable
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

      ActionToRegistrationSuccess that = (ActionToRegistrationSuccess) object;

      // Presence is checked separately from value so that an absent key and a stored null, which
      // both read back as null, do not compare equal.
      if (arguments.containsKey("passcodeValue") != that.arguments.containsKey("passcodeValue")) {
        return false;
      }
      if (getPasscodeValue() != null ? !getPasscodeValue().equals(that.getPasscodeValue()) : that.getPasscodeValue() != null) {
        return false;
      }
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
      // Same 31-multiplier fold as equals' fields plus the action id. For passcode "1" (hash 49)
      // and a null page name: 31 + 49 = 80, then 80 * 31 = 2480, then 2480 * 31 + code = 76880 +
      // code.
      int result = 1;
      result = 31 * result + ((getPasscodeValue() != null ? getPasscodeValue().hashCode() : 0));
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetUpBiometricsFragmentToRegistrationSuccessFragment(actionId=" + getCode() + "){"
          + "passcodeValue=" + getPasscodeValue()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
