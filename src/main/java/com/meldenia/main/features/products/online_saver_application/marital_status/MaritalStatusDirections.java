/*
 * Holds the argument for the move to the country-of-nationality input screen. An AnalyticsPageName
 * is passed to the static factory and kept in a private map. getExtras turns it into a Bundle,
 * choosing the Parcelable or Serializable form from the page-name type. getCode supplies the
 * ResourceIds action constant, and equals and hashCode combine that constant with the stored page
 * name.
 */
package com.meldenia.main.features.products.online_saver_application.marital_status;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class MaritalStatusDirections {
  public static ToCountryOfNationalityInputAction actionToCountryOfNationalityInput(
      AnalyticsPageName previousPageName) {
    return new ToCountryOfNationalityInputAction(previousPageName);
  }

  public static class ToCountryOfNationalityInputAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ToCountryOfNationalityInputAction(AnalyticsPageName previousPageName) {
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
        // Only the constructor writes this key, so the cast always sees an AnalyticsPageName or
        // null.
        AnalyticsPageName _previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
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
      return ResourceIds.actionConfirmMaritalStatusFragmentToCountryOfNationalityInputFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCountryOfNationalityInputAction that = (ToCountryOfNationalityInputAction) object;
      // Key presence is compared before values. Without this check, an action missing the key
      // would compare equal to one holding null, because both getters return null.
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
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      // With a page-name hash h, the result is 31 * (31 + h) + code. For h = 0 (null) that gives
      // 961 + code, which is consistent with equals treating two null page names as equal.
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // A null page name is printed as the text previousPageName=null, because string
      // concatenation turns null into the word null.
      return "ActionConfirmMaritalStatusFragmentToCountryOfNationalityInputFragment(actionId=" + getCode() + "){" +
        "previousPageName=" + getPreviousPageName() +
        "}";
    }
  }
}
