/*
 * Reads three navigation arguments, previousPageName, product and helpList, out of a Bundle and
 * keeps them in one map keyed by those names. The constructor is private, so fromBundle is the
 * only way to get an instance. It checks the keys in that order and throws on the first one
 * missing, so a returned instance holds all three. The getters cast map entries back to their
 * types, and equals, hashCode and toString are built from those getters.
 */
package app.product.help;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Help;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ProductEligibilityFragmentArgs {
    /**
     * Raw map from argument name to value. It is written only inside fromBundle, so its entries
     * are set before any caller sees the object.
     */
    private final HashMap values = new HashMap();

    private ProductEligibilityFragmentArgs() {

    }

    public static ProductEligibilityFragmentArgs fromBundle(Bundle bundle) {
        ProductEligibilityFragmentArgs result = new ProductEligibilityFragmentArgs();
        // The Bundle's default class loader may not find the app's model classes, so this class's
        // loader is set before bundle.get unmarshals AnalyticsPageName or Product.
        bundle.setClassLoader(ProductEligibilityFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("previousPageName")) {
            AnalyticsPageName previousPageName;
            // Runtime type test: the cast below runs only when the type is Parcelable or
            // Serializable; otherwise fromBundle fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                previousPageName = (AnalyticsPageName)bundle.get("previousPageName");
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // previousPageName has no null check, so a present key holding null is accepted and
            // stored as null.
            result.values.put("previousPageName", previousPageName);
            if (bundle.containsKey("product")) {
                Product product;
                if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
                    product = (Product)bundle.get("product");
                } else {
                    throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // Unlike previousPageName, product must be non-null, and a present key holding
                // null throws IllegalArgumentException.
                if (product == null) {
                    throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
                } else {
                    result.values.put("product", product);
                    if (bundle.containsKey("helpList")) {
                        // getParcelableArray returns Parcelable[], which cannot be cast to Help[],
                        // so the elements are copied into a new Help[] of the same length. An
                        // element that is not a Help makes arraycopy throw ArrayStoreException.
                        Parcelable[] parcelables = bundle.getParcelableArray("helpList");
                        Help[] helpList;
                        if (parcelables != null) {
                            helpList = new Help[parcelables.length];
                            System.arraycopy(parcelables, 0, helpList, 0, parcelables.length);
                        } else {
                            helpList = null;
                        }

                        // A key present with a null array lands here, while an empty array is
                        // accepted.
                        if (helpList == null) {
                            throw new IllegalArgumentException("Argument \"helpList\" is marked as non-null but was passed a null value.");
                        } else {
                            result.values.put("helpList", helpList);
                            return result;
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"helpList\" is missing and does not have an android:defaultValue");
                    }
                }
            } else {
                throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
    }

    public Help[] getHelpList() {
        return (Help[])this.values.get("helpList");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName)this.values.get("previousPageName");
    }

    public Product getProduct() {
        return (Product)this.values.get("product");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ProductEligibilityFragmentArgs that = (ProductEligibilityFragmentArgs)other;
            // Each argument is compared in two steps. Both sides must first agree on whether the
            // key is present, and then the values must match, with null equal only to null.
            if (this.values.containsKey("previousPageName") != that.values.containsKey("previousPageName")) {
                return false;
            } else {
                if (this.getPreviousPageName() != null) {
                    if (!this.getPreviousPageName().equals(that.getPreviousPageName())) {
                        return false;
                    }
                } else if (that.getPreviousPageName() != null) {
                    return false;
                }

                if (this.values.containsKey("product") != that.values.containsKey("product")) {
                    return false;
                } else {
                    if (this.getProduct() != null) {
                        if (!this.getProduct().equals(that.getProduct())) {
                            return false;
                        }
                    } else if (that.getProduct() != null) {
                        return false;
                    }

                    if (this.values.containsKey("helpList") != that.values.containsKey("helpList")) {
                        return false;
                    } else if (this.getHelpList() != null) {
                        return this.getHelpList().equals(that.getHelpList());
                    } else {
                        return that.getHelpList() == null;
                    }
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int helpListHash = 0;
        int hash = this.getPreviousPageName() != null ? this.getPreviousPageName().hashCode() : 0;
        // The hash is ((p + 31) * 31 + q) * 31 + h, where p, q and h are the hashes of
        // previousPageName, product and the helpList contents, each 0 when null. With all three
        // null this gives (31 * 31) * 31 = 29791.
        int partial = (hash + 31) * 31;
        int productHash;
        if (this.getProduct() != null) {
            productHash = this.getProduct().hashCode();
        } else {
            productHash = 0;
        }

        hash = (partial + productHash) * 31;
        if (this.getHelpList() != null) {
            // Arrays.hashCode hashes the elements in order, so two arrays holding equal Help items
            // in the same order give the same value.
            helpListHash = Arrays.hashCode((Object[])this.getHelpList());
        }

        return hash + helpListHash;
    }

    @Override
    public String toString() {
        return "ProductEligibilityFragmentArgs{previousPageName=" + this.getPreviousPageName() + ", product=" + this.getProduct() + ", helpList=" + this.getHelpList() + "}";
    }

}
