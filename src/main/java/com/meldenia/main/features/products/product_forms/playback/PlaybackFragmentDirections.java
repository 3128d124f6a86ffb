/*
 * Builds the navigation requests for two actions, each identified by its own R.id value. Each
 * static factory checks the required arguments and returns an object that keeps them in a private
 * map keyed by argument name. Navigation code reads getActionId and getArguments, and getArguments
 * copies that map into a Bundle under the same keys. The getters, equals, hashCode and toString
 * read back from the same map, so a key that was never put reads as null. The one optional value,
 * applicationNumber, is added after construction through a setter that returns the same object for
 * chaining.
 */
package com.meldenia.main.features.products.product_forms.playback;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.AccountModel;
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction;
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds only static factories; the nested classes have private constructors, so outside code can
 * obtain them only through these methods.
 */
public class PlaybackFragmentDirections {
  /**
   * Passes all seven values straight to the constructor. A null groupId or product makes it throw
   * IllegalArgumentException, while the other references and both arrays may be null.
   */
  public static ActionToInputFragment actionToInputFragment(AnalyticsPageName previousPageName,
      String groupId, FullCustomerDetailsResModel customerDetails,
      AccountModel[] eligibleAccounts, boolean editAnswerMode, Product product,
      CustomerAccountRecentTransaction[] customerAccounts) {
    return new ActionToInputFragment(previousPageName,  groupId,  customerDetails, 
        eligibleAccounts,  editAnswerMode,  product,  customerAccounts);
  }

  /**
   * applicationNumber is not a parameter here: set it afterwards with setApplicationNumber on the
   * returned object, or the extras fall back to an empty string.
   */
  public static ActionToCompleteFragment actionToCompleteFragment(AnalyticsPageName previousPageName,
      Product product) {
    return new ActionToCompleteFragment(previousPageName,  product);
  }

  /**
   * The constructor puts all seven keys into the map and nothing removes them, so containsKey is
   * true for every key for the life of the object; only the stored values can be null.
   */
  @SuppressWarnings("unchecked")
  public static class ActionToInputFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Values are stored as passed, with editAnswerMode boxed
     * to a Boolean, and each getter casts its entry back to the declared type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToInputFragment(AnalyticsPageName previousPageName, String groupId,
        FullCustomerDetailsResModel customerDetails, AccountModel[] eligibleAccounts,
        boolean editAnswerMode, Product product,
        CustomerAccountRecentTransaction[] customerAccounts) {
      // previousPageName is stored before any check and may be null. If a later check throws,
      // construction fails and the partly filled map is never reachable.
      this.arguments.put("previousPageName", previousPageName);
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
      this.arguments.put("customerDetails", customerDetails);
      this.arguments.put("eligibleAccounts", eligibleAccounts);
      // Autoboxed here and unboxed by getEditAnswerMode, which cannot meet a null because this key
      // is always stored.
      this.arguments.put("editAnswerMode", editAnswerMode);
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
      this.arguments.put("customerAccounts", customerAccounts);
    }

