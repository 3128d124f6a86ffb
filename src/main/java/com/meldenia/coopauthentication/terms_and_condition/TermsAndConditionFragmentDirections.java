/*
 * Builds the NavDirections action whose id is
 * AuthResourceIds.actionTermsAndConditionFragmentToUsedAppBeforeFragment, carrying one
 * AnalyticsPageName. The static factory passes the name to a private constructor, which stores it
 * under previousPageName in a private map. getArguments copies that value into a Bundle, choosing
 * Parcelable or Serializable storage. equals, hashCode and toString read the value back through
 * getPreviousPageName.
 */
package com.meldenia.coopauthentication.terms_and_condition;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TermsAndConditionFragmentDirections {
  public static ActionTermsAndConditionFragmentToUsedAppBeforeFragment actionTermsAndConditionFragmentToUsedAppBeforeFragment(
      AnalyticsPageName previousPageName) {
    return new ActionTermsAndConditionFragmentToUsedAppBeforeFragment(previousPageName);
  }

  public static class ActionTermsAndConditionFragmentToUsedAppBeforeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTermsAndConditionFragmentToUsedAppBeforeFragment(
        AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The type checks look at the class, not the value, so the same branch is taken for every
        // non-null name. A null name always takes the Parcelable path, where
        // Parcelable.class.cast(null) yields null and the key is stored with a null value.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          // Reached only for a non-null name whose class is neither Parcelable nor Serializable;
          // getArguments then fails with this exception instead of dropping the argument.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return AuthResourceIds.actionTermsAndConditionFragmentToUsedAppBeforeFragment;
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionTermsAndConditionFragmentToUsedAppBeforeFragment that = (ActionTermsAndConditionFragmentToUsedAppBeforeFragment) object;
        // Key presence is checked first, so a stored null differs from an absent entry. The
        // constructor always stores the key, so the value and the action id decide the result.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null page name contributes 0; with null the result is 31 * 31 + getActionId(), that is 961 + getActionId().
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For example, a null page name prints as
      // ActionTermsAndConditionFragmentToUsedAppBeforeFragment(actionId=<id>){previousPageName=null}.
      return "ActionTermsAndConditionFragmentToUsedAppBeforeFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
