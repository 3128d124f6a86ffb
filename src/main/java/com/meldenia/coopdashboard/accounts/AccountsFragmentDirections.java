/*
 * Builds the two navigation actions that leave the accounts screen, each carrying the previous
 * page name as its only argument. A static method creates each action, which stores the argument
 * in a map, turns it into a Bundle in getArguments and reports its id from NavActionIds. equals
 * and hashCode compare the page name and the action id.
 */
package com.meldenia.coopdashboard.accounts;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import res.NavActionIds;

public class AccountsFragmentDirections {
  /**
   * A null page name is accepted, and getArguments then stores a null Parcelable under the same
   * key.
   */
  public static ActionToAccountWithSearchFragment toAccountWithSearch(
      AnalyticsPageName previousPageName) {
    return new ActionToAccountWithSearchFragment(previousPageName);
  }

  public static ActionToAccountTypeDateFragment toAccountTypeDate(
      AnalyticsPageName previousPageName) {
    return new ActionToAccountTypeDateFragment(previousPageName);
  }

  @SuppressWarnings("unused")
  public static class ActionToAccountWithSearchFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the private constructor always puts "previousPageName", so
     * every instance has that key.
     */
    private final HashMap arguments = new HashMap();

    private ActionToAccountWithSearchFragment(AnalyticsPageName previousPageName) {
      arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // True for every instance made by the constructor, since the key is put there even when the
      // value is null.
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // A null value takes this branch whatever AnalyticsPageName implements. For other values
        // Parcelable is tried before Serializable, and a type that is neither throws.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Navigation finds the destination from this id, and every instance returns it whatever the
      // page name is.
      return NavActionIds.actionAccountsFragmentToAccountWithSearchFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToAccountWithSearchFragment that = (ActionToAccountWithSearchFragment) object;
      // Key presence is compared first, then the page name with a null-safe test, then the action
      // id.
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null page name, result is 31*1+0 = 31, then 31*31 + getActionId() = 961 + getActionId(). This stays
      // consistent with equals.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The printed label is fixed text, so renaming the class does not change what is printed.
      return "ActionAccountsFragmentToAccountWithSearchFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ActionToAccountTypeDateFragment implements NavDirections {
    /**
     * Same layout as the search action: one "previousPageName" entry, always put by the
     * constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionToAccountTypeDateFragment(AnalyticsPageName previousPageName) {
      arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Same branch order as the search action: a null value or a Parcelable type first, then
        // Serializable, and otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return NavActionIds.actionAccountsFragmentToAccountTypeDateFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToAccountTypeDateFragment that = (ActionToAccountTypeDateFragment) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      // Two null page names count as equal, but a null and a non-null page name do not.
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same 31-based scheme as the search action, so actions that are equal hash to the
      // same value.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountsFragmentToAccountTypeDateFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
