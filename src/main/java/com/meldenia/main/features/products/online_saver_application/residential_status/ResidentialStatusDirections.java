/*
 * Moves toward the marital status confirmation screen, carrying the AnalyticsPageName of the page
 * being left. The static factory stores the value in a private map, and no setter exists to change
 * it afterwards. getExtras serialises the value into a new Bundle on every call. getCode returns
 * the ResourceIds destination constant, and equals and hashCode combine that constant with the
 * stored value.
 */
package com.meldenia.main.features.products.online_saver_application.residential_status;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class ResidentialStatusDirections {
  public static ToConfirmMaritalStatusAction actionToConfirmMaritalStatus(
      AnalyticsPageName previousPageName) {
    return new ToConfirmMaritalStatusAction(previousPageName);
  }

  public static class ToConfirmMaritalStatusAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ToConfirmMaritalStatusAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName _previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // A null page name skips the type checks entirely and is stored with putParcelable, so the
        // error branch is never reached for null.
        if(Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || _previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(_previousPageName));
        } else if(Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(_previousPageName));
        } else {
          // The message names the page-name type. The exception is unchecked, so it propagates out
          // of getExtras to whoever asked for the Bundle.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      return ResourceIds.actionResidentialStatusFragmentToConfirmMaritalStatusFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires an exact class match rather than instanceof, so any other action type, even one
      // holding the same page name, is unequal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmMaritalStatusAction that = (ToConfirmMaritalStatusAction) object;
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      // Example: if the page name hashes to 5, then 31 * 1 + 5 = 36, and the result is 36 * 31 +
      // code = 1116 + code.
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // The printed actionId is the raw int resource constant, not a readable name.
      return "ActionResidentialStatusFragmentToConfirmMaritalStatusFragment(actionId=" + getCode() + "){" +
        "previousPageName=" + getPreviousPageName() +
        "}";
    }
  }
}
