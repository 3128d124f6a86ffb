/*
 * Builds the navigation actions that lead away from the UsedAppBefore fragment, one static factory
 * per destination. Each factory returns an action whose private map is keyed by the same strings
 * that getExtras later writes into a Bundle, while getCode supplies the destination id from
 * AuthResourceIds. A caller builds an action once and then reads getCode and getExtras in any
 * order, since neither changes the map. The equals, hashCode and toString methods all read through
 * the getters, so actions with equal arguments and the same id compare equal.
 */
package com.meldenia.coopauthentication.registration.used_app_before;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

@SuppressWarnings("unused")
public class UsedAppBeforeFragmentDirections {
  /**
   * Either argument may be null; it is stored as given and still counts as a present key.
   */
  @NonNull
  public static VerifyUsernameAction verifyUsername(String errorMessage,
      AnalyticsPageName previousPageName) {
    return new VerifyUsernameAction(errorMessage, previousPageName);
  }

  @NonNull
  public static ConfirmExistingCustomerAction confirmExistingCustomer(
      AnalyticsPageName previousPageName) {
    return new ConfirmExistingCustomerAction(previousPageName);
  }

  /**
   * Once the constructor has filled the map, nothing here changes it; each getter casts a map
   * entry back to its declared type, so a key must only ever hold that type or null.
   */
  public static class VerifyUsernameAction implements ArgumentHolder {
    /**
     * Keys double as Bundle keys, so a key present here is copied under the same name by
     * getExtras.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    private VerifyUsernameAction(String errorMessage,
        AnalyticsPageName previousPageName) {
      // put stores null values too, so containsKey is true afterwards and getExtras writes the key
      // even when the value is null.
      this.arguments.put("error_message", errorMessage);
      this.arguments.put("previousPageName", previousPageName);
    }

    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      @NonNull Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("error_message")) {
        String errorMessage = (String) this.arguments.get("error_message");
        __outBundle.putString("error_message", errorMessage);
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The branch is picked from the declared type, or from a null value, since casting null
        // succeeds for any class; e.g. if AnalyticsPageName is a plain enum it is not Parcelable
        // but Java enums are Serializable, so a non-null value goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          // Reached only for a non-null value whose declared type is neither Parcelable nor
          // Serializable, so the failure shows when the Bundle is built, not when the action is
          // created.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When the key is absent, an empty string is written instead, so the receiving side finds a
      // lockDuration entry in every Bundle this method builds.
      if (this.arguments.containsKey("lockDuration")) {
        String lockDuration = (String) this.arguments.get("lockDuration");
        __outBundle.putString("lockDuration", lockDuration);
      }
      else
        {__outBundle.putString("lockDuration", "");}

      // Same fallback as lockDuration: an absent key still yields an empty-string entry.
      if (this.arguments.containsKey("incorrectOTPAttempt")) {
        String incorrectOTPAttempt = (String) this.arguments.get("incorrectOTPAttempt");
        __outBundle.putString("incorrectOTPAttempt", incorrectOTPAttempt);
      }
      else
        {__outBundle.putString("incorrectOTPAttempt", "");}

      return __outBundle;
    }

    /**
     * The id is a constant for this class and is also compared in equals and folded into hashCode.
     */
    @SuppressWarnings("WeakerAccess")
    @IdRes
    public int getCode() {
      return AuthResourceIds.actionUsedAppBeforeFragmentToVerifyUsernameFragment;
    }

    public String getIncorrectOTPAttempt() {
      return (String) arguments.get("incorrectOTPAttempt");
    }

    @SuppressWarnings("WeakerAccess")
    public String getLockDuration() {
      return (String) arguments.get("lockDuration");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      VerifyUsernameAction that = (VerifyUsernameAction) object;

      // Key presence is compared before value, so an absent key and a key mapped to null are told
      // apart even though the getter returns null for both.
      if (arguments.containsKey("error_message") != that.arguments.containsKey("error_message")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (arguments.containsKey("lockDuration") != that.arguments.containsKey("lockDuration")) {
        return false;
      }
      if (getLockDuration() != null ? !getLockDuration().equals(that.getLockDuration()) : that.getLockDuration() != null) {
        return false;
      }
      if (arguments.containsKey("incorrectOTPAttempt") != that.arguments.containsKey("incorrectOTPAttempt")) {
        return false;
      }
      if (getIncorrectOTPAttempt() != null ? !getIncorrectOTPAttempt().equals(that.getIncorrectOTPAttempt()) : that.getIncorrectOTPAttempt() != null) {
        return false;
      }
      // getCode returns a constant, so once getClass has matched this check cannot differ.
      if (getCode() != that.getCode()) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // The 31-multiplier fold runs over the same fields that equals compares, with null counted
      // as 0; e.g. with all four values null the result is 31 * 31^4 + id = 28629151 + id, and int
      // overflow wraps silently.
      int result = 1;
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getLockDuration() != null ? getLockDuration().hashCode() : 0);
      result = 31 * result + (getIncorrectOTPAttempt() != null ? getIncorrectOTPAttempt().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUsedAppBeforeFragmentToVerifyUsernameFragment(actionId=" + getCode() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", previousPageName=" + getPreviousPageName()
          + ", lockDuration=" + getLockDuration()
          + ", incorrectOTPAttempt=" + getIncorrectOTPAttempt()
          + "}";
    }
  }

  /**
   * Same pattern as VerifyUsernameAction, but with previousPageName as its only argument.
   */
  public static class ConfirmExistingCustomerAction implements ArgumentHolder {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ConfirmExistingCustomerAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      @NonNull Bundle __outBundle = new Bundle();
      // Uses the same Parcelable, then Serializable, then exception order as VerifyUsernameAction,
      // so a null page name is written through putParcelable.
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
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

    @SuppressWarnings("WeakerAccess")
    @IdRes
    public int getCode() {
      return AuthResourceIds.actionUsedAppBeforeFragmentToConfirmExistingCustomerFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ConfirmExistingCustomerAction that = (ConfirmExistingCustomerAction) object;

      // Presence, then value, then id; an action built with null still has the key, so two
      // null-built actions are equal.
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
      // With a null page name this gives 31 * (31 * 1 + 0) + id = 961 + id.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUsedAppBeforeFragmentToConfirmExistingCustomerFragment(actionId=" + getCode() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
