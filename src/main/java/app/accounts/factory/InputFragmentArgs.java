/*
 * Reads a screen's seven navigation arguments out of an Android Bundle and exposes them through
 * typed getters. fromBundle is the only way to build an instance because the constructor is
 * private. It checks each key in a fixed order, throws on the first one that is absent, and stores
 * what it reads in one untyped map keyed by the argument name. The getters cast map entries back
 * to their types, and equals, hashCode and toString read every value through those getters.
 */
package app.accounts.factory;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.AccountModel;
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction;
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class InputFragmentArgs {
  /**
   * Holds one entry per argument under the same key string used in the Bundle; it is untyped, so
   * each getter casts its entry back.
   */
  private final HashMap values = new HashMap();

  private InputFragmentArgs() {
  }

  @NonNull
  public static InputFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InputFragmentArgs __result = new InputFragmentArgs();
    // Sets the class loader before any get call so the Bundle can rebuild the app's Parcelable and
    // Serializable classes when it unparcels.
    bundle.setClassLoader(InputFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("previousPageName")) {
      AnalyticsPageName previousPageName;
      // The test checks the declared class, not the stored value, so it gives the same answer on
      // every call; the value itself is not checked for null, so a key mapped to null is stored as
      // null.
      if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
        previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
      } else {
        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("previousPageName", previousPageName);
    } else {
      throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("groupId")) {
      String groupId;
      groupId = bundle.getString("groupId");
      // Unlike previousPageName and customerDetails, groupId and product are rejected when null: a
      // Bundle holding groupId mapped to null throws IllegalArgumentException here.
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("groupId", groupId);
    } else {
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customerDetails")) {
      FullCustomerDetailsResModel customerDetails;
      if (Parcelable.class.isAssignableFrom(FullCustomerDetailsResModel.class) || Serializable.class.isAssignableFrom(FullCustomerDetailsResModel.class)) {
        customerDetails = (FullCustomerDetailsResModel) bundle.get("customerDetails");
      } else {
        throw new UnsupportedOperationException(FullCustomerDetailsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.values.put("customerDetails", customerDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"customerDetails\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("eligibleAccounts")) {
      AccountModel[] eligibleAccounts;
      // The Bundle returns a Parcelable[], which cannot be cast to AccountModel[] directly, so the
      // elements are copied into a new array of the right type; three entries yield an
      // AccountModel[3], and an element of another type makes arraycopy throw ArrayStoreException.
      Parcelable[] __array = bundle.getParcelableArray("eligibleAccounts");
      if (__array != null) {
        eligibleAccounts = new AccountModel[__array.length];
        System.arraycopy(__array, 0, eligibleAccounts, 0, __array.length);
      } else {
        // A key present with a null array stays null rather than becoming an empty array.
        eligibleAccounts = null;
      }
      __result.values.put("eligibleAccounts", eligibleAccounts);
    } else {
      throw new IllegalArgumentException("Required argument \"eligibleAccounts\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("editAnswerMode")) {
      boolean editAnswerMode;
      // This read happens only after containsKey succeeded, so a missing key throws instead of
      // reading as false.
      editAnswerMode = bundle.getBoolean("editAnswerMode");
      __result.values.put("editAnswerMode", editAnswerMode);
    } else {
      throw new IllegalArgumentException("Required argument \"editAnswerMode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("product")) {
      Product product;
      if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
        product = (Product) bundle.get("product");
      } else {
        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("product", product);
    } else {
      throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("customerAccounts")) {
      CustomerAccountRecentTransaction[] customerAccounts;
      // Same element copy as for eligibleAccounts, producing a CustomerAccountRecentTransaction[].
      Parcelable[] __array = bundle.getParcelableArray("customerAccounts");
      if (__array != null) {
        customerAccounts = new CustomerAccountRecentTransaction[__array.length];
        System.arraycopy(__array, 0, customerAccounts, 0, __array.length);
      } else {
        customerAccounts = null;
      }
      __result.values.put("customerAccounts", customerAccounts);
    } else {
      throw new IllegalArgumentException("Required argument \"customerAccounts\" is missing and does not have an android:defaultValue");
    }
    // Reaching here means all seven keys were present, so every instance holds all seven entries.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CustomerAccountRecentTransaction[] getCustomerAccounts() {
    return (CustomerAccountRecentTransaction[]) values.get("customerAccounts");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FullCustomerDetailsResModel getCustomerDetails() {
    return (FullCustomerDetailsResModel) values.get("customerDetails");
  }

  public boolean getEditAnswerMode() {
    // Unboxes the stored Boolean; fromBundle always stores one for this key, so there is a value
    // to unbox.
    return (boolean) values.get("editAnswerMode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AccountModel[] getEligibleAccounts() {
    return (AccountModel[]) values.get("eligibleAccounts");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    InputFragmentArgs that = (InputFragmentArgs) object;
    // Each argument is compared in two steps: whether both maps hold the key, then whether the
    // values match, with null equal only to null.
    if (values.containsKey("previousPageName") != that.values.containsKey("previousPageName")) {
      return false;
    }
    if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
      return false;
    }
    if (values.containsKey("groupId") != that.values.containsKey("groupId")) {
      return false;
    }
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    if (values.containsKey("customerDetails") != that.values.containsKey("customerDetails")) {
      return false;
    }
    if (getCustomerDetails() != null ? !getCustomerDetails().equals(that.getCustomerDetails()) : that.getCustomerDetails() != null) {
      return false;
    }
    if (values.containsKey("eligibleAccounts") != that.values.containsKey("eligibleAccounts")) {
      return false;
    }
    if (getEligibleAccounts() != null ? !getEligibleAccounts().equals(that.getEligibleAccounts()) : that.getEligibleAccounts() != null) {
      return false;
    }
    if (values.containsKey("editAnswerMode") != that.values.containsKey("editAnswerMode")) {
      return false;
    }
    // Compared with != directly because both sides are primitives after unboxing.
    if (getEditAnswerMode() != that.getEditAnswerMode()) {
      return false;
    }
    if (values.containsKey("product") != that.values.containsKey("product")) {
      return false;
    }
    if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
      return false;
    }
    if (values.containsKey("customerAccounts") != that.values.containsKey("customerAccounts")) {
      return false;
    }
    if (getCustomerAccounts() != null ? !getCustomerAccounts().equals(that.getCustomerAccounts()) : that.getCustomerAccounts() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGroupId() {
    return (String) values.get("groupId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AnalyticsPageName getPreviousPageName() {
    return (AnalyticsPageName) values.get("previousPageName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Product getProduct() {
    return (Product) values.get("product");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines values in the same order as equals, using the usual multiply-by-31 step; a null
    // object adds 0.
    result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    result = 31 * result + (getCustomerDetails() != null ? getCustomerDetails().hashCode() : 0);
    // Arrays.hashCode hashes the elements and returns 0 for a null array.
    result = 31 * result + Arrays.hashCode(getEligibleAccounts());
    // true adds 1 and false adds 0 here; two more multiplications by 31 follow, so args differing
    // only in this flag end 961 apart, modulo int overflow.
    result = 31 * result + (getEditAnswerMode() ? 1 : 0);
    result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getCustomerAccounts());
    return result;
  }

  @Override
  public String toString() {
    // Arrays print through their default toString, showing type and identity hash rather than
    // their elements.
    return "InputFragmentArgs{"
        + "previousPageName=" + getPreviousPageName()
        + ", groupId=" + getGroupId()
        + ", customerDetails=" + getCustomerDetails()
        + ", eligibleAccounts=" + getEligibleAccounts()
        + ", editAnswerMode=" + getEditAnswerMode()
        + ", product=" + getProduct()
        + ", customerAccounts=" + getCustomerAccounts()
        + "}";
  }
}
