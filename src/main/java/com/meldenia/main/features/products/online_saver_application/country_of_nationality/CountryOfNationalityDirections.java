/*
 * Wraps one AnalyticsPageName in an ArgumentHolder. getCode returns the ResourceIds action
 * constant for moving to the tax details screen, and getExtras copies the page name into a Bundle.
 * The private constructor means the static factory is the only way to build one. The argument map
 * is written only by that constructor and is never changed afterwards. equals, hashCode and
 * toString all read the value back through getPreviousPageName.
 */
package com.meldenia.main.features.products.online_saver_application.country_of_nationality;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class CountryOfNationalityDirections {
  public static ToTaxDetailsAction actionToTaxDetails(AnalyticsPageName previousPageName) {
    return new ToTaxDetailsAction(previousPageName);
  }

  public static class ToTaxDetailsAction implements ArgumentHolder {
    /**
     * Untyped map keyed by argument name. The getter, getExtras and equals all use the literal key
     * "previousPageName", so changing it in one place alone would make them disagree.
     */
    private final HashMap arguments = new HashMap();

    private ToTaxDetailsAction(AnalyticsPageName previousPageName) {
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
        // The test looks at the class, not the value, so every non-null page name takes the same
        // branch on every call. A null value goes to putParcelable: casting null succeeds, and the
        // Bundle stores null under the key.
        if(Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || _previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(_previousPageName));
        } else if(Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(_previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      return ResourceIds.actionCountryOfNationalityInputFragmentToTaxDetailsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTaxDetailsAction that = (ToTaxDetailsAction) object;
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      // Null-safe comparison: two actions built with null page names are equal, while a null name
      // against a non-null one is not.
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
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      // Worked example with a null page name: 31 * 1 + 0 = 31, then 31 * 31 + code = 961 + code.
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCountryOfNationalityInputFragmentToTaxDetailsFragment(actionId=" + getCode() + "){" +
        "previousPageName=" + getPreviousPageName() +
        "}";
    }
  }
}
