/*
 * Builds the navigation request that leaves the version-two savings hub for the MiteTra
 * destination. Callers get a ToMiteTraAction from the static factory, which stores the given
 * AnalyticsPageName in the action's private map. androidx.navigation then calls getActionId and
 * getArguments on that object to move screens. Equality, hash and text form are computed from the
 * stored page name and the action id, and no state is shared between instances.
 */
package com.meldenia.main.features.products.savings_hub_v2;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Utils class to generate navigation direction
 *
 * <p>The operations that this fragment can perform:</p>
 * <ul>
 * <li>To online saver</li>
 * </ul>
 *
 */
public class SavingsHubV2Directions {

  /**
   * The operation that this fragment can perform
   * @param previousPageName - param requires for analytics
   * @return This fragment can navigate to online saver.
   */
  public static ToMiteTraAction actionToMiteTra(AnalyticsPageName previousPageName) {
    // The constructor is private, so this is the only way to build the action from outside; a null
    // page name is kept as a null entry.
    return new ToMiteTraAction(previousPageName);
  }

  /**
   * Data class to navigate to online saver
   */
  public static class ToMiteTraAction implements NavDirections {
    /**
     * The constructor writes the one key into this map; later code only reads it.
     */
    private final HashMap arguments = new HashMap();

    private ToMiteTraAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    /**
     * Each call copies the page name into a new Bundle. It uses putParcelable for a Parcelable
     * type or a null value, putSerializable for a Serializable type such as an enum, and throws
     * UnsupportedOperationException for any other type.
     */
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

      return __outResult;
    }

    /**
     * Differs from the id used by SavingsDirections.ToMiteTraAction, although both classes
     * share a simple name.
     */
    @Override
    public int getActionId() {
      return ResourceIds.actionSavingsProductsFragmentToMiteTraFragment;
    }

    /**
     * Only another instance of exactly this class can be equal, so the like-named class in
     * SavingsDirections never matches even with the same page name.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ToMiteTraAction that = (ToMiteTraAction) object;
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

          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    /**
     * Hash is 961 + 31h + id, with h = 0 for a null page name, so it agrees with equals on the
     * fields it uses.
     */
    @Override
    public int hashCode() {
      int result = 1;
      AnalyticsPageName pageName = this.getPreviousPageName();
      result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    /**
     * The label names the savings products fragment, which matches the id returned by getActionId.
     */
    @Override
    public String toString() {
      return "ActionSavingsProductsFragmentToMiteTraFragment(actionId=" + this.getActionId() + "){previousPageName=" + this.getPreviousPageName() + "}";
    }
  }
}
