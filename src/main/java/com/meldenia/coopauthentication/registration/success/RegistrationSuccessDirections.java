/*
 * Builds the navigation payloads for two exits from the registration success screen: to the
 * account-locked screen and to the passcode screen. Each factory creates a holder that keeps its
 * arguments in a private map. getExtras converts the map into a Bundle, getCode returns the
 * matching AuthResourceIds action id, and equals, hashCode and toString read the same map.
 * ActionToAccountLocked carries one analytics event object, while ActionToPasscode is built from a
 * previous page name alone and fills its other bundle entries with defaults.
 */
package com.meldenia.coopauthentication.registration.success;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class RegistrationSuccessDirections {
  @NonNull
  public static ActionToAccountLocked actionToAccountLocked(
      @Nullable AnalyticsEventInterface inheritPage) {
    return new ActionToAccountLocked(inheritPage);
  }

  @NonNull
  public static ActionToPasscode actionToPasscode(@Nullable String previousPageName) {
    return new ActionToPasscode(previousPageName);
  }

  public static class ActionToAccountLocked implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToAccountLocked(@Nullable AnalyticsEventInterface inheritPage) {
      // Stored even when null, so getExtras always writes the inheritPage key.
      arguments.put("inheritPage", inheritPage);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getExtras() {
      Bundle result = new Bundle();
      if (arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) arguments.get("inheritPage");
        // The branch depends on the declared interface type, not on the runtime object: a null
        // always goes through putParcelable because Class.cast passes null unchecked, and a
        // non-null value follows whichever of Parcelable or Serializable AnalyticsEventInterface
        // extends, with the exception reached only if it extends neither.
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) ||
            inheritPage == null) {
          result.putParcelable("inheritPage", (Parcelable) Parcelable.class.cast(inheritPage));
        } else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          result.putSerializable("inheritPage", (Serializable) Serializable.class.cast(inheritPage));
        } else {
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getCode() {
      return AuthResourceIds.actionRegistrationSuccessToAccountLocked;
    }

    @Nullable
    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionToAccountLocked that = (ActionToAccountLocked) object;

      // Presence and value are compared separately, because getInheritPage returns null both for a
      // missing key and for a stored null.
      if (arguments.containsKey("inheritPage") != that.arguments.containsKey("inheritPage")) {
        return false;
      }
      if (getInheritPage() != null ? !getInheritPage().equals(that.getInheritPage()) : that.getInheritPage() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With a null inheritPage, 1 becomes 31 after the first step and 961 + code after the
      // second.
      int result = 1;
      result = 31 * result + ((getInheritPage() != null ? getInheritPage().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRegistrationSuccessFragmentToAccountLockedFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + "}";
    }
  }

  public static class ActionToPasscode implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToPasscode(@Nullable String previousPageName) {
      // This is the only key ever stored. The three flags and newPasscodeValue stay absent, so
      // getExtras writes false, false, false and "" for them.
      arguments.put("previousPageName", previousPageName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getExtras() {
      Bundle result = new Bundle();
      if (arguments.containsKey("fromMySettingsPage")) {
        // The cast unboxes the stored Boolean, and it runs only when the key is present.
        boolean fromMySettingsPage = (boolean) arguments.get("fromMySettingsPage");
        result.putBoolean("fromMySettingsPage", fromMySettingsPage);
      } else {
        result.putBoolean("fromMySettingsPage", false);
      }
      if (arguments.containsKey("isNewPasscode")) {
        boolean isNewPasscode = (boolean) arguments.get("isNewPasscode");
        result.putBoolean("isNewPasscode", isNewPasscode);
      } else {
        result.putBoolean("isNewPasscode", false);
      }
      if (arguments.containsKey("isConfirmPasscode")) {
        boolean isConfirmPasscode = (boolean) arguments.get("isConfirmPasscode");
        result.putBoolean("isConfirmPasscode", isConfirmPasscode);
      } else {
        result.putBoolean("isConfirmPasscode", false);
      }
      if (arguments.containsKey("newPasscodeValue")) {
        String newPasscodeValue = (String) arguments.get("newPasscodeValue");
        result.putString("newPasscodeValue", newPasscodeValue);
      } else {
        result.putString("newPasscodeValue", "");
      }
      // Always present after construction, so previousPageName is written even when its value is
      // null.
      if (arguments.containsKey("previousPageName")) {
        String previousPageName = (String) arguments.get("previousPageName");
        result.putString("previousPageName", previousPageName);
      }
      return result;
    }

    @Override
    public int getCode() {
      return AuthResourceIds.actionRegistrationSuccessToPasscode;
    }

    public boolean isFromMySettingsPage() {
      // Boolean.TRUE.equals yields false for an absent key or a null value, so these flag getters
      // never throw and, for instances built by the factory, always return false.
      return Boolean.TRUE.equals(arguments.get("fromMySettingsPage"));
    }

    public boolean isNewPasscode() {
      return Boolean.TRUE.equals(arguments.get("isNewPasscode"));
    }

    public boolean isConfirmPasscode() {
      return Boolean.TRUE.equals(arguments.get("isConfirmPasscode"));
    }

    @Nullable
    public String getNewPasscodeValue() {
      // Returns null for the never-stored key, whereas getExtras substitutes "" for it.
      return (String) arguments.get("newPasscodeValue");
    }

    @Nullable
    public String getPreviousPageName() {
      return (String) arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionToPasscode that = (ActionToPasscode) object;

      // Each field is checked for key presence before its value; for the flags this distinguishes
      // an absent key from a stored false, which both read back as false.
      if (arguments.containsKey("fromMySettingsPage") != that.arguments.containsKey("fromMySettingsPage")) {
        return false;
      }
      if (isFromMySettingsPage() != that.isFromMySettingsPage()) {
        return false;
      }
      if (arguments.containsKey("isNewPasscode") != that.arguments.containsKey("isNewPasscode")) {
        return false;
      }
      if (isNewPasscode() != that.isNewPasscode()) {
        return false;
      }
      if (arguments.containsKey("isConfirmPasscode") != that.arguments.containsKey("isConfirmPasscode")) {
        return false;
      }
      if (isConfirmPasscode() != that.isConfirmPasscode()) {
        return false;
      }
      if (arguments.containsKey("newPasscodeValue") != that.arguments.containsKey("newPasscodeValue")) {
        return false;
      }
      if (getNewPasscodeValue() != null ? !getNewPasscodeValue().equals(that.getNewPasscodeValue()) : that.getNewPasscodeValue() != null) {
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
      int result = 1;
      // Flags fold in as 1 or 0. For a factory-built instance with a null page name, the running
      // value goes 1, 31, 961, 29791, 923521, 28629151, then 887503681 + code, with int overflow
      // wrapping as Java arithmetic does.
      result = 31 * result + (isFromMySettingsPage() ? 1 : 0);
      result = 31 * result + (isNewPasscode() ? 1 : 0);
      result = 31 * result + (isConfirmPasscode() ? 1 : 0);
      result = 31 * result + ((getNewPasscodeValue() != null ? getNewPasscodeValue().hashCode() : 0));
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRegistrationSuccessFragmentToPasscodeFragment(actionId=" + getCode() + "){"
          + "fromMySettingsPage=" + isFromMySettingsPage()
          + ", isNewPasscode=" + isNewPasscode()
          + ", isConfirmPasscode=" + isConfirmPasscode()
          + ", newPasscodeValue=" + getNewPasscodeValue()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
