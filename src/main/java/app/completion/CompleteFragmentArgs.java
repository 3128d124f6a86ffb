/*
 * Wraps a navigation argument Bundle with a required AnalyticsPageName previousPageName, a
 * required non-null Product product and an optional applicationNumber string. fromBundle checks
 * the keys in that order and stores their values in a private map. A missing applicationNumber
 * defaults to the empty string. The getters, equals, hashCode and toString all read that map.
 */
package app.completion;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.HashMap;

public class CompleteFragmentArgs {
    /**
     * Filled only by fromBundle, which either stores all three keys or throws.
     */
    private final HashMap arguments;

    private CompleteFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The first failed check decides the exception. A missing required key or a null product or
     * applicationNumber gives IllegalArgumentException, and an unsupported type gives
     * UnsupportedOperationException. previousPageName is stored without a null check, so it may be
     * null.
     */
    public static CompleteFragmentArgs fromBundle(Bundle bundle) {
        CompleteFragmentArgs completeFragmentArgs = new CompleteFragmentArgs();
        // Needed before bundle.get so that Parcelable or Serializable values of Product and
        // AnalyticsPageName are rebuilt with this class's loader.
        bundle.setClassLoader(CompleteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("previousPageName")) {
            // Tests a fixed class, so the outcome never changes between calls.
            if (!Parcelable.class.isAssignableFrom(AnalyticsPageName.class) && !Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            completeFragmentArgs.arguments.put("previousPageName", (AnalyticsPageName) bundle.get("previousPageName"));
            if (!bundle.containsKey("product")) {
                throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(Product.class) && !Serializable.class.isAssignableFrom(Product.class)) {
                throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null passes the containsKey check, so the value is
            // tested separately below.
            Product product = (Product) bundle.get("product");
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            completeFragmentArgs.arguments.put("product", product);
            // A present key holding null is rejected here and does not fall back to the default.
            if (bundle.containsKey("applicationNumber")) {
                String string = bundle.getString("applicationNumber");
                if (string != null) {
                    completeFragmentArgs.arguments.put("applicationNumber", string);
                } else {
                    throw new IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.");
                }
            } else {
                // The empty-string default means getApplicationNumber never returns null for an
                // instance built by fromBundle.
                completeFragmentArgs.arguments.put("applicationNumber", "");
            }
            return completeFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
    }

    public String getApplicationNumber() {
        return (String) this.arguments.get("applicationNumber");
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
        CompleteFragmentArgs completeFragmentArgs = (CompleteFragmentArgs) obj;
        // Compares the fields in declaration order and returns false at the first mismatch in key
        // presence or value. A null value equals only null.
        if (this.arguments.containsKey("previousPageName") != completeFragmentArgs.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() == null ? completeFragmentArgs.getPreviousPageName() != null : !getPreviousPageName().equals(completeFragmentArgs.getPreviousPageName())) {
            return false;
        }
        if (this.arguments.containsKey("product") != completeFragmentArgs.arguments.containsKey("product")) {
            return false;
        }
        if (getProduct() == null ? completeFragmentArgs.getProduct() != null : !getProduct().equals(completeFragmentArgs.getProduct())) {
            return false;
        }
        if (this.arguments.containsKey("applicationNumber") != completeFragmentArgs.arguments.containsKey("applicationNumber")) {
            return false;
        }
        if (getApplicationNumber() == null ? completeFragmentArgs.getApplicationNumber() == null : getApplicationNumber().equals(completeFragmentArgs.getApplicationNumber())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int previousPageNameHash;
        int productHash;
        int applicationNumberHash;
        if (getPreviousPageName() != null) {
            previousPageNameHash = getPreviousPageName().hashCode();
        } else {
            previousPageNameHash = 0;
        }
        // Example: a null page name, a null product and an application number hashing to h give
        // ((0 + 31) * 31 + 0) * 31 + h = 29791 + h.
        int afterPreviousPageName = (previousPageNameHash + 31) * 31;
        if (getProduct() != null) {
            productHash = getProduct().hashCode();
        } else {
            productHash = 0;
        }
        // Multiplying by 31 after each field makes the hash depend on field order, not just on the
        // sum of the field hashes.
        int afterProduct = (afterPreviousPageName + productHash) * 31;
        if (getApplicationNumber() != null) {
            applicationNumberHash = getApplicationNumber().hashCode();
        } else {
            applicationNumberHash = 0;
        }
        return afterProduct + applicationNumberHash;
    }

    public String toString() {
        return "CompleteFragmentArgs{previousPageName=" + getPreviousPageName() + ", product=" + getProduct() + ", applicationNumber=" + getApplicationNumber() + "}";
    }
}
