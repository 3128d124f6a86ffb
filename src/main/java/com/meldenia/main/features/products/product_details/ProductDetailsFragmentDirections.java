/*
 * Builds the navigation request that moves from the product details screen to the product
 * eligibility screen, carrying a page name, a product and a help list. The static factory hands
 * the values to a private constructor, which null-checks product and helpList and stores
 * everything in a private map. The navigation library then reads getActionId and getArguments, and
 * getArguments copies the map into a Bundle under the same string keys. equals, hashCode and
 * toString read that same map through the getters.
 */
package com.meldenia.main.features.products.product_details;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Help;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ProductDetailsFragmentDirections {
  /**
   * This is the only way to get the action, since its constructor is private; it throws
   * IllegalArgumentException if product or helpList is null.
   */
  public static ActionProductDetailsToProductEligibility actionProductDetailsToProductEligibility(
      AnalyticsPageName previousPageName, Product product, Help[] helpList) {
    return new ActionProductDetailsToProductEligibility(previousPageName, product, helpList);
  }

  public static class ActionProductDetailsToProductEligibility implements NavDirections {
    /**
     * Holds each argument under its Bundle key; the constructor puts all three keys, so every
     * containsKey test below is true for objects built here.
     */
    private final HashMap arguments = new HashMap();

    private ActionProductDetailsToProductEligibility(AnalyticsPageName previousPageName,
        Product product, Help[] helpList) {
      // previousPageName has no null check and is stored even when null, unlike product and
      // helpList.
      arguments.put("previousPageName", previousPageName);
      // previousPageName is already stored when this check runs, but the throw discards the
      // object, so no half-filled action is returned.
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      arguments.put("product", product);
      if (helpList == null) {
        throw new IllegalArgumentException("Argument \"helpList\" is marked as non-null but was passed a null value.");
      }
      arguments.put("helpList", helpList);
    }

    public Help[] getHelpList() {
      return (Help[]) arguments.get("helpList");
    }

    /**
     * When the action runs, this copies each key that is present in the map into a fresh Bundle,
     * choosing the Bundle method from the value's type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // A null value skips the type test and is stored as a null Parcelable. Otherwise a
        // Parcelable class goes through putParcelable and a Serializable one (any enum included)
        // through putSerializable. Any other type throws here, when the arguments are built, not
        // when the action is created.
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
      if (arguments.containsKey("helpList")) {
        Help[] helpList = (Help[]) arguments.get("helpList");
        // The cast to Parcelable[] passes at runtime only when the array's element type implements
        // Parcelable.
        __outExtras.putParcelableArray("helpList", (Parcelable[]) helpList);
      }
      return __outExtras;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionProductDetailsToProductEligibility;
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
      ActionProductDetailsToProductEligibility that = (ActionProductDetailsToProductEligibility) object;
      // Key presence is compared before values, so an absent key and a key stored with null count
      // as different, even though the getter returns null for both.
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
      if (arguments.containsKey("helpList") != that.arguments.containsKey("helpList")) {
        return false;
      }
      // Arrays.equals compares the help entries element by element, so actions built from two
      // distinct arrays with equal contents are equal.
      if (!Arrays.equals(getHelpList(), that.getHelpList())) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fields are folded in the order that equals checks them, and a null field adds 0. For
      // example, with previousPageName null the first step leaves 1*31+0 = 31, and an empty
      // helpList adds Arrays.hashCode of an empty array, which is 1.
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getHelpList());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductDetailsFragmentToProductEligibilityFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + ", product=" + getProduct()
          + ", helpList=" + getHelpList()
          + "}";
    }
  }
}
