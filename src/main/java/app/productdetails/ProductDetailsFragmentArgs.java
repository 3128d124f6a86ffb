/*
 * Reads a product-details screen's navigation arguments out of a Bundle into a private map, then
 * serves them through typed getters. fromBundle is the only way to build an instance: it demands
 * previousPageName, fills product and helpList with null when absent, and stores all three keys
 * every time it succeeds. equals, hashCode and toString work on the same three map entries, so two
 * instances built from bundles with equal contents compare equal.
 */
package app.productdetails;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Help;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ProductDetailsFragmentArgs {
    /**
     * Raw map keyed by argument name; each getter casts its value back to the expected type.
     */
    private final HashMap arguments = new HashMap();

    private ProductDetailsFragmentArgs() {
    }

    public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
        ProductDetailsFragmentArgs productDetailsFragmentArgs = new ProductDetailsFragmentArgs();
        // Sets the class loader so app-defined Parcelable or Serializable values in the bundle can
        // be unmarshalled when they are read.
        bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("previousPageName")) {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        // Throws UnsupportedOperationException unless the page-name type is Parcelable or
        // Serializable; the cast below throws ClassCastException if the stored value has another
        // type, while a null value passes through.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
            AnalyticsPageName analyticsPageName = (AnalyticsPageName) bundle.get("previousPageName");
            productDetailsFragmentArgs.arguments.put("previousPageName", analyticsPageName);
            if (bundle.containsKey("product")) {
                if (!Parcelable.class.isAssignableFrom(Product.class)) {
                    if (!Serializable.class.isAssignableFrom(Product.class)) {
                        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
                productDetailsFragmentArgs.arguments.put("product", (Product) bundle.get("product"));
            } else {
                productDetailsFragmentArgs.arguments.put("product", null);
            }
            if (bundle.containsKey("helpList")) {
                Parcelable[] parcelableArray = bundle.getParcelableArray("helpList");
                if (parcelableArray != null) {
                    // The bundle returns a Parcelable[], so the elements are copied into a Help[]
                    // that getHelpList can cast; arraycopy throws ArrayStoreException if any
                    // element is not a Help. A null array is stored as null.
                    Help[] helpArr = new Help[parcelableArray.length];
                    System.arraycopy(parcelableArray, 0, helpArr, 0, parcelableArray.length);
                    parcelableArray = helpArr;
                }
                productDetailsFragmentArgs.arguments.put("helpList", parcelableArray);
            } else {
                productDetailsFragmentArgs.arguments.put("helpList", null);
            }
            return productDetailsFragmentArgs;
        }
        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public Help[] getHelpList() {
        return (Help[]) this.arguments.get("helpList");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    public Product getProduct() {
        return (Product) this.arguments.get("product");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProductDetailsFragmentArgs productDetailsFragmentArgs = (ProductDetailsFragmentArgs) obj;
        // Compares key presence and then the value for each argument, treating two nulls as equal;
        // helpList is compared element by element with Arrays.equals.
        if (this.arguments.containsKey("previousPageName") != productDetailsFragmentArgs.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() == null ? productDetailsFragmentArgs.getPreviousPageName() != null : !getPreviousPageName().equals(productDetailsFragmentArgs.getPreviousPageName())) {
            return false;
        }
        if (this.arguments.containsKey("product") != productDetailsFragmentArgs.arguments.containsKey("product")) {
            return false;
        }
        if (getProduct() == null ? productDetailsFragmentArgs.getProduct() != null : !getProduct().equals(productDetailsFragmentArgs.getProduct())) {
            return false;
        }
        if (this.arguments.containsKey("helpList") != productDetailsFragmentArgs.arguments.containsKey("helpList")) {
            return false;
        }
        if (!Arrays.equals(getHelpList(), productDetailsFragmentArgs.getHelpList())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three hashes with multiplier 31; with all values null the result is ((0 +
        // 31) * 31 + 0) * 31 + 0 = 29791.
        return (((((getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0) + 31) * 31) + (getProduct() != null ? getProduct().hashCode() : 0)) * 31) + Arrays.hashCode(getHelpList());
    }

    public String toString() {
        // helpList is printed with the array's default toString, which shows its type and identity
        // hash rather than its elements.
        return "ProductDetailsFragmentArgs{previousPageName=" + getPreviousPageName() + ", product=" + getProduct() + ", helpList=" + getHelpList() + "}";
    }
}
