/*
 * Builds the navigation request from the product eligibility screen to the ProductSyleLio screen,
 * carrying a page name, a product and a boolean isDropoutRequired flag. The factory passes the
 * values to a private constructor, which checks product and stores the values in a private map.
 * getArguments turns that map into a Bundle for the navigation library and always writes the flag,
 * defaulting to false. equals, hashCode and toString work on the same map through the getters.
 */
package com.meldenia.main.features.products.product_eligibility;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ProductEligibilityFragmentDirections {
  /**
   * Returns a new action and throws IllegalArgumentException if product is null; it takes no value
   * for isDropoutRequired.
   */
  public static ActionProductEligibilityToProductSyleLio actionProductEligibilityToProductSyleLio(
      AnalyticsPageName previousPageName, Product product) {
    return new ActionProductEligibilityToProductSyleLio(previousPageName, product);
  }

  public static class ActionProductEligibilityToProductSyleLio implements NavDirections {
    /**
     * Keyed by the Bundle argument names; the constructor stores only previousPageName and product
     * here.
     */
    private final HashMap arguments = new HashMap();

    private ActionProductEligibilityToProductSyleLio(AnalyticsPageName previousPageName,
        Product product) {
      // previousPageName may be null and is stored as given; only product is checked.
      arguments.put("previousPageName", previousPageName);
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      arguments.put("product", product);
    }

    public boolean isDropoutRequired() {
      // Boolean.TRUE.equals yields false when the key is missing or holds null, so this getter
      // never fails on unboxing.
      return Boolean.TRUE.equals(arguments.get("isDropoutRequired"));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // A null page name bypasses the class test and is stored as a null Parcelable; a non-null
        // value goes through putParcelable or putSerializable according to which interface its
        // declared class implements.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outExtras.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outExtras.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      // Unlike the other keys, this one is written in both branches, so the destination always
      // finds a boolean; with no stored value it receives false.
      if (arguments.containsKey("isDropoutRequired")) {
        // The cast unboxes the stored Boolean, so any value stored under this key must be
        // non-null.
        boolean isDropoutRequired = (boolean) arguments.get("isDropoutRequired");
        __outExtras.putBoolean("isDropoutRequired", isDropoutRequired);
      } else {
        __outExtras.putBoolean("isDropoutRequired", false);
      }
      return __outExtras;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph. The navigation library uses it together
      // with getArguments, equals compares it, and hashCode mixes it in last.
      return ResourceIds.actionProductEligibilityToProductSyleLio;
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    public Product getProduct() {
      return (Product) arguments.get("product");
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
      ActionProductEligibilityToProductSyleLio that = (ActionProductEligibilityToProductSyleLio) object;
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
      // For factory-built objects this key is absent on both sides, so the check passes, and the
      // flag comparison below then sees false on both.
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
      // true adds 1 and false adds 0 at this step; for example, a running result of 961 becomes
      // 29792 or 29791.
      result = 31 * result + (isDropoutRequired() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductEligibilityFragmentToProductSyleLioFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + ", product=" + getProduct()
          + ", isDropoutRequired=" + isDropoutRequired()
          + "}";
    }
  }
}
