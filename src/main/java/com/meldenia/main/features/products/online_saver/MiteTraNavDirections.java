/*
 * Builds the single navigation action from the MiteTra screen to the summary screen, carrying the
 * name of the previous page. toSummary creates a ToSummaryAction whose private map holds that one
 * value. getArguments() copies the value into a new Bundle on each call, choosing putParcelable or
 * putSerializable from the declared type of AnalyticsPageName, and getActionId() returns a fixed
 * id from ResourceIds. equals and hashCode combine the page name with that id, so actions built
 * with equal page names are interchangeable.
 */
package com.meldenia.main.features.products.online_saver;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MiteTraNavDirections {
  public static ToSummaryAction toSummary(AnalyticsPageName previousPageName) {
    return new ToSummaryAction(previousPageName);
  }

  public static class ToSummaryAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSummaryAction(AnalyticsPageName previousPageName) {
      // The value is stored even when it is null. The key is then present, so the Bundle carries
      // "previousPageName" mapped to null rather than omitting it.
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The branch depends on the class, not the instance, so a non-null page name always takes
        // the same path. A null is written with putParcelable, because casting null to Parcelable
        // succeeds.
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
      return ResourceIds.actionMiteTraFragmentToSummaryFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSummaryAction that = (ToSummaryAction) object;
      // A missing key and a key holding null both read as null through the getter, so presence is
      // compared first.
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
      // A null page name gives 31 * 1 + 0 = 31, then 961 + getActionId().
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // A null page name prints as "previousPageName=null".
      return "ActionMiteTraFragmentToSummaryFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
