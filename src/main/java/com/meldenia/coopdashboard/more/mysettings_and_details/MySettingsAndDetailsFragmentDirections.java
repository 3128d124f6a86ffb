/*
 * Builds the navigation actions that take the settings-and-details screen to three screens:
 * marketing preferences, notification settings and personal details. Each static factory returns a
 * NavDirections object, and that object keeps its arguments in a private HashMap keyed by name.
 * The navigation component reads getActionId() to pick the route and getArguments() for a Bundle
 * copied out of that map. Required arguments go in through the private constructors. The one
 * optional value, the marketing preferences, is added afterwards through a chainable setter,
 * before the action is handed over. equals, hashCode and toString all read the same map through
 * the getters, so two actions match only when they hold the same keys, values and action id.
 */
package com.meldenia.coopdashboard.more.mysettings_and_details;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel;
import com.meldenia.cooprest.models.response.MarketingPreferences;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import res.NavActionIds;

/**
 * Holds no state, and each factory builds a fresh action object. None of the constructors checks
 * its arguments for null, so a null passed to any factory here is stored as-is and reaches the
 * Bundle.
 */
public class MySettingsAndDetailsFragmentDirections {
  /**
   * Only the page name is required. Chain setMarketingPreferencesObj on the returned action to
   * pass preferences; without that call the Bundle still carries the preferences key, holding
   * null.
   */
  public static ToMarketingPreferencesAction actionToMarketingPreferences(
      AnalyticsPageName previousPageName) {
    return new ToMarketingPreferencesAction(previousPageName);
  }

  public static ToNotificationSettingsAction actionToNotificationSettings(
      AnalyticsPageName previousPageName) {
    return new ToNotificationSettingsAction(previousPageName);
  }

  /**
   * Both values are stored even when null. A null profile reaches the Bundle as a null parcelable
   * entry under its key rather than being left out.
   */
  public static ToPersonalDetailsAction actionToPersonalDetails(
      GetCustomerProfileResponseModel customerProfileData,
      AnalyticsPageName previousPageName) {
    return new ToPersonalDetailsAction(customerProfileData, previousPageName);
  }

