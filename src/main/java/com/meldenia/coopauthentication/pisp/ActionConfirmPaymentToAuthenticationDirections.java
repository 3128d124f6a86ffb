/*
 * Builds the argument set for the navigation action whose code is
 * LocalDataSource.actionConfirmPaymentToAuthenticationFragment. builder() returns an empty holder,
 * the fluent setters store values in a map keyed by argument name, and getExtras turns that map
 * into a Bundle for the destination. Keys that are absent read as false or null through the
 * getters, but getExtras writes explicit defaults for them, so the receiving screen finds every
 * key. equals, hashCode and toString all read through the same getters.
 */
package com.meldenia.coopauthentication.pisp;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopauthentication.LocalDataSource;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class ActionConfirmPaymentToAuthenticationDirections {
  /**
   * Returns a holder with no keys set, so callers chain setters on it before handing it to
   * navigation.
   */
  public static ActionConfirmPaymentToAuthenticationArgs builder() {
    return new ActionConfirmPaymentToAuthenticationArgs();
  }

  public static class ActionConfirmPaymentToAuthenticationArgs implements ArgumentHolder {
    /**
     * Maps argument names to boxed values. Whether a key is present matters to equals, while the
     * guarded getters treat a missing flag as false.
     */
    private final HashMap values = new HashMap();

    private ActionConfirmPaymentToAuthenticationArgs() {
    }

    public boolean getFromLogout() {
      // The containsKey guard makes an unset flag read as false instead of unboxing null.
      return values.containsKey("isFromLogout") && (boolean) values.get("isFromLogout");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      // Every key is written even when unset, so an empty holder yields a Bundle with four false
      // flags, an empty passCodeValue and a null previousPageName.
      Bundle __outBundle = new Bundle();
      if (values.containsKey("isPasscodeFlow")) {
        boolean isPasscodeFlow = (boolean) values.get("isPasscodeFlow");
        __outBundle.putBoolean("isPasscodeFlow", isPasscodeFlow);
      } else {
        __outBundle.putBoolean("isPasscodeFlow", false);
      }
      if (values.containsKey("isPISPFlow")) {
        boolean isPISPFlow = (boolean) values.get("isPISPFlow");
        __outBundle.putBoolean("isPISPFlow", isPISPFlow);
      } else {
        __outBundle.putBoolean("isPISPFlow", false);
      }
      if (values.containsKey("isPinFinished")) {
        boolean isPinFinished = (boolean) values.get("isPinFinished");
        __outBundle.putBoolean("isPinFinished", isPinFinished);
      } else {
        __outBundle.putBoolean("isPinFinished", false);
      }
      if (values.containsKey("isFromLogout")) {
        boolean isFromLogout = (boolean) values.get("isFromLogout");
        __outBundle.putBoolean("isFromLogout", isFromLogout);
      } else {
        __outBundle.putBoolean("isFromLogout", false);
      }
      if (values.containsKey("passCodeValue")) {
        String passCodeValue = (String) values.get("passCodeValue");
        __outBundle.putString("passCodeValue", passCodeValue);
      } else {
        __outBundle.putString("passCodeValue", "");
      }
      if (values.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) values.get("previousPageName");
        // Which branch runs depends on the interfaces AnalyticsPageName implements. A null value
        // takes the Parcelable branch because casting null succeeds for any type, and an enum
        // lands in the Serializable branch because Java enums are Serializable.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset page name is still written as a null entry, so readers see the key present with
        // no value.
        __outBundle.putSerializable("previousPageName", null);
      }
      return __outBundle;
    }

    @Override
    public int getCode() {
      return LocalDataSource.actionConfirmPaymentToAuthenticationFragment;
    }

    public boolean getPISPFlow() {
      // Unlike the other flag getters this has no containsKey guard, so setPISPFlow must run
      // before this, equals, hashCode or toString is called, or unboxing the missing value throws
      // NullPointerException.
      return (boolean) values.get("isPISPFlow");
    }

    public boolean getPasscodeFlow() {
      return values.containsKey("isPasscodeFlow") && (boolean) values.get("isPasscodeFlow");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      ActionConfirmPaymentToAuthenticationArgs that = (ActionConfirmPaymentToAuthenticationArgs) o;
      // Each argument is checked twice, first for whether both sides set it and then for its
      // value. As a result, an unset flag and a flag explicitly set to false are unequal even
      // though both read as false.
      if (values.containsKey("isPasscodeFlow") != that.values.containsKey("isPasscodeFlow")) {
        return false;
      }
      if (getPasscodeFlow() != that.getPasscodeFlow()) {
        return false;
      }
      if (values.containsKey("isPISPFlow") != that.values.containsKey("isPISPFlow")) {
        return false;
      }
      if (getPISPFlow() != that.getPISPFlow()) {
        return false;
      }
      if (values.containsKey("isPinFinished") != that.values.containsKey("isPinFinished")) {
        return false;
      }
      if (getPinFinished() != that.getPinFinished()) {
        return false;
      }
      if (values.containsKey("isFromLogout") != that.values.containsKey("isFromLogout")) {
        return false;
      }
      if (getFromLogout() != that.getFromLogout()) {
        return false;
      }
      if (values.containsKey("passCodeValue") != that.values.containsKey("passCodeValue")) {
        return false;
      }
      if (getPassCodeValue() != null ? !getPassCodeValue().equals(that.getPassCodeValue()) : that.getPassCodeValue() != null) {
        return false;
      }
      if (values.containsKey("previousPageName") != that.values.containsKey("previousPageName")) {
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

    public boolean getPinFinished() {
      return values.containsKey("isPinFinished") && (boolean) values.get("isPinFinished");
    }

    public String getPassCodeValue() {
      return (String) values.get("passCodeValue");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) values.get("previousPageName");
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes getter values rather than key presence, so an unset flag and a false flag hash
      // alike, which stays consistent with the stricter equals. With every field false or null the
      // running value reaches 31 to the sixth, 887503681, and the final multiply by 31 wraps to
      // 1742810335 before the code is added.
      result = 31 * result + (getPasscodeFlow() ? 1 : 0);
      result = 31 * result + (getPISPFlow() ? 1 : 0);
      result = 31 * result + (getPinFinished() ? 1 : 0);
      result = 31 * result + (getFromLogout() ? 1 : 0);
      result = 31 * result + (getPassCodeValue() != null ? getPassCodeValue().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    /**
     * Stores the flag under isPISPFlow, the key that getExtras and getPISPFlow read, and returns
     * this for chaining.
     */
    public ActionConfirmPaymentToAuthenticationArgs setPISPFlow(boolean PISPFlow) {
      this.values.put("isPISPFlow", PISPFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionConfirmPaymentToAuthenticationArgs setPreviousPageName(
        AnalyticsPageName previousPageName) {
      // A null page name is still stored as a present key, and getExtras then writes it through
      // the Parcelable branch as null.
      this.values.put("previousPageName", previousPageName);
      return this;
    }

    @Override
    public String toString() {
      // Reads through the getters, so unset arguments show as false or null, and isPISPFlow must
      // be set as it must for equals.
      return "ActionConfirmPaymentToAuthenticationFragment(actionId=" + getCode() + "){"
          + "isPasscodeFlow=" + getPasscodeFlow()
          + ", isPISPFlow=" + getPISPFlow()
          + ", isPinFinished=" + getPinFinished()
          + ", isFromLogout=" + getFromLogout()
          + ", passCodeValue=" + getPassCodeValue()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