    /**
     * Builds a new Bundle on every call, choosing the put method by each argument's declared type.
     * Changing a parameter's type therefore means changing its branch here as well.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName __value = (AnalyticsPageName) arguments.get("previousPageName");
        // The Parcelable branch runs when the declared class is Parcelable or when the value is
        // null, since Parcelable.class.cast(null) returns null. The key is then still present in
        // the Bundle, holding null. A non-null value of a class that is not Parcelable goes to the
        // Serializable branch.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || __value == null) {
          __outExtras.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(__value));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outExtras.putSerializable("previousPageName", (Serializable) Serializable.class.cast(__value));
        } else {
          // Reached only for a non-null value whose class is neither Parcelable nor Serializable.
          // Every Java enum is Serializable, which is why the message counts enums as accepted.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("groupId")) {
        String __value = (String) arguments.get("groupId");
        __outExtras.putString("groupId", __value);
      }
      if (arguments.containsKey("customerDetails")) {
        FullCustomerDetailsResModel __value = (FullCustomerDetailsResModel) arguments.get("customerDetails");
        if (Parcelable.class.isAssignableFrom(FullCustomerDetailsResModel.class) || __value == null) {
          __outExtras.putParcelable("customerDetails", (Parcelable) Parcelable.class.cast(__value));
        } else if (Serializable.class.isAssignableFrom(FullCustomerDetailsResModel.class)) {
          __outExtras.putSerializable("customerDetails", (Serializable) Serializable.class.cast(__value));
        } else {
          throw new UnsupportedOperationException(FullCustomerDetailsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("eligibleAccounts")) {
        AccountModel[] __value = (AccountModel[]) arguments.get("eligibleAccounts");
        // The array cast succeeds at run time only when the array's component type is a Parcelable
        // type. A null array passes the cast and is stored as a null entry.
        __outExtras.putParcelableArray("eligibleAccounts", (Parcelable[]) __value);
      }
      if (arguments.containsKey("editAnswerMode")) {
        boolean __value = (boolean) arguments.get("editAnswerMode");
        __outExtras.putBoolean("editAnswerMode", __value);
      }
      if (arguments.containsKey("product")) {
        Product __value = (Product) arguments.get("product");
        if (Parcelable.class.isAssignableFrom(Product.class) || __value == null) {
          __outExtras.putParcelable("product", (Parcelable) Parcelable.class.cast(__value));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __outExtras.putSerializable("product", (Serializable) Serializable.class.cast(__value));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Handled the same way as eligibleAccounts: array cast, null passes through.
      if (arguments.containsKey("customerAccounts")) {
        CustomerAccountRecentTransaction[] __value = (CustomerAccountRecentTransaction[]) arguments.get("customerAccounts");
        __outExtras.putParcelableArray("customerAccounts", (Parcelable[]) __value);
      }
      return __outExtras;
    }

    /**
     * Constant resource id of this action; the navigation library pairs it with the Bundle from
     * getArguments to choose the destination.
     */
    @Override
    public int getActionId() {
      return com.meldenia.main.R.id.action_playback_fragment_to_input_fragment;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getGroupId() {
      return (String) arguments.get("groupId");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public FullCustomerDetailsResModel getCustomerDetails() {
      return (FullCustomerDetailsResModel) arguments.get("customerDetails");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public AccountModel[] getEligibleAccounts() {
      return (AccountModel[]) arguments.get("eligibleAccounts");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getEditAnswerMode() {
      return (boolean) arguments.get("editAnswerMode");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public CustomerAccountRecentTransaction[] getCustomerAccounts() {
      return (CustomerAccountRecentTransaction[]) arguments.get("customerAccounts");
    }

    /**
     * Two instances are equal when they are of the same class, agree key by key on presence and
     * value, and share the action id. A null value matches only another null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToInputFragment that = (ActionToInputFragment) object;
      // Presence is compared before value because a missing key and a key stored with null both
      // read as null through the getter.
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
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
      if (getEditAnswerMode() != that.getEditAnswerMode()) {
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

    /**
     * Folds the fields in declaration order with multiplier 31, starting from 1 and letting int
     * overflow wrap. A null contributes 0, and editAnswerMode contributes 1 or 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      result = 31 * result + (getCustomerDetails() != null ? getCustomerDetails().hashCode() : 0);
      // Arrays.hashCode hashes the elements and returns 0 for a null array.
      result = 31 * result + Arrays.hashCode(getEligibleAccounts());
      result = 31 * result + (getEditAnswerMode() ? 1 : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getCustomerAccounts());
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Arrays are concatenated with their default toString, so the text shows the array type and
     * hash code rather than the elements.
     */
    @Override
    public String toString() {
      return "ActionPlaybackFragmentToInputFragment(actionId=" + getActionId() + "){"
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

  /**
   * Takes previousPageName and product in the constructor, plus an optional applicationNumber.
   * applicationNumber is the only key that can be missing from the map.
   */
  @SuppressWarnings("unchecked")
  public static class ActionToCompleteFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only product is checked; a null previousPageName is stored as is.
     */
    @SuppressWarnings("unchecked")
    private ActionToCompleteFragment(AnalyticsPageName previousPageName, Product product) {
      this.arguments.put("previousPageName", previousPageName);
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
    }

    /**
     * Rejects null, stores the value and returns this so the call can be chained onto
     * actionToCompleteFragment. A second call replaces the earlier value.
     */
    @SuppressWarnings("unchecked")
    public ActionToCompleteFragment setApplicationNumber(String applicationNumber) {
      if (applicationNumber == null) {
        throw new IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("applicationNumber", applicationNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName __value = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || __value == null) {
          __outExtras.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(__value));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outExtras.putSerializable("previousPageName", (Serializable) Serializable.class.cast(__value));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("product")) {
        Product __value = (Product) arguments.get("product");
        if (Parcelable.class.isAssignableFrom(Product.class) || __value == null) {
          __outExtras.putParcelable("product", (Parcelable) Parcelable.class.cast(__value));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __outExtras.putSerializable("product", (Serializable) Serializable.class.cast(__value));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When applicationNumber was never set, the Bundle gets an empty string while
      // getApplicationNumber returns null for the same object. Readers of the Bundle therefore
      // never see a null under this key.
      if (arguments.containsKey("applicationNumber")) {
        String __value = (String) arguments.get("applicationNumber");
        __outExtras.putString("applicationNumber", __value);
      } else {
        __outExtras.putString("applicationNumber", "");
      }
      return __outExtras;
    }

    @Override
    public int getActionId() {
      return com.meldenia.main.R.id.action_playback_fragment_to_complete_fragment;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getApplicationNumber() {
      return (String) arguments.get("applicationNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCompleteFragment that = (ActionToCompleteFragment) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      // Because the setter refuses null, applicationNumber is present exactly when its getter is
      // non-null, so this check and the next one agree.
      if (arguments.containsKey("applicationNumber") != that.arguments.containsKey("applicationNumber")) {
        return false;
      }
      if (getApplicationNumber() != null ? !getApplicationNumber().equals(that.getApplicationNumber()) : that.getApplicationNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with a null previousPageName, a product hashing to 5 and no applicationNumber:
      // 31*1+0 = 31, then 31*31+5 = 966, then 31*966+0 = 29946, then 31*29946 = 928326, plus the
      // action id.
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getApplicationNumber() != null ? getApplicationNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset applicationNumber prints as null here even though the Bundle holds an empty
      // string.
      return "ActionPlaybackFragmentToCompleteFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + ", product=" + getProduct()
          + ", applicationNumber=" + getApplicationNumber()
          + "}";
    }
  }
}