  public static class ToMarketingPreferencesAction implements NavDirections {
    /**
     * Keys here are the same strings used in the Bundle. A key's presence matters apart from its
     * value, because getArguments and equals both test containsKey before reading.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionToMarketingPreferences, and the page-name key is
     * therefore always present.
     */
    private ToMarketingPreferencesAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public ToMarketingPreferencesAction setMarketingPreferencesObj(
        MarketingPreferences marketingPreferencesObj) {
      // Overwrites any earlier value. Null is accepted and stored as a present key, which is not
      // the same as never calling the setter when two actions are compared.
      this.arguments.put("marketingPreferencesObj", marketingPreferencesObj);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("marketingPreferencesObj")) {
        MarketingPreferences marketingPreferencesObj = (MarketingPreferences) this.arguments.get("marketingPreferencesObj");
        // The type test is made on the declared class, not the runtime object, so the branch taken
        // is fixed per type. A null value always takes the Parcelable branch, where
        // Parcelable.class.cast(null) yields null and the key is stored empty. A type that is
        // neither Parcelable nor Serializable fails here at run time with
        // UnsupportedOperationException, and only for a non-null value.
        if (Parcelable.class.isAssignableFrom(MarketingPreferences.class) || marketingPreferencesObj == null) {
          __outBundle.putParcelable("marketingPreferencesObj", (Parcelable) Parcelable.class.cast(marketingPreferencesObj));
        } else if (Serializable.class.isAssignableFrom(MarketingPreferences.class)) {
          __outBundle.putSerializable("marketingPreferencesObj", (Serializable) Serializable.class.cast(marketingPreferencesObj));
        } else {
          throw new UnsupportedOperationException(MarketingPreferences.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When the setter was never called, the key is still written holding null, so the
        // receiving screen finds the key present either way.
        __outBundle.putSerializable("marketingPreferencesObj", null);
      }
      // Always true for instances built by the factory, because the constructor stores this key
      // even for a null page name.
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // A constant, so every instance of this class reports the same route, whatever its
      // arguments.
      return NavActionIds.action_MySettingsAndDetailsFragment_to_marketingPreferencesFragment3;
    }

    @SuppressWarnings("unchecked")
    public MarketingPreferences getMarketingPreferencesObj() {
      // Returns null both when the setter was never called and when it was called with null; among
      // the methods here, only equals tells these two cases apart.
      return (MarketingPreferences) this.arguments.get("marketingPreferencesObj");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMarketingPreferencesAction that = (ToMarketingPreferencesAction) object;
      // Key presence is compared before the values. Take an action whose preferences were set to
      // null and one where the setter was never called: both getters return null, yet this check
      // makes the two unequal. hashCode gives both the same value, which the equals and hashCode
      // contract allows.
      if (this.arguments.containsKey("marketingPreferencesObj") != that.arguments.containsKey("marketingPreferencesObj")) {
        return false;
      }
      if (getMarketingPreferencesObj() != null ? !getMarketingPreferencesObj().equals(that.getMarketingPreferencesObj()) : that.getMarketingPreferencesObj() != null) {
        return false;
      }
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      // Always passes for two instances of this class, since getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier hash. With both values null it gives 31*(31*(31*1+0)+0)+getActionId() = 29791
      // + getActionId(). Larger hashes overflow and wrap in int arithmetic, which is harmless for hashing.
      result = 31 * result + (getMarketingPreferencesObj() != null ? getMarketingPreferencesObj().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // With a page name P and no preferences set, this reads
      // ActionMySettingsAndDetailsFragmentToMarketingPreferencesFragment(actionId=<id>){marketingPreferencesObj=null,
      // previousPageName=P}.
      return "ActionMySettingsAndDetailsFragmentToMarketingPreferencesFragment("
          + "actionId=" + getActionId()
          + "){"
          + "marketingPreferencesObj=" + getMarketingPreferencesObj()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Carries only the page name and has no setter. Its Bundle therefore holds exactly one key,
   * which may be null.
   */
  public static class ToNotificationSettingsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToNotificationSettingsAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // Same rule as the marketing action: the branch is chosen by declared type, and a null
        // page name is written through putParcelable as an empty entry.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return NavActionIds.action_MySettingsAndDetailsFragment_to_NotificationSettingsFragment2;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToNotificationSettingsAction that = (ToNotificationSettingsAction) object;
      // The constructor always stores this key, so this check only differs if the maps were built
      // some other way; the value comparison below is what separates real instances.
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

    @Override
    public int hashCode() {
      int result = 1;
      // With a null page name this gives 31*1+0 = 31, and then the line below yields 961 +
      // getActionId().
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMySettingsAndDetailsFragmentToNotificationSettingsFragment2("
          + "actionId=" + getActionId()
          + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Both arguments are required and set together in the constructor. No setters exist, so an
   * instance's arguments never change after creation.
   */
  public static class ToPersonalDetailsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPersonalDetailsAction(GetCustomerProfileResponseModel customerProfileData,
        AnalyticsPageName previousPageName) {
      this.arguments.put("customerProfileData", customerProfileData);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("customerProfileData")) {
        GetCustomerProfileResponseModel customerProfileData = (GetCustomerProfileResponseModel) this.arguments.get("customerProfileData");
        // If GetCustomerProfileResponseModel implemented neither Parcelable nor Serializable,
        // every call with a non-null profile would throw, while a null profile would still pass
        // through the first branch.
        if (Parcelable.class.isAssignableFrom(GetCustomerProfileResponseModel.class) || customerProfileData == null) {
          __outBundle.putParcelable("customerProfileData", (Parcelable) Parcelable.class.cast(customerProfileData));
        } else if (Serializable.class.isAssignableFrom(GetCustomerProfileResponseModel.class)) {
          __outBundle.putSerializable("customerProfileData", (Serializable) Serializable.class.cast(customerProfileData));
        } else {
          throw new UnsupportedOperationException(GetCustomerProfileResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return NavActionIds.action_MySettingsAndDetailsFragment_to_PersonalDetailsFragment3;
    }

    @SuppressWarnings("unchecked")
    public GetCustomerProfileResponseModel getCustomerProfileData() {
      return (GetCustomerProfileResponseModel) this.arguments.get("customerProfileData");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPersonalDetailsAction that = (ToPersonalDetailsAction) object;
      if (this.arguments.containsKey("customerProfileData") != that.arguments.containsKey("customerProfileData")) {
        return false;
      }
      // Compared with the profile's own equals, so whether two actions match depends on how that
      // model defines equality.
      if (getCustomerProfileData() != null ? !getCustomerProfileData().equals(that.getCustomerProfileData()) : that.getCustomerProfileData() != null) {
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

    @Override
    public int hashCode() {
      int result = 1;
      // With both values null the steps give 31, then 961, then 29791 + getActionId() after the
      // action id is mixed in.
      result = 31 * result + (getCustomerProfileData() != null ? getCustomerProfileData().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the whole profile through its own toString, so the output includes whatever that
      // method renders.
      return "ActionMySettingsAndDetailsFragmentToPersonalDetailsFragment3("
          + "actionId=" + getActionId()
          + "){"
          + "customerProfileData=" + getCustomerProfileData()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
