/*
 * Packages the arguments for the navigation action identified by
 * LocalDataSource.actionAccountLockedSimSwapFragmentToVerifyUsernameFragment. create passes an
 * error message and a previous page name to the private constructor, which stores both in a map.
 * getExtras copies that map into a Bundle for the destination and fills lockDuration and
 * incorrectOTPAttempt with empty strings when they are absent. equals, hashCode and toString read
 * the same map through the getters.
 */
package com.meldenia.coopauthentication.registration.account_locked;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopauthentication.LocalDataSource;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class AccountLockedDirections {
  /**
   * Both arguments are stored even when null, so the resulting holder reports both keys as
   * present.
   */
  public static ActionAccountLockedToVerifyUsernameArgs create(String errorMessage,
      AnalyticsPageName previousPageName) {
    return new ActionAccountLockedToVerifyUsernameArgs(errorMessage, previousPageName);
  }

  public static class ActionAccountLockedToVerifyUsernameArgs implements ArgumentHolder {
    private final HashMap values = new HashMap();

    private ActionAccountLockedToVerifyUsernameArgs(String errorMessage,
        AnalyticsPageName previousPageName) {
      // Because both keys are put unconditionally, getExtras writes error_message and
      // previousPageName for any holder built here, and null values are carried through as null
      // entries.
      this.values.put("error_message", errorMessage);
      this.values.put("previousPageName", previousPageName);
    }

    public String getErrorMessage() {
      return (String) values.get("error_message");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __outBundle = new Bundle();
      // No default branch exists here, unlike for lockDuration below. Only the two keys that have
      // no constructor argument get empty-string fallbacks.
      if (values.containsKey("error_message")) {
        String errorMessage = (String) values.get("error_message");
        __outBundle.putString("error_message", errorMessage);
      }
      if (values.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) values.get("previousPageName");
        // A null page name is written through putParcelable. Otherwise the branch follows whether
        // AnalyticsPageName is Parcelable or Serializable, and an enum counts as Serializable.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (values.containsKey("lockDuration")) {
        String lockDuration = (String) values.get("lockDuration");
        __outBundle.putString("lockDuration", lockDuration);
      } else {
        // The default keeps the key present. For a holder from create, the Bundle therefore
        // carries an empty lockDuration and incorrectOTPAttempt while the getters return null.
        __outBundle.putString("lockDuration", "");
      }
      if (values.containsKey("incorrectOTPAttempt")) {
        String incorrectOTPAttempt = (String) values.get("incorrectOTPAttempt");
        __outBundle.putString("incorrectOTPAttempt", incorrectOTPAttempt);
      } else {
        __outBundle.putString("incorrectOTPAttempt", "");
      }
      return __outBundle;
    }

    @Override
    public int getCode() {
      return LocalDataSource.actionAccountLockedSimSwapFragmentToVerifyUsernameFragment;
    }

    public String getIncorrectOTPAttempt() {
      return (String) values.get("incorrectOTPAttempt");
    }

    public String getLockDuration() {
      return (String) values.get("lockDuration");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      ActionAccountLockedToVerifyUsernameArgs that = (ActionAccountLockedToVerifyUsernameArgs) o;
      // Presence and value are checked per key. For lockDuration and incorrectOTPAttempt, an
      // absent key and a null value both read as null, so only the presence check tells them
      // apart.
      if (values.containsKey("error_message") != that.values.containsKey("error_message")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      if (values.containsKey("previousPageName") != that.values.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (values.containsKey("lockDuration") != that.values.containsKey("lockDuration")) {
        return false;
      }
      if (getLockDuration() != null ? !getLockDuration().equals(that.getLockDuration()) : that.getLockDuration() != null) {
        return false;
      }
      if (values.containsKey("incorrectOTPAttempt") != that.values.containsKey("incorrectOTPAttempt")) {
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

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) values.get("previousPageName");
    }

    @Override
    public int hashCode() {
      // Follows the same field order as equals. With all four strings null the value after the
      // fields is 31 to the fourth, 923521, and the final step gives 28629151 plus the action
      // code.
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
      // Unset strings print as null here, although the Bundle carries empty strings for them.
      return "ActionAccountLockedSimSwapFragmentToVerifyUsernameFragment(actionId=" + getCode() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", previousPageName=" + getPreviousPageName()
          + ", lockDuration=" + getLockDuration()
          + ", incorrectOTPAttempt=" + getIncorrectOTPAttempt()
          + "}";
    }
  }
}
