/*
 * Builds the two navigation requests that leave the input form screen. One opens the same form
 * screen again with a group id, an edit-mode flag, the product and optional customer data; the
 * other moves to the playback screen with customer details, groups, eligible accounts and the
 * product. Each static factory passes its values to a private constructor, which null-checks the
 * required ones and stores all of them in a private map. The navigation library then reads
 * getActionId and getArguments, where each value is written into a Bundle under its key using a
 * method chosen by its type. equals, hashCode and toString read the same map.
 */
package com.meldenia.main.features.products.product_forms.input;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.AccountModel;
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction;
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel;
import com.meldenia.cooprest.models.response.Group;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class InputFragmentDirections {
  /**
   * Requires groupId and product to be non-null. previousPageName, customerDetails,
   * eligibleAccounts and customerAccounts may be null and are stored as given.
   */
  public static ActionInputFragmentSelf actionInputFragmentSelf(AnalyticsPageName previousPageName,
      String groupId, FullCustomerDetailsResModel customerDetails,
      AccountModel[] eligibleAccounts, boolean editAnswerMode, Product product,
      CustomerAccountRecentTransaction[] customerAccounts) {
    return new ActionInputFragmentSelf(previousPageName, groupId, customerDetails, eligibleAccounts, editAnswerMode, product, customerAccounts);
  }

  /**
   * Requires customerDetails, groups, eligibleAccounts and product to be non-null; only
   * previousPageName may be null.
   */
  public static ActionInputFragmentToPlayback actionInputFragmentToPlayback(
      AnalyticsPageName previousPageName, FullCustomerDetailsResModel customerDetails,
      Group[] groups, AccountModel[] eligibleAccounts, Product product) {
    return new ActionInputFragmentToPlayback(previousPageName, customerDetails, groups, eligibleAccounts, product);
  }

  public static class ActionInputFragmentSelf implements NavDirections {
    /**
     * Every constructor argument gets a key, nullable ones included, so each containsKey test in
     * getArguments and equals is true for objects built here.
     */
    private final HashMap arguments = new HashMap();

    private ActionInputFragmentSelf(AnalyticsPageName previousPageName, String groupId,
        FullCustomerDetailsResModel customerDetails, AccountModel[] eligibleAccounts,
        boolean editAnswerMode, Product product,
        CustomerAccountRecentTransaction[] customerAccounts) {
      // previousPageName is put before the checks below; if one of them throws, the whole object
      // is discarded.
      arguments.put("previousPageName", previousPageName);
      // Checks run in parameter order, so when both groupId and product are null the exception
      // names groupId.
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("groupId", groupId);
      arguments.put("customerDetails", customerDetails);
      arguments.put("eligibleAccounts", eligibleAccounts);
      // The primitive is autoboxed to a non-null Boolean, which isEditAnswerMode and getArguments
      // later unbox.
      arguments.put("editAnswerMode", editAnswerMode);
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      arguments.put("product", product);
      arguments.put("customerAccounts", customerAccounts);
    }

    public CustomerAccountRecentTransaction[] getCustomerAccounts() {
      return (CustomerAccountRecentTransaction[]) arguments.get("customerAccounts");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // A null value bypasses the class test and is stored as a null Parcelable. A non-null
        // value goes through putParcelable or putSerializable according to the interface its
        // declared class implements, and the exception is raised only when it implements neither.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outExtras.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outExtras.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("groupId")) {
        String groupId = (String) arguments.get("groupId");
        // groupId goes straight in with putString; the constructor has already ensured it is
        // non-null.
        __outExtras.putString("groupId", groupId);
      }
      if (arguments.containsKey("customerDetails")) {
        FullCustomerDetailsResModel customerDetails = (FullCustomerDetailsResModel) arguments.get("customerDetails");
        // customerDetails is optional for this action, so the null branch is a normal path here.
        if (Parcelable.class.isAssignableFrom(FullCustomerDetailsResModel.class) || customerDetails == null) {
          __outExtras.putParcelable("customerDetails", Parcelable.class.cast(customerDetails));
        } else if (Serializable.class.isAssignableFrom(FullCustomerDetailsResModel.class)) {
          __outExtras.putSerializable("customerDetails", Serializable.class.cast(customerDetails));
        } else {
          throw new UnsupportedOperationException(FullCustomerDetailsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("eligibleAccounts")) {
        AccountModel[] eligibleAccounts = (AccountModel[]) arguments.get("eligibleAccounts");
        // A null eligibleAccounts array casts to a null Parcelable array and is stored as such; a
        // non-null array passes the cast only when AccountModel implements Parcelable.
        __outExtras.putParcelableArray("eligibleAccounts", (Parcelable[]) eligibleAccounts);
      }
      if (arguments.containsKey("editAnswerMode")) {
        // This unboxes the Boolean the constructor stored from a primitive, so the value cannot be
        // null for factory-built objects.
        boolean editAnswerMode = (boolean) arguments.get("editAnswerMode");
        __outExtras.putBoolean("editAnswerMode", editAnswerMode);
      }
      if (arguments.containsKey("product")) {
        Product product = (Product) arguments.get("product");
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
          __outExtras.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __outExtras.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("customerAccounts")) {
        CustomerAccountRecentTransaction[] customerAccounts = (CustomerAccountRecentTransaction[]) arguments.get("customerAccounts");
        // customerAccounts follows the same rule as eligibleAccounts: a null array is stored as
        // null, and a non-null one needs a Parcelable element type.
        __outExtras.putParcelableArray("customerAccounts", (Parcelable[]) customerAccounts);
      }
      return __outExtras;
    }

    @Override
    public int getActionId() {
      // This is the navigation graph id of the action that returns to the same input screen;
      // equals compares it and hashCode mixes it in last.
      return ResourceIds.actionInputFragmentSelf;
    }

    public FullCustomerDetailsResModel getCustomerDetails() {
      return (FullCustomerDetailsResModel) arguments.get("customerDetails");
    }

    public boolean isEditAnswerMode() {
      // The direct unboxing cast works because the constructor always stores this key with a boxed
      // primitive.
      return (boolean) arguments.get("editAnswerMode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionInputFragmentSelf that = (ActionInputFragmentSelf) object;
      // Each field is checked for key presence first and then for value, so an absent key and a
      // stored null are told apart even though the getters return null for both.
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      // A null on both sides counts as equal; groupId is never null for factory-built objects
      // anyway.
      if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
        return false;
      }
      if (arguments.containsKey("customerDetails") != that.arguments.containsKey("customerDetails")) {
        return false;
      }
      if (getCustomerDetails() != null ? !getCustomerDetails().equals(that.getCustomerDetails()) : that.getCustomerDetails() != null) {
        return false;
      }
      if (arguments.containsKey("eligibleAccounts") != that.arguments.containsKey("eligibleAccounts")) {
        return false;
      }
      if (getEligibleAccounts() != null ? !getEligibleAccounts().equals(that.getEligibleAccounts()) : that.getEligibleAccounts() != null) {
        return false;
      }
      if (arguments.containsKey("editAnswerMode") != that.arguments.containsKey("editAnswerMode")) {
        return false;
      }
      // Compares the unboxed flags; both sides hold a value whenever they were built by the
      // factory.
      if (isEditAnswerMode() != that.isEditAnswerMode()) {
        return false;
      }
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (arguments.containsKey("customerAccounts") != that.arguments.containsKey("customerAccounts")) {
        return false;
      }
      if (getCustomerAccounts() != null ? !getCustomerAccounts().equals(that.getCustomerAccounts()) : that.getCustomerAccounts() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    public AccountModel[] getEligibleAccounts() {
      return (AccountModel[]) arguments.get("eligibleAccounts");
    }

    public String getGroupId() {
      return (String) arguments.get("groupId");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    public int hashCode() {
      // Folds the seven values in the order that equals checks them, using a multiplier of 31 and
      // 0 for a null object or null array. For example, with previousPageName null the first step
      // leaves 1*31+0 = 31.
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      result = 31 * result + (getCustomerDetails() != null ? getCustomerDetails().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getEligibleAccounts());
      // true adds 1 and false adds 0, so two otherwise equal actions differing only in edit mode
      // get different hashes.
      result = 31 * result + (isEditAnswerMode() ? 1 : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      // Arrays.hashCode gives 0 for a null customerAccounts and 1 for an empty one, so the two
      // cases hash differently.
      result = 31 * result + Arrays.hashCode(getCustomerAccounts());
      result = 31 * result + getActionId();
      return result;
    }

    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @Override
    public String toString() {
      return "ActionInputFragmentSelf(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + ", groupId=" + getGroupId()
          + ", customerDetails=" + getCustomerDetails()
          + ", eligibleAccounts=" + getEligibleAccounts()
          + ", editAnswerMode=" + isEditAnswerMode()
          + ", product=" + getProduct()
          + ", customerAccounts=" + getCustomerAccounts()
          + "}";
    }
  }

  public static class ActionInputFragmentToPlayback implements NavDirections {
    /**
     * Holds the five arguments under their Bundle keys; the constructor stores all five.
     */
    private final HashMap arguments = new HashMap();

    private ActionInputFragmentToPlayback(AnalyticsPageName previousPageName,
        FullCustomerDetailsResModel customerDetails, Group[] groups,
        AccountModel[] eligibleAccounts, Product product) {
      // Only previousPageName is stored without a null check.
      arguments.put("previousPageName", previousPageName);
      // Checks run in parameter order, so when several arguments are null the message names the
      // first: customerDetails, then groups, eligibleAccounts, product.
      if (customerDetails == null) {
        throw new IllegalArgumentException("Argument \"customerDetails\" is marked as non-null but was passed a null value.");
      }
      arguments.put("customerDetails", customerDetails);
      if (groups == null) {
        throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
      }
      arguments.put("groups", groups);
      if (eligibleAccounts == null) {
        throw new IllegalArgumentException("Argument \"eligibleAccounts\" is marked as non-null but was passed a null value.");
      }
      arguments.put("eligibleAccounts", eligibleAccounts);
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      arguments.put("product", product);
    }

    public FullCustomerDetailsResModel getCustomerDetails() {
      return (FullCustomerDetailsResModel) arguments.get("customerDetails");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outExtras.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outExtras.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("customerDetails")) {
        FullCustomerDetailsResModel customerDetails = (FullCustomerDetailsResModel) arguments.get("customerDetails");
        // A non-null customerDetails is written with putParcelable or putSerializable according to
        // the interface its declared class implements; otherwise this throws when the arguments
        // are built.
        if (Parcelable.class.isAssignableFrom(FullCustomerDetailsResModel.class) || customerDetails == null) {
          __outExtras.putParcelable("customerDetails", Parcelable.class.cast(customerDetails));
        } else if (Serializable.class.isAssignableFrom(FullCustomerDetailsResModel.class)) {
          __outExtras.putSerializable("customerDetails", Serializable.class.cast(customerDetails));
        } else {
          throw new UnsupportedOperationException(FullCustomerDetailsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("groups")) {
        Group[] groups = (Group[]) arguments.get("groups");
        // groups and eligibleAccounts are written as Parcelable arrays; the casts pass only when
        // their element types implement Parcelable.
        __outExtras.putParcelableArray("groups", (Parcelable[]) groups);
      }
      if (arguments.containsKey("eligibleAccounts")) {
        AccountModel[] eligibleAccounts = (AccountModel[]) arguments.get("eligibleAccounts");
        __outExtras.putParcelableArray("eligibleAccounts", (Parcelable[]) eligibleAccounts);
      }
      if (arguments.containsKey("product")) {
        Product product = (Product) arguments.get("product");
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
          __outExtras.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __outExtras.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outExtras;
    }

    @Override
    public int getActionId() {
      // This is the navigation graph id of the action to the playback screen; the navigation
      // library pairs it with getArguments.
      return ResourceIds.actionInputFragmentToPlayback;
    }

    public AccountModel[] getEligibleAccounts() {
      return (AccountModel[]) arguments.get("eligibleAccounts");
    }

    public Group[] getGroups() {
      return (Group[]) arguments.get("groups");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      @SuppressWarnings("unchecked")
      ActionInputFragmentToPlayback that = (ActionInputFragmentToPlayback) object;
      // As in the other action, key presence is compared before each value; all five keys are
      // always present for factory-built objects.
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (arguments.containsKey("customerDetails") != that.arguments.containsKey("customerDetails")) {
        return false;
      }
      if (getCustomerDetails() != null ? !getCustomerDetails().equals(that.getCustomerDetails()) : that.getCustomerDetails() != null) {
        return false;
      }
      if (arguments.containsKey("groups") != that.arguments.containsKey("groups")) {
        return false;
      }
      if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null) {
        return false;
      }
      if (arguments.containsKey("eligibleAccounts") != that.arguments.containsKey("eligibleAccounts")) {
        return false;
      }
      if (getEligibleAccounts() != null ? !getEligibleAccounts().equals(that.getEligibleAccounts()) : that.getEligibleAccounts() != null) {
        return false;
      }
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fold with a multiplier of 31. groups and eligibleAccounts go through
      // Arrays.hashCode, so an empty array adds 1 and a change in element contents changes the
      // hash.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getCustomerDetails() != null ? getCustomerDetails().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getGroups());
      result = 31 * result + Arrays.hashCode(getEligibleAccounts());
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInputFragmentToPlaybackFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + ", customerDetails=" + getCustomerDetails()
          + ", groups=" + getGroups()
          + ", eligibleAccounts=" + getEligibleAccounts()
          + ", product=" + getProduct()
          + "}";
    }
  }
}
