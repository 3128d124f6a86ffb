/*
 * Builds navigation directions from the More screen to three destinations, each carrying one
 * optional previous page name. Every factory method wraps its argument in a small NavDirections
 * class whose private map is filled only by the constructor. getArguments copies the value into a
 * Bundle under the key previousPageName, and getActionId returns the matching NavActionIds
 * constant. The three classes share the same argument handling, equality and hashing, and differ
 * only in the action id and the text that toString prints.
 */
package com.meldenia.coopdashboard.more;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import res.NavActionIds;

public class MoreFragmentDirections {
  /**
   * Accepts null; the page name is stored as it is and later written as a null parcelable.
   */
  public static ActionToAboutFragment actionToAboutFragment(AnalyticsPageName previousPageName) {
    return new ActionToAboutFragment(previousPageName);
  }

  public static ActionToMySettingsAndDetails actionToMySettingsAndDetails(
      AnalyticsPageName previousPageName) {
    return new ActionToMySettingsAndDetails(previousPageName);
  }

  public static ActionToViewAndDeletePayeeGraph actionToViewAndDeletePayeeGraph(
      AnalyticsPageName previousPageName) {
    return new ActionToViewAndDeletePayeeGraph(previousPageName);
  }

  public static class ActionToAboutFragment implements NavDirections {
    /**
     * Holds a single entry keyed previousPageName; the key is present even when the value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionToAboutFragment(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Storage is picked by the declared AnalyticsPageName class; a null value goes through
        // putParcelable, and a declared type that is neither Parcelable nor Serializable makes
        // this method throw.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return NavActionIds.actionToAboutFragment;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      // Returns the stored page name, or null when none was given.
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToAboutFragment that = (ActionToAboutFragment) object;
      // The key check always matches because the constructor puts the key, so equality comes down
      // to the page name and the action id.
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      // With a null page name the hash is 31 * (31 * 1 + 0) + actionId, that is 961 plus the id.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the page name.
      return "ActionMoreFragmentToAboutFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  public static class ActionToMySettingsAndDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The argument map is built exactly as in ActionToAboutFragment; only the destination differs.
     */
    private ActionToMySettingsAndDetails(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Same storage choice: a Parcelable declared type or a null value uses putParcelable, a
        // Serializable type uses putSerializable, and any other type throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return NavActionIds.actionToMySettingsAndDetails;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          // The getClass comparison means directions of different classes never compare equal,
          // even with the same page name.
          return false;
      }
      ActionToMySettingsAndDetails that = (ActionToMySettingsAndDetails) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      // The hash follows the same two steps: 31 plus the page name's hash, times 31, plus the
      // action id.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMoreFragmentToMySettingsAndDetailsFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  public static class ActionToViewAndDeletePayeeGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the page name only; the destination id is fixed by getActionId.
     */
    private ActionToViewAndDeletePayeeGraph(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Same Bundle rules as the other two actions, under the single previousPageName key.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Uses the same NavActionIds constant as
      // AccountFragmentDirections.actionToViewAndDeletePayeeGraph, but those directions carry no
      // arguments.
      return NavActionIds.actionToViewAndDeletePayeeGraph;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToViewAndDeletePayeeGraph that = (ActionToViewAndDeletePayeeGraph) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      // With page name hash h the result is 31 * (31 + h) + actionId, wrapping on int overflow.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the page name.
      return "ActionMoreFragmentToViewAndDeletePayeeGraph(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
