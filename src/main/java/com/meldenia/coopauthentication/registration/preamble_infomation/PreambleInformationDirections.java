/*
 * Builds the navigation payload for moving from the preamble screen to username verification. The
 * static factory creates an ActionToVerifyUsername, which keeps an error message and a previous
 * analytics page name in a private map. getExtras turns that map into a Bundle, and getCode
 * supplies the action id from AuthResourceIds. The getters, equals, hashCode and toString read the
 * same map, and only the constructor writes to it, so an instance's contents are fixed once built.
 */
package com.meldenia.coopauthentication.registration.preamble_infomation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class PreambleInformationDirections {
  @NonNull
  public static ActionToVerifyUsername actionToVerifyUsername(@Nullable String errorMessage,
      @Nullable AnalyticsPageName previousPageName) {
    return new ActionToVerifyUsername(errorMessage, previousPageName);
  }

  public static class ActionToVerifyUsername implements ArgumentHolder {
    /**
     * Raw map keyed by the bundle key names; getExtras, the getters and equals all look values up
     * by these exact strings, so renaming a key means renaming it everywhere in this class.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToVerifyUsername(@Nullable String errorMessage,
        @Nullable AnalyticsPageName previousPageName) {
      // Both keys are stored even when the value is null, so containsKey is true for them and
      // getExtras always emits error_message and previousPageName.
      arguments.put("error_message", errorMessage);
      arguments.put("previousPageName", previousPageName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getExtras() {
      Bundle result = new Bundle();
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        result.putString("error_message", errorMessage);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // A null value takes the Parcelable branch whatever the type, because Class.cast passes
        // null through without a type check and the bundle stores a null entry; a non-null value
        // is written as Parcelable or Serializable depending on which interface AnalyticsPageName
        // implements, and the exception fires only if it implements neither.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) ||
            previousPageName == null) {
          result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor stores nothing under lockDuration or incorrectOTPAttempt, so both keys
      // reach the bundle as empty strings and the receiving screen finds a defined value instead
      // of a missing key.
      if (arguments.containsKey("lockDuration")) {
        String lockDuration = (String) arguments.get("lockDuration");
        result.putString("lockDuration", lockDuration);
      } else {
        result.putString("lockDuration", "");
      }
      if (arguments.containsKey("incorrectOTPAttempt")) {
        String incorrectOTPAttempt = (String) arguments.get("incorrectOTPAttempt");
        result.putString("incorrectOTPAttempt", incorrectOTPAttempt);
      } else {
        result.putString("incorrectOTPAttempt", "");
      }
      return result;
    }

    @Override
    public int getCode() {
      return AuthResourceIds.actionPreambleInformationToVerifyUsername;
    }

    @Nullable
    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    @Nullable
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Nullable
    public String getLockDuration() {
      // Returns null, not the empty string that getExtras writes, when the key was never stored.
      return (String) arguments.get("lockDuration");
    }

    @Nullable
    public String getIncorrectOTPAttempt() {
      return (String) arguments.get("incorrectOTPAttempt");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionToVerifyUsername that = (ActionToVerifyUsername) object;

      // Key presence is compared before the values because a getter returns null both for an
      // absent key and for a stored null; this pair of checks keeps those two cases apart.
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
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the four values and the action id with multiplier 31, with null counting as 0; key
      // presence is left out, which stays consistent with equals because equal objects also have
      // equal values. With all four values null the result is 31^5 + code = 28629151 + code.
      int result = 1;
      result = 31 * result + ((getErrorMessage() != null ? getErrorMessage().hashCode() : 0));
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + ((getLockDuration() != null ? getLockDuration().hashCode() : 0));
      result = 31 * result + ((getIncorrectOTPAttempt() != null ? getIncorrectOTPAttempt().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreambleInformationFragmentToVerifyUsernameFragment(actionId=" + getCode() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", previousPageName=" + getPreviousPageName()
          + ", lockDuration=" + getLockDuration()
          + ", incorrectOTPAttempt=" + getIncorrectOTPAttempt()
          + "}";
    }
  }
}
