/*
 * Reads four required navigation arguments for a payment screen out of a Bundle, checks them and
 * exposes them through typed getters. fromBundle is the only way to build an instance, since the
 * constructor is private. It copies each value into a private map keyed by the argument name, and
 * every getter later casts the map entry back to its type. A missing key or a null value makes
 * fromBundle throw, so any instance that exists holds all four keys with non-null values. equals,
 * hashCode and toString walk the same four arguments in one fixed order.
 */
package app.alsaren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel;

import java.io.Serializable;
import java.util.HashMap;

public class AlsaRenFragmentArgs {
  /**
   * Raw map from argument name to value. Only fromBundle writes to it, and no setter exists, so
   * its contents do not change after construction.
   */
  private final HashMap arguments = new HashMap();

  private AlsaRenFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlsaRenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlsaRenFragmentArgs __result = new AlsaRenFragmentArgs();
    // The class loader is set before any value is read, so that Parcelable or Serializable model
    // classes stored in the Bundle are resolved with the app's own loader.
    bundle.setClassLoader(AlsaRenFragmentArgs.class.getClassLoader());
    // Checks run in a fixed order: createPaymentResponse, decodedAmount, decodedAccountNumber,
    // decodedReference. If several arguments are bad, the exception names only the first one.
    if (bundle.containsKey("createPaymentResponse")) {
      // This test depends only on the model's type, so it gives the same result on every call. If
      // the type were neither Parcelable nor Serializable, every call would throw
      // UnsupportedOperationException, even with the key present.
      if (Parcelable.class.isAssignableFrom(CreateDomesticPaymentResModel.class) || Serializable.class.isAssignableFrom(CreateDomesticPaymentResModel.class)) {
        // bundle.get returns Object, so this cast throws ClassCastException if the stored value
        // has another type.
        CreateDomesticPaymentResModel createPaymentResponse = (CreateDomesticPaymentResModel) bundle.get("createPaymentResponse");
        // A key that is present but holds null is rejected just like a missing key, though with a
        // different message.
        if (createPaymentResponse == null) {
          throw new IllegalArgumentException("Argument \"createPaymentResponse\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("createPaymentResponse", createPaymentResponse);
      } else {
        throw new UnsupportedOperationException(CreateDomesticPaymentResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"createPaymentResponse\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("decodedAmount")) {
      String decodedAmount;
      // getString returns null both for a stored null and for a non-String value under this key,
      // so both cases end in the exception below.
      decodedAmount = bundle.getString("decodedAmount");
      if (decodedAmount == null) {
        throw new IllegalArgumentException("Argument \"decodedAmount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("decodedAmount", decodedAmount);
    } else {
      throw new IllegalArgumentException("Required argument \"decodedAmount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("decodedAccountNumber")) {
      String decodedAccountNumber;
      decodedAccountNumber = bundle.getString("decodedAccountNumber");
      if (decodedAccountNumber == null) {
        throw new IllegalArgumentException("Argument \"decodedAccountNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("decodedAccountNumber", decodedAccountNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"decodedAccountNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("decodedReference")) {
      String decodedReference;
      decodedReference = bundle.getString("decodedReference");
      if (decodedReference == null) {
        throw new IllegalArgumentException("Argument \"decodedReference\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("decodedReference", decodedReference);
    } else {
      throw new IllegalArgumentException("Required argument \"decodedReference\" is missing and does not have an android:defaultValue");
    }
    // Reached only when all four checks passed, so each getter below returns a non-null value.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CreateDomesticPaymentResModel getCreatePaymentResponse() {
    // The unchecked cast cannot fail here, because fromBundle stored only a
    // CreateDomesticPaymentResModel under this key.
    return (CreateDomesticPaymentResModel) arguments.get("createPaymentResponse");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDecodedAmount() {
    return (String) arguments.get("decodedAmount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDecodedAccountNumber() {
    return (String) arguments.get("decodedAccountNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDecodedReference() {
    return (String) arguments.get("decodedReference");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AlsaRenFragmentArgs that = (AlsaRenFragmentArgs) object;
    // Key presence is compared before each value. Since fromBundle always fills all four keys,
    // these presence checks always agree, and the result rests on the value comparisons.
    if (arguments.containsKey("createPaymentResponse") != that.arguments.containsKey("createPaymentResponse")) {
      return false;
    }
    // Values are compared with their own equals, so equality of two args objects depends on how
    // CreateDomesticPaymentResModel defines equals.
    if (getCreatePaymentResponse() != null ? !getCreatePaymentResponse().equals(that.getCreatePaymentResponse()) : that.getCreatePaymentResponse() != null) {
      return false;
    }
    if (arguments.containsKey("decodedAmount") != that.arguments.containsKey("decodedAmount")) {
      return false;
    }
    if (getDecodedAmount() != null ? !getDecodedAmount().equals(that.getDecodedAmount()) : that.getDecodedAmount() != null) {
      return false;
    }
    if (arguments.containsKey("decodedAccountNumber") != that.arguments.containsKey("decodedAccountNumber")) {
      return false;
    }
    if (getDecodedAccountNumber() != null ? !getDecodedAccountNumber().equals(that.getDecodedAccountNumber()) : that.getDecodedAccountNumber() != null) {
      return false;
    }
    if (arguments.containsKey("decodedReference") != that.arguments.containsKey("decodedReference")) {
      return false;
    }
    if (getDecodedReference() != null ? !getDecodedReference().equals(that.getDecodedReference()) : that.getDecodedReference() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the four values in the same order as equals, so objects that are equal share a
    // hash; a null contributes 0. For value hashes a, b, c, d the result is 923521 + 29791a + 961b
    // + 31c + d, wrapping on int overflow.
    int result = 1;
    result = 31 * result + (getCreatePaymentResponse() != null ? getCreatePaymentResponse().hashCode() : 0);
    result = 31 * result + (getDecodedAmount() != null ? getDecodedAmount().hashCode() : 0);
    result = 31 * result + (getDecodedAccountNumber() != null ? getDecodedAccountNumber().hashCode() : 0);
    result = 31 * result + (getDecodedReference() != null ? getDecodedReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Text is built from the getters in the same order as equals and hashCode, using each value's
    // own toString.
    return "AlsaRenFragmentArgs{"
        + "createPaymentResponse=" + getCreatePaymentResponse()
        + ", decodedAmount=" + getDecodedAmount()
        + ", decodedAccountNumber=" + getDecodedAccountNumber()
        + ", decodedReference=" + getDecodedReference()
        + "}";
  }
}
