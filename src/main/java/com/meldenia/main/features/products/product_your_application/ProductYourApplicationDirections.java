/*
 * Builds the two navigation requests that leave the product application screen, one to the input
 * screen and one to the update-details screen. Each static factory passes its arguments to a
 * private constructor, which checks the required ones and stores all of them in a per-action map.
 * getExtras turns that map into the Bundle the destination reads, and getCode supplies the
 * navigation id. equals and hashCode let two actions built from the same values be compared.
 */
package com.meldenia.main.features.products.product_your_application;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.AccountModel;
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction;
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class ProductYourApplicationDirections {
  /**
   * Every argument goes straight to the constructor. The null checks there run here, at creation,
   * not later when getExtras runs.
   */
  public static ToInputAction actionToInput(AnalyticsPageName previousPageName,
      String groupId, FullCustomerDetailsResModel customerDetails,
      AccountModel[] eligibleAccounts, boolean editAnswerMode, Product product,
      CustomerAccountRecentTransaction[] customerAccounts) {
    return new ToInputAction(previousPageName, groupId, customerDetails, eligibleAccounts, editAnswerMode,
        product, customerAccounts);
  }

  public static ToMiteTraUpdateDetailsAction actionToMiteTraUpdateDetails(
      String updateEmailFromScreen, AnalyticsPageName previousPageName,
      Product product) {
    return new ToMiteTraUpdateDetailsAction(updateEmailFromScreen, previousPageName, product);
  }

  public static class ToInputAction implements ArgumentHolder {
    /**
     * Maps argument name to value. The getters cast on read, so a key holding the wrong type fails
     * only when it is read.
     */
    private final HashMap arguments = new HashMap();

    private ToInputAction(AnalyticsPageName previousPageName, String groupId,
        FullCustomerDetailsResModel customerDetails,
        AccountModel[] eligibleAccounts, boolean editAnswerMode, Product product,
        CustomerAccountRecentTransaction[] customerAccounts) {
      // groupId and product are required, and a null for either throws IllegalArgumentException.
      // Although the product check comes after some puts, the exception aborts construction, so no
      // partly filled action is ever returned.
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("previousPageName", previousPageName);
      this.arguments.put("groupId", groupId);
      this.arguments.put("customerDetails", customerDetails);
      this.arguments.put("eligibleAccounts", eligibleAccounts);
      // The boolean is autoboxed into the map. isEditAnswerMode unboxes it without a null check,
      // which works because the constructor always stores this key.
      this.arguments.put("editAnswerMode", editAnswerMode);
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
      this.arguments.put("customerAccounts", customerAccounts);
    }

    public CustomerAccountRecentTransaction[] getCustomerAccounts() {
      return (CustomerAccountRecentTransaction[]) this.arguments.get("customerAccounts");
    }

    @Override
    public Bundle getExtras() {
      final Bundle __outBundle = new Bundle();
      // The constructor stores all seven keys, so every containsKey test in this method is true
      // and the Bundle always carries all seven entries, some possibly null.
      if (this.arguments.containsKey("previousPageName")) {
        final AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The branch depends on the declared class, so it is the same for every value. A null
        // value goes to putParcelable so that it cannot reach the throw. Enum types are
        // Serializable and use the second branch.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("groupId")) {
        final String groupId = (String) this.arguments.get("groupId");
        // groupId cannot be null here, because the constructor rejects a null groupId.
        __outBundle.putString("groupId", groupId);
      }
      if (this.arguments.containsKey("customerDetails")) {
        final FullCustomerDetailsResModel customerDetails = (FullCustomerDetailsResModel) this.arguments.get("customerDetails");
        if (Parcelable.class.isAssignableFrom(FullCustomerDetailsResModel.class) || customerDetails == null) {
                __outBundle.putParcelable("customerDetails", (Parcelable) Parcelable.class.cast(customerDetails));
        } else if (Serializable.class.isAssignableFrom(FullCustomerDetailsResModel.class)) {
                __outBundle.putSerializable("customerDetails", (Serializable) Serializable.class.cast(customerDetails));
        } else {
                throw new UnsupportedOperationException(FullCustomerDetailsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("eligibleAccounts")) {
        final AccountModel[] eligibleAccounts = (AccountModel[]) this.arguments.get("eligibleAccounts");
        // Passing AccountModel[] to putParcelableArray compiles only because AccountModel is a
        // Parcelable subtype. A null array is stored as null.
        __outBundle.putParcelableArray("eligibleAccounts", eligibleAccounts);
      }
      if (this.arguments.containsKey("editAnswerMode")) {
        // Unboxing cannot fail, because the constructor always puts a Boolean under this key.
        final boolean editAnswerMode = (boolean) this.arguments.get("editAnswerMode");
        __outBundle.putBoolean("editAnswerMode", editAnswerMode);
      }
      if (this.arguments.containsKey("product")) {
        final Product product = (Product) this.arguments.get("product");
        // product is never null here, so this check depends only on the type of Product.
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                __outBundle.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
                __outBundle.putSerializable("product", (Serializable) Serializable.class.cast(product));
        } else {
                throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("customerAccounts")) {
        final CustomerAccountRecentTransaction[] customerAccounts = (CustomerAccountRecentTransaction[]) this.arguments.get("customerAccounts");
        // The conditional yields the same reference in both cases, so a null array is stored as
        // null.
        __outBundle.putParcelableArray("customerAccounts", customerAccounts != null ? customerAccounts : null);
      }
      return __outBundle;
    }

    @Override
    public int getCode() {
      return ResourceIds.actionProductMyApplicationToInput;
    }

    public FullCustomerDetailsResModel getCustomerDetails() {
      return (FullCustomerDetailsResModel) this.arguments.get("customerDetails");
    }

    public boolean isEditAnswerMode() {
      // Relies on the editAnswerMode key always being present. Unboxing a missing value would
      // throw NullPointerException.
      return (boolean) this.arguments.get("editAnswerMode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToInputAction that = (ToInputAction) object;
      // Each argument is checked for key presence and then for value, in a fixed order. The first
      // mismatch returns false.
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
        return false;
      }
      if (this.arguments.containsKey("customerDetails") != that.arguments.containsKey("customerDetails")) {
        return false;
      }
      if (getCustomerDetails() != null ? !getCustomerDetails().equals(that.getCustomerDetails()) : that.getCustomerDetails() != null) {
        return false;
      }
      if (this.arguments.containsKey("eligibleAccounts") != that.arguments.containsKey("eligibleAccounts")) {
        return false;
      }
      if (getEligibleAccounts() != null ? !getEligibleAccounts().equals(that.getEligibleAccounts()) : that.getEligibleAccounts() != null) {
        return false;
      }
      if (this.arguments.containsKey("editAnswerMode") != that.arguments.containsKey("editAnswerMode")) {
        return false;
      }
      // Primitive booleans are compared directly, so no null case is needed.
      if (isEditAnswerMode() != that.isEditAnswerMode()) {
        return false;
      }
      if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (this.arguments.containsKey("customerAccounts") != that.arguments.containsKey("customerAccounts")) {
        return false;
      }
      if (getCustomerAccounts() != null ? !getCustomerAccounts().equals(that.getCustomerAccounts()) : that.getCustomerAccounts() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    public AccountModel[] getEligibleAccounts() {
      return (AccountModel[]) this.arguments.get("eligibleAccounts");
    }

    public String getGroupId() {
      return (String) this.arguments.get("groupId");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public int hashCode() {
      // Worked example: if previousPageName, customerDetails and both arrays are null and
      // editAnswerMode is true, the boolean step adds 1 to 31 times the running value. Otherwise
      // it adds 0. Overflow wraps silently, as with any int arithmetic.
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      result = 31 * result + (getCustomerDetails() != null ? getCustomerDetails().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getEligibleAccounts());
      result = 31 * result + (isEditAnswerMode() ? 1 : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getCustomerAccounts());
      result = 31 * result + getCode();
      return result;
    }

    public Product getProduct() {
      return (Product) this.arguments.get("product");
    }

    @Override
    public String toString() {
      return "ActionProductMyApplicationFragmentToInputFragment(actionId=" + getCode() + "){"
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

  /**
   * Request for the update-details screen. Only the update-email string is required. The page name
   * and product may be null, and isDropoutRequired is read with a false default.
   */
  public static class ToMiteTraUpdateDetailsAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ToMiteTraUpdateDetailsAction(String updateEmailFromScreen,
        AnalyticsPageName previousPageName, Product product) {
      // The non-null check uses the Bundle key spelling in its message, not the parameter name.
      if (updateEmailFromScreen == null) {
        throw new IllegalArgumentException("Argument \"updateEmail_FromScreen\" is marked as non-null but was passed a null value.");
      }
      // The map and Bundle key is "updateEmail_FromScreen", with an underscore, unlike the
      // parameter and getter names. The constructor, getExtras, equals and
      // getUpdateEmailFromScreen all use this same string, so any change to it must be made in all
      // four.
      this.arguments.put("updateEmail_FromScreen", updateEmailFromScreen);
      this.arguments.put("previousPageName", previousPageName);
      // Unlike ToInputAction, a null product is accepted here. getExtras then stores null under
      // the product key.
      this.arguments.put("product", product);
    }

    public boolean isDropoutRequired() {
      // Not set by the constructor; defaults to false like getExtras()
      final Object isDropoutRequired = this.arguments.get("isDropoutRequired");
      return isDropoutRequired != null && (boolean) isDropoutRequired;
    }

    @Override
    public Bundle getExtras() {
      final Bundle __outBundle = new Bundle();
      // The key is always present after construction, so this always writes a non-null string.
      if (this.arguments.containsKey("updateEmail_FromScreen")) {
        final String updateEmailFromScreen = (String) this.arguments.get("updateEmail_FromScreen");
        __outBundle.putString("updateEmail_FromScreen", updateEmailFromScreen);
      }
      if (this.arguments.containsKey("previousPageName")) {
        final AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // A null page name or product is routed to putParcelable, so null values never reach the
        // throw.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("product")) {
        final Product product = (Product) this.arguments.get("product");
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
          __outBundle.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __outBundle.putSerializable("product", (Serializable) Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When the key is absent, false is written explicitly. The Bundle then always has the key,
      // and its value agrees with isDropoutRequired.
      if (this.arguments.containsKey("isDropoutRequired")) {
        final boolean isDropoutRequired = (boolean) this.arguments.get("isDropoutRequired");
        __outBundle.putBoolean("isDropoutRequired", isDropoutRequired);
      } else {
        __outBundle.putBoolean("isDropoutRequired", false);
      }
      return __outBundle;
    }

    @Override
    public int getCode() {
      return ResourceIds.actionProductMyApplicationToMiteTraUpdateDetails;
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    public Product getProduct() {
      return (Product) this.arguments.get("product");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToMiteTraUpdateDetailsAction that = (ToMiteTraUpdateDetailsAction) object;
      if (this.arguments.containsKey("updateEmail_FromScreen") != that.arguments.containsKey("updateEmail_FromScreen")) {
        return false;
      }
      if (getUpdateEmailFromScreen() != null ? !getUpdateEmailFromScreen().equals(that.getUpdateEmailFromScreen()) : that.getUpdateEmailFromScreen() != null) {
        return false;
      }
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      // With the constructor shown, neither action holds this key, so the presence test matches
      // and both getters return false.
      if (this.arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
        return false;
      }
      if (isDropoutRequired() != that.isDropoutRequired()) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    public String getUpdateEmailFromScreen() {
      return (String) this.arguments.get("updateEmail_FromScreen");
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with updateEmailFromScreen "a" (hash 97), the other values null and
      // dropout false, the result goes 1, 128, 3968, 123008, 3813248, and ends as 118210688 plus
      // the action code.
      result = 31 * result + (getUpdateEmailFromScreen() != null ? getUpdateEmailFromScreen().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (isDropoutRequired() ? 1 : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // isDropoutRequired is printed through its getter, so an absent key shows as false rather
      // than null.
      return "ActionProductMyApplicationFragmentToMiteTraUpdateDetailsFragment(actionId=" + getCode() + "){"
          + "updateEmailFromScreen=" + getUpdateEmailFromScreen()
          + ", previousPageName=" + getPreviousPageName()
          + ", product=" + getProduct()
          + ", isDropoutRequired=" + isDropoutRequired()
          + "}";
    }
  }
}
