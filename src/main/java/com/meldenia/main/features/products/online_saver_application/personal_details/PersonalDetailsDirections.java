/*
 * Carries the caller's AnalyticsPageName to the gender confirmation step. The argument goes in
 * through the static factory, is read back by getPreviousPageName, and is copied into a fresh
 * Bundle each time getExtras runs. getCode fixes the destination id from ResourceIds. The
 * value-based equals and hashCode let two separately built actions with the same page name compare
 * equal.
 */
package com.meldenia.main.features.products.online_saver_application.personal_details;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class PersonalDetailsDirections {
  public static ToConfirmGenderAction actionToConfirmGender(AnalyticsPageName previousPageName) {
    return new ToConfirmGenderAction(previousPageName);
  }

  public static class ToConfirmGenderAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ToConfirmGenderAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      // Returns null both when null was passed to the factory and when the key is absent.
      // getExtras and equals use containsKey to tell these two cases apart.
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName _previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // Parcelable is tried first, then Serializable. If AnalyticsPageName is an enum, the
        // language makes it Serializable, so it takes the second branch unless it also implements
        // Parcelable.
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
      return ResourceIds.actionPersonalDetailsFragmentToConfirmGenderFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmGenderAction that = (ToConfirmGenderAction) object;
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      // Relies on AnalyticsPageName.equals; if that type does not override equals, only the same
      // instance matches.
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
      // Same rule as equals: null hashes to 0, so any two actions with null page names share the
      // hash 961 + code.
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPersonalDetailsFragmentToConfirmGenderFragment(actionId=" + getCode() + "){" +
        "previousPageName=" + getPreviousPageName() +
        "}";
    }
  }
}
