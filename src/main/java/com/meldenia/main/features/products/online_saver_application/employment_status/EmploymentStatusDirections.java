/*
 * Describes one step to the residential status screen: a fixed action id plus a single
 * AnalyticsPageName argument. getExtras packs that argument into a Bundle under the key
 * previousPageName. Instances come only from the static factory, and the argument map is never
 * written after construction. Equality, hashing and the string form all derive from the stored
 * page name and the action id.
 */
package com.meldenia.main.features.products.online_saver_application.employment_status;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class EmploymentStatusDirections {
  public static ToResidentialStatusAction actionToResidentialStatus(AnalyticsPageName previousPageName) {
    return new ToResidentialStatusAction(previousPageName);
  }

  public static class ToResidentialStatusAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ToResidentialStatusAction(AnalyticsPageName previousPageName) {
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
        if(Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || _previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(_previousPageName));
        } else if(Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(_previousPageName));
        } else {
          // Reached only for a non-null value when AnalyticsPageName is neither Parcelable nor
          // Serializable. That depends on the type alone, so packing a non-null value either fails
          // every time or never fails.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      // Every instance of this class returns the same constant, so two of these actions can differ
      // only in their page name.
      return ResourceIds.actionEmploymentStatusInputFragmentToResidentialStatusFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToResidentialStatusAction that = (ToResidentialStatusAction) object;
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
      // A null page name contributes 0, giving 31 and then 961 + code. Larger page-name hashes
      // simply wrap around on int overflow.
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as the action name, then (actionId=<code>), then
      // {previousPageName=null} when no page name was given.
      return "ActionEmploymentStatusInputFragmentToResidentialStatusFragment(actionId=" + getCode() + "){" +
        "previousPageName=" + getPreviousPageName() +
        "}";
    }
  }
}
