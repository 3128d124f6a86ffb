/*
 * Offers two actions from the tax details screen, each built by its own static factory. One leads
 * to application complete and carries a cancelledApplication flag plus the previous
 * AnalyticsPageName. The other leads to the US citizen screen and carries only the page name. Each
 * keeps its arguments in a private map filled once by its constructor. getExtras copies the map
 * into a Bundle under the same key names, and getCode selects the destination from ResourceIds.
 * equals and hashCode compare every stored argument plus the action id.
 */
package com.meldenia.main.features.products.online_saver_application.tax_details;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class TaxDetailsDirections {
  /**
   * Both arguments are required positional parameters. A primitive boolean here means the flag can
   * never be null.
   */
  public static ToApplicationCompleteAction actionToApplicationComplete(boolean cancelledApplication,
      AnalyticsPageName previousPageName) {
    return new ToApplicationCompleteAction(cancelledApplication, previousPageName);
  }

  public static ToUSCitizenAction actionToUSCitizen(AnalyticsPageName previousPageName) {
    return new ToUSCitizenAction(previousPageName);
  }

  public static class ToApplicationCompleteAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ToApplicationCompleteAction(boolean cancelledApplication,
        AnalyticsPageName previousPageName) {
      // The primitive is autoboxed into a Boolean before it goes into the untyped map.
      this.arguments.put("cancelledApplication", cancelledApplication);
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public boolean isCancelledApplication() {
      // Unboxes the stored Boolean. The constructor always writes this key with a non-null boxed
      // value, so the cast has a value to unbox.
      return (boolean) this.arguments.get("cancelledApplication");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      // The flag is written with putBoolean under the same key name, so a reader of the Bundle
      // must use that exact key.
      if (this.arguments.containsKey("cancelledApplication")) {
        boolean _cancelledApplication = (boolean) this.arguments.get("cancelledApplication");
        __result.putBoolean("cancelledApplication", _cancelledApplication);
      }
      // The page name is packed after the flag and is independent of it. If the page-name type
      // check throws, the flag already put into the local Bundle is discarded along with it.
      if (this.arguments.containsKey("previousPageName")) {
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
      return ResourceIds.actionTaxDetailsFragmentToApplicationCompleteFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToApplicationCompleteAction that = (ToApplicationCompleteAction) object;
      // The flag's key presence is compared before its value, just as for the page name below.
      if (this.arguments.containsKey("cancelledApplication") != that.arguments.containsKey("cancelledApplication")) {
        return false;
      }
      // Primitive comparison of the unboxed flags, so true against false makes the actions unequal
      // even when the page names match.
      if (isCancelledApplication() != that.isCancelledApplication()) {
          return false;
      }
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
      // The flag counts as 1 or 0. Example with true and a null page name: 31 + 1 = 32, then 32 *
      // 31 + 0 = 992, then 992 * 31 + code = 30752 + code.
      result = 31 * result + (isCancelledApplication() ? 1 : 0);
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // Lists both arguments in constructor order, separated by a comma.
      return "ActionTaxDetailsFragmentToApplicationCompleteFragment(actionId=" + getCode() + "){" +
        "cancelledApplication=" + isCancelledApplication() +
        ", previousPageName=" + getPreviousPageName() +
        "}";
    }
  }

  /**
   * Single-argument action to the US citizen screen. It keeps only the page name, so it does not
   * carry the cancelledApplication flag.
   */
  public static class ToUSCitizenAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ToUSCitizenAction(AnalyticsPageName previousPageName) {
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
        // The same class-based choice as in the other action applies here: a null value or a
        // Parcelable page-name type uses putParcelable.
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
      // A different constant from the application-complete action, so the two actions in this file
      // never share a destination id.
      return ResourceIds.actionTaxDetailsFragmentToUSCitizenFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Only the page name and the action id are compared, because this action stores no other
      // argument.
      ToUSCitizenAction that = (ToUSCitizenAction) object;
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
      // With a null page name the result is 961 + code, just as for the other single-argument
      // actions, but it is offset by this action's own constant.
      result = 31 * result + ((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0));
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTaxDetailsFragmentToUSCitizenFragment(actionId=" + getCode() + "){" +
        "previousPageName=" + getPreviousPageName() +
        "}";
    }
  }
}
