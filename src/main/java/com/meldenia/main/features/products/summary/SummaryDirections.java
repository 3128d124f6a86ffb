/*
 * Builds the navigation request that leaves the summary screen for the MiteTra eligibility
 * destination. The factory stores the caller's AnalyticsPageName in the action's private map.
 * getArguments turns that map into a Bundle carrying the page name and an "isDropoutRequired"
 * boolean that defaults to false. equals, hashCode and toString also take the flag into account,
 * and every method derives its result from the map and the action id on each call.
 */
package com.meldenia.main.features.products.summary;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SummaryDirections {

  /**
   * Takes only the page name and has no parameter for the dropout flag, so actions from this
   * factory carry the false default.
   */
  public static ToMiteTraEligibilityAction actionToMiteTraEligibility(
      AnalyticsPageName previousPageName) {
    return new ToMiteTraEligibilityAction(previousPageName);
  }

  public static class ToMiteTraEligibilityAction implements NavDirections {
    /**
     * Filled only with "previousPageName" by the constructor; "isDropoutRequired" is read from the
     * map but never written into it.
     */
    private final HashMap arguments = new HashMap();

    private ToMiteTraEligibilityAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    /**
     * Returns true only when the map holds Boolean.TRUE under "isDropoutRequired"; a missing key,
     * null or false all give false.
     */
    public boolean getDropoutRequired() {
      return Boolean.TRUE.equals(this.arguments.get("isDropoutRequired"));
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outResult.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outResult.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }

      // The receiving Bundle always gets the flag: a stored value is unboxed into putBoolean, and
      // a missing entry is written as false.
      if (this.arguments.containsKey("isDropoutRequired")) {
        __outResult.putBoolean("isDropoutRequired", (Boolean) this.arguments.get("isDropoutRequired"));
      } else {
        __outResult.putBoolean("isDropoutRequired", false);
      }

      return __outResult;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionSummaryFragmentToMiteTraEligibilityFragment;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    /**
     * Compares the page name first, then the flag, then the action id. Any difference returns
     * false early.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ToMiteTraEligibilityAction that = (ToMiteTraEligibilityAction) object;
        if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
          return false;
        } else {
          if (this.getPreviousPageName() != null) {
            if (!this.getPreviousPageName().equals(that.getPreviousPageName())) {
              return false;
            }
          } else if (that.getPreviousPageName() != null) {
            return false;
          }

          // The flag is compared first by key presence and then by value. A stored false and a
          // missing key therefore make two actions unequal, even though both read false through
          // getDropoutRequired.
          if (this.arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
            return false;
          } else if (this.getDropoutRequired() != that.getDropoutRequired()) {
            return false;
          } else {
            return this.getActionId() == that.getActionId();
          }
        }
      } else {
        return false;
      }
    }

    /**
     * Gives 29791 + 961h + 31b + id, where h is the page name hash (0 for null) and b is 1 when
     * the flag is true. A null name with the default false flag gives 29791 + id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      AnalyticsPageName pageName = this.getPreviousPageName();
      result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
      result = 31 * result + (this.getDropoutRequired() ? 1 : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    /**
     * Prints the flag through getDropoutRequired, so a missing entry shows as false.
     */
    @Override
    public String toString() {
      return "ActionSummaryFragmentToMiteTraEligibilityFragment(actionId=" + this.getActionId() + "){previousPageName=" + this.getPreviousPageName() + ", isDropoutRequired=" + this.getDropoutRequired() + "}";
    }
  }
}
