/*
 * Builds the NavDirections action whose id is
 * AuthResourceIds.actionResetAppFragmentPopIncludingTermsAndConditionFragment. The static factory
 * hands previousPageName to a private constructor, which stores it in a private map. getArguments
 * turns that map into a Bundle, and equals, hashCode and toString read the same map through the
 * getters. Two actions with matching arguments and action id therefore compare equal and hash
 * alike.
 */
package com.meldenia.coopauthentication.reset_app;

import android.os.Bundle;

import com.meldenia.coopauthentication.AuthResourceIds;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ResetAppFragmentDirections {
  public static ActionResetAppFragmentPopIncludingTermsAndConditionFragment actionPopIncludingTermsAndConditionFragment(
      String previousPageName) {
    return new ActionResetAppFragmentPopIncludingTermsAndConditionFragment(previousPageName);
  }

  public static class ActionResetAppFragmentPopIncludingTermsAndConditionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionResetAppFragmentPopIncludingTermsAndConditionFragment(
        String previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When the map has no fromAboutPage entry, the bundle still gets false, so the receiver
      // always finds a boolean under that key; isFromAboutPage applies the same default.
      if (this.arguments.containsKey("fromAboutPage")) {
        boolean fromAboutPage = (boolean) this.arguments.get("fromAboutPage");
        __outBundle.putBoolean("fromAboutPage", fromAboutPage);
      } else {
        __outBundle.putBoolean("fromAboutPage", false);
      }
      // The constructor always stores previousPageName, even when it is null, so this branch runs
      // for every instance and may write a null string.
      if (this.arguments.containsKey("previousPageName")) {
        String previousPageName = (String) this.arguments.get("previousPageName");
        __outBundle.putString("previousPageName", previousPageName);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return AuthResourceIds.actionResetAppFragmentPopIncludingTermsAndConditionFragment;
    }

    public boolean isFromAboutPage() {
      return Boolean.TRUE.equals(this.arguments.get("fromAboutPage"));
    }

    public String getPreviousPageName() {
      return (String) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionResetAppFragmentPopIncludingTermsAndConditionFragment that = (ActionResetAppFragmentPopIncludingTermsAndConditionFragment) object;
        // Key presence is compared before the value, so an absent entry and a stored value are
        // told apart even where the getters would both report false or null.
        if (this.arguments.containsKey("fromAboutPage") != that.arguments.containsKey("fromAboutPage")) {
          return false;
        }
        if (isFromAboutPage() != that.isFromAboutPage()) {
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with fromAboutPage false and previousPageName null, the result goes 31,
      // then 961, then 29791 + getActionId().
      result = 31 * result + (isFromAboutPage() ? 1 : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionResetAppFragmentPopIncludingTermsAndConditionFragment(actionId=" + getActionId() + "){"
          + "fromAboutPage=" + isFromAboutPage()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
