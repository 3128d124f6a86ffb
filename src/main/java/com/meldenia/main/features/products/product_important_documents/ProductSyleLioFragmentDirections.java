/*
 * Builds the navigation requests for three actions, each identified by its own R.id value. A
 * static factory validates the inputs and returns an object whose private map holds the arguments
 * by name. getArguments turns that map into a Bundle, and the getters, equals, hashCode and
 * toString read the same map. Two of the classes carry only previousPageName and match line for
 * line apart from their action id and toString label. The third also requires a product and
 * reports a boolean flag that falls back to false.
 */
package com.meldenia.main.features.products.product_important_documents;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Offers only static factories; the three nested classes have private constructors, so outside
 * code obtains them through these methods.
 */
public class ProductSyleLioFragmentDirections {
  /**
   * Nothing is validated here; previousPageName may be null.
   */
  public static ActionToUpdateYourDetailsFragment actionToUpdateYourDetailsFragment(
      AnalyticsPageName previousPageName) {
    return new ActionToUpdateYourDetailsFragment(previousPageName);
  }

  /**
   * Same as the factory above, for the second action; previousPageName may also be null.
   */
  public static ActionToYourApplicationFragment actionToYourApplicationFragment(
      AnalyticsPageName previousPageName) {
    return new ActionToYourApplicationFragment(previousPageName);
  }

  /**
   * A null product makes the constructor throw IllegalArgumentException; previousPageName may
   * still be null.
   */
  public static ActionToMyApplicationFragment actionToMyApplicationFragment(
      AnalyticsPageName previousPageName, Product product) {
    return new ActionToMyApplicationFragment(previousPageName,  product);
  }

  /**
   * Wraps one argument, which the constructor always stores, so containsKey is true for it in
   * every instance.
   */
  @SuppressWarnings("unchecked")
  public static class ActionToUpdateYourDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. It is filled once by the constructor and read by every
     * other method.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToUpdateYourDetailsFragment(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    /**
     * Builds a new Bundle on each call. A null previousPageName is written through putParcelable
     * as a null entry rather than skipped, so the key always appears.
     */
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
          // Thrown only for a non-null value whose class is neither Parcelable nor Serializable;
          // enums always pass as Serializable.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outExtras;
    }

    /**
     * The action id, together with the toString label, is what sets this class apart from
     * ActionToYourApplicationFragment.
     */
    @Override
    public int getActionId() {
      return com.meldenia.main.R.id.action_product_important_documents_fragment_to_credit_card_update_your_details_fragment;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    /**
     * Equal when both are this class, agree on whether previousPageName is present, hold equal or
     * both-null names, and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToUpdateYourDetailsFragment that = (ActionToUpdateYourDetailsFragment) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      // Worked form: a null name gives 31*1+0 = 31, then 31*31 = 961 plus the action id. A name
      // with hash h gives 961 + 31h plus the action id.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductSyleLioFragmentToCreditCardUpdateYourDetailsFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Same structure as ActionToUpdateYourDetailsFragment, apart from the action id and the toString
   * label. Instances of the two classes are never equal, because equals compares getClass.
   */
  @SuppressWarnings("unchecked")
  public static class ActionToYourApplicationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToYourApplicationFragment(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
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
      return __outExtras;
    }

    @Override
    public int getActionId() {
      return com.meldenia.main.R.id.action_product_important_documents_fragment_to_credit_card_your_application_fragment;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToYourApplicationFragment that = (ActionToYourApplicationFragment) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductSyleLioFragmentToCreditCardYourApplicationFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Besides previousPageName and the required product, it reports an isDropoutRequired flag that
   * reads as false whenever its key is absent.
   */
  @SuppressWarnings("unchecked")
  public static class ActionToMyApplicationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * previousPageName goes in first and may be null. A null product throws
     * IllegalArgumentException, and no instance is created.
     */
    @SuppressWarnings("unchecked")
    private ActionToMyApplicationFragment(AnalyticsPageName previousPageName,
        Product product) {
      this.arguments.put("previousPageName", previousPageName);
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
    }

    /**
     * Every Bundle returned here contains an isDropoutRequired entry, because the absent case
     * writes false explicitly.
     */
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
      if (arguments.containsKey("isDropoutRequired")) {
        // The unboxing cast requires the stored entry to be a non-null Boolean.
        boolean __value = (boolean) arguments.get("isDropoutRequired");
        __outExtras.putBoolean("isDropoutRequired", __value);
      } else {
        // The missing key becomes an explicit false, the same value isDropoutRequired reports, so
        // the Bundle and the getter agree.
        __outExtras.putBoolean("isDropoutRequired", false);
      }
      return __outExtras;
    }

    @Override
    public int getActionId() {
      return com.meldenia.main.R.id.action_product_important_documents_fragment_to_product_my_application_fragment;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    // Falls back to false when the argument was never set, as the extras do.
    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean isDropoutRequired() {
      // The null test short-circuits before the unboxing cast, so a missing key gives false
      // instead of a NullPointerException.
      Object value = arguments.get("isDropoutRequired");
      return value != null && (boolean) value;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMyApplicationFragment that = (ActionToMyApplicationFragment) object;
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
      // Presence is compared before value because an absent flag and a stored false both read as
      // false through isDropoutRequired.
      if (arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
        return false;
      }
      if (isDropoutRequired() != that.isDropoutRequired()) {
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
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      // Example with a null previousPageName, a product hashing to 2 and the flag true: 31, then
      // 31*31+2 = 963, then 31*963+1 = 29854, then 31*29854 = 925474, plus the action id.
      result = 31 * result + (isDropoutRequired() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The flag is printed through its getter, so an unset flag shows as false.
      return "ActionProductSyleLioFragmentToProductMyApplicationFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + ", product=" + getProduct()
          + ", isDropoutRequired=" + isDropoutRequired()
          + "}";
    }
  }
}
