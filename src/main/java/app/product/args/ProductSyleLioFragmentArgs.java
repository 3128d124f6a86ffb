/*
 * Holds the navigation arguments for a product screen, parsed from a Bundle by fromBundle into a
 * name-keyed map that the getters, equals, hashCode and toString read. The product is required and
 * non-null, the previous page name must be present but may be null, and the dropout flag is
 * optional with false as its default. fromBundle is the only way to build an instance, and it
 * stores all three keys or throws.
 */
package app.product.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.HashMap;

public class ProductSyleLioFragmentArgs {
  /**
   * Raw map of argument name to value; getters cast entries back, so each key must keep its
   * declared type.
   */
  private final HashMap arguments = new HashMap();

  private ProductSyleLioFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProductSyleLioFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductSyleLioFragmentArgs __result = new ProductSyleLioFragmentArgs();
    bundle.setClassLoader(ProductSyleLioFragmentArgs.class.getClassLoader());
    // previousPageName is checked first, so when several required keys are missing the error names
    // it.
    if (bundle.containsKey("previousPageName")) {
      if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
        // No null check here: a null page name is stored and later returned by
        // getPreviousPageName().
        AnalyticsPageName previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
        __result.arguments.put("previousPageName", previousPageName);
      } else {
        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("product")) {
      if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
        Product product = (Product) bundle.get("product");
        if (product == null) {
          throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("product", product);
      } else {
        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
    }
    // Only this argument is optional; storing false when it is absent means the map always holds a
    // Boolean for getDropoutRequired() to unbox.
    if (bundle.containsKey("isDropoutRequired")) {
      boolean isDropoutRequired = bundle.getBoolean("isDropoutRequired");
      __result.arguments.put("isDropoutRequired", isDropoutRequired);
    } else {
      __result.arguments.put("isDropoutRequired", false);
    }
    return __result;
  }

  public boolean getDropoutRequired() {
    // Unboxes the stored Boolean; fromBundle always sets this key, so the cast never meets a
    // missing entry.
    return (boolean) arguments.get("isDropoutRequired");
  }

  @SuppressWarnings("unchecked")
  public AnalyticsPageName getPreviousPageName() {
    return (AnalyticsPageName) arguments.get("previousPageName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
    ProductSyleLioFragmentArgs that = (ProductSyleLioFragmentArgs) object;
    // Each argument is compared on key presence first and then by value, with the flag compared as
    // a primitive.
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
    if (arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
      return false;
    }
    if (getDropoutRequired() != that.getDropoutRequired()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
    // Hashes the flag as 1 or 0, e.g. true adds 1 after the running total is multiplied by 31.
    result = 31 * result + (getDropoutRequired() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductSyleLioFragmentArgs{"
        + "previousPageName=" + getPreviousPageName()
        + ", product=" + getProduct()
        + ", isDropoutRequired=" + getDropoutRequired()
        + "}";
  }
}
