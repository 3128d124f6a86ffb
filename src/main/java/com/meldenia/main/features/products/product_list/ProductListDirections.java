/*
 * Builds the navigation request from the product list to the product details screen.
 * actionToProductDetails creates a ToProductDetailsAction that holds the previous page name, and
 * callers may chain setProduct and setHelpList onto it. The destination receives these values as
 * the Bundle from getExtras, together with the id returned by getCode. All values sit in one map
 * keyed by argument name, which the getters, getExtras, equals and hashCode all read.
 */
package com.meldenia.main.features.products.product_list;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Help;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class ProductListDirections {
  /**
   * The page name is stored even when it is null, so its key is always present and getExtras
   * always writes it.
   */
  public static ToProductDetailsAction actionToProductDetails(
      final AnalyticsPageName previousPageName) {
    return new ToProductDetailsAction(previousPageName);
  }

  public static class ToProductDetailsAction implements ArgumentHolder {
    /**
     * Raw map from argument name to value. The getters cast on read, so each key must only hold
     * its declared type, or the read throws ClassCastException.
     */
    private final HashMap arguments = new HashMap();

    private ToProductDetailsAction(final AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    public Help[] getHelpList() {
      return (Help[]) this.arguments.get("helpList");
    }

    @Override
    public Bundle getExtras() {
      final Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        final AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The test is on the declared class, not on the instance, so every value takes the same
        // branch. A null value is routed to putParcelable so that it never reaches the throw. An
        // enum type is Serializable and takes the second branch.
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
      } else {
        // Without setProduct the key is still written, holding null, so readers of the Bundle
        // always find a product key.
        __outBundle.putSerializable("product", null);
      }
      if (this.arguments.containsKey("helpList")) {
        final Help[] helpList = (Help[]) this.arguments.get("helpList");
        // putParcelableArray accepts a Help[] only because Help is a Parcelable subtype. The array
        // is stored as it is, null included.
        __outBundle.putParcelableArray("helpList", helpList != null ? helpList : null);
      } else {
        __outBundle.putParcelableArray("helpList", null);
      }
      return __outBundle;
    }

    @Override
    public int getCode() {
      return ResourceIds.actionProductListToProductDetails;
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
      ToProductDetailsAction that = (ToProductDetailsAction) object;
      // Key presence is compared first. An action given setProduct(null) is not equal to one that
      // never called setProduct, although both getters return null.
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
      if (this.arguments.containsKey("helpList") != that.arguments.containsKey("helpList")) {
        return false;
      }
      // Arrays.equals compares element by element. Two separate arrays with equal Help entries
      // match, and two nulls match.
      if (!Arrays.equals(getHelpList(), that.getHelpList())) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    /**
     * Returns this so that the setters can be chained after actionToProductDetails.
     */
    public ToProductDetailsAction setHelpList(final Help[] helpList) {
      this.arguments.put("helpList", helpList);
      return this;
    }

    public ToProductDetailsAction setProduct(
        final Product product) {
      this.arguments.put("product", product);
      return this;
    }

    @Override
    public int hashCode() {
      // Worked example: with every argument null, the result goes 1, 31, 961, then 29791
      // (Arrays.hashCode of null is 0), and ends as 923521 plus the action code.
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getHelpList());
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductListFragmentToProductDetailsFragment(actionId=" + getCode() + "){"
          + "previousPageName=" + getPreviousPageName()
          + ", product=" + getProduct()
          + ", helpList=" + getHelpList()
          + "}";
    }
  }
}
