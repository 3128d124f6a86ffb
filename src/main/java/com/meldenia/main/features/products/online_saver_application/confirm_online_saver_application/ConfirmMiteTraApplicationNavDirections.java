/*
 * Builds the navigation action from the MiteTra application confirmation screen to the
 * application-complete screen. It carries a cancelled-application flag and the previous page name.
 * toApplicationComplete passes both to a ToApplicationCompleteAction, which stores them in a
 * private map. getArguments() writes the flag with putBoolean, and writes the page name as a
 * Parcelable or Serializable depending on its declared type, into a new Bundle on each call.
 * getActionId() returns a fixed ResourceIds constant, and equals, hashCode and toString read the
 * two values through the getters.
 */
package com.meldenia.main.features.products.online_saver_application.confirm_online_saver_application;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ConfirmMiteTraApplicationNavDirections {
  /**
   * The flag is a primitive and cannot be null. previousPageName may be null and then reaches the
   * destination as a null Parcelable.
   */
  public static ToApplicationCompleteAction toApplicationComplete(boolean cancelledApplication,
      AnalyticsPageName previousPageName) {
    return new ToApplicationCompleteAction(cancelledApplication, previousPageName);
  }

  public static class ToApplicationCompleteAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToApplicationCompleteAction(boolean cancelledApplication,
        AnalyticsPageName previousPageName) {
      // The flag is autoboxed to a Boolean on its way into the map. getCancelledApplication() and
      // getArguments() unbox it with a (boolean) cast.
      this.arguments.put("cancelledApplication", cancelledApplication);
      this.arguments.put("previousPageName", previousPageName);
    }

    public boolean getCancelledApplication() {
      // The constructor always puts this key with a non-null boxed value, so the unboxing cast
      // never meets null here.
      return (boolean) this.arguments.get("cancelledApplication");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // This key is always present after construction, so cancelledApplication is written on every
      // call, as a primitive boolean unlike the page name.
      if (this.arguments.containsKey("cancelledApplication")) {
        boolean cancelledApplication = (boolean) this.arguments.get("cancelledApplication");
        __outBundle.putBoolean("cancelledApplication", cancelledApplication);
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The choice depends on the declared class, not the value. A null page name always takes
        // putParcelable because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionConfirmMiteTraApplicationDetailsToApplicationCompleteFragment;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToApplicationCompleteAction that = (ToApplicationCompleteAction) object;
      // After the presence check, the flag is compared with ==. The page name is compared with
      // equals, and two nulls count as equal.
      if (this.arguments.containsKey("cancelledApplication") != that.arguments.containsKey("cancelledApplication")) {
        return false;
      }
      if (getCancelledApplication() != that.getCancelledApplication()) {
        return false;
      }
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Flag true, page null: 32, 992, then 30752 + getActionId(). Flag false, page null: 31, 961, then
      // 29791 + getActionId().
      result = 31 * result + (getCancelledApplication() ? 1 : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The flag is listed before the page name, the same order in which hashCode folds them.
      return "ActionConfirmMiteTraApplicationDetailsToApplicationCompleteFragment(actionId=" + getActionId() + "){"
          + "cancelledApplication=" + getCancelledApplication()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
