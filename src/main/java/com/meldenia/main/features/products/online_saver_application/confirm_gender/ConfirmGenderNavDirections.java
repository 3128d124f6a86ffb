/*
 * Builds the navigation action from the confirm-gender screen to the employment-status input
 * screen, passing on the previous page name. toEmploymentStatusInput wraps that one value in a
 * ToEmploymentStatusInputAction, which keeps it in a private map. The navigation component reads
 * getActionId(), a fixed ResourceIds constant, and getArguments(), which copies the page name into
 * a new Bundle on each call as either a Parcelable or a Serializable. equals and hashCode use the
 * page name and the action id, so two actions built from equal page names match.
 */
package com.meldenia.main.features.products.online_saver_application.confirm_gender;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ConfirmGenderNavDirections {
  public static ToEmploymentStatusInputAction toEmploymentStatusInput(AnalyticsPageName previousPageName) {
    return new ToEmploymentStatusInputAction(previousPageName);
  }

  public static class ToEmploymentStatusInputAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEmploymentStatusInputAction(AnalyticsPageName previousPageName) {
      // A null page name is accepted and stored, which keeps the key present for getArguments()
      // and equals.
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
        // The test is on the declared type AnalyticsPageName, so a non-null value takes the same
        // branch on every call. A null value goes to putParcelable, since null casts to any type.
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
      return ResourceIds.actionConfirmGenderFragmentToEmploymentStatusInputFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEmploymentStatusInputAction that = (ToEmploymentStatusInputAction) object;
      // Comparing presence first separates an absent key from a key mapped to null, which look the
      // same through the getter.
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
      // Example with a null page name: result becomes 31, then 961 + getActionId().
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The getter supplies the value, so a null page name prints as null.
      return "ActionConfirmGenderFragmentToEmploymentStatusInputFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
