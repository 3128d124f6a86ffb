/*
 * Holds the three navigation arguments a payment confirmation screen needs, read once from a
 * Bundle by fromBundle and kept in a map keyed by argument name. Instances come only from
 * fromBundle, which either stores every key or throws, so the typed getters, equals, hashCode and
 * toString all read a full map. The payment response and payee data must be present and non-null;
 * the previous page name must be present but may be null.
 */
package app.payment.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.authutil.DecodedPayeeData;
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel;

import java.io.Serializable;
import java.util.HashMap;

public class CreditCardConfirmPaymentFragmentArgs {
  /**
   * Raw map from argument name to value; each getter casts its entry back to the declared type, so
   * a key must only ever hold that type.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CreditCardConfirmPaymentFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreditCardConfirmPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreditCardConfirmPaymentFragmentArgs __result = new CreditCardConfirmPaymentFragmentArgs();
    // Set before any read so the Bundle can rebuild Parcelable or Serializable values of app
    // classes when it unmarshals them.
    bundle.setClassLoader(CreditCardConfirmPaymentFragmentArgs.class.getClassLoader());
    // Checks run in declaration order and stop at the first problem, so a Bundle missing several
    // keys reports only the first.
    if (bundle.containsKey("createDomesticPaymentResModel")) {
      // This test depends only on the class, not the stored value; a type that is neither would
      // fail on every call.
      if (Parcelable.class.isAssignableFrom(CreateDomesticPaymentResModel.class) || Serializable.class.isAssignableFrom(CreateDomesticPaymentResModel.class)) {
        CreateDomesticPaymentResModel createDomesticPaymentResModel = (CreateDomesticPaymentResModel) bundle.get("createDomesticPaymentResModel");
        if (createDomesticPaymentResModel == null) {
          throw new IllegalArgumentException("Argument \"createDomesticPaymentResModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("createDomesticPaymentResModel", createDomesticPaymentResModel);
      } else {
        throw new UnsupportedOperationException(CreateDomesticPaymentResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"createDomesticPaymentResModel\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("decodeData")) {
      if (Parcelable.class.isAssignableFrom(DecodedPayeeData.class) || Serializable.class.isAssignableFrom(DecodedPayeeData.class)) {
        DecodedPayeeData decodeData = (DecodedPayeeData) bundle.get("decodeData");
        if (decodeData == null) {
          throw new IllegalArgumentException("Argument \"decodeData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("decodeData", decodeData);
      } else {
        throw new UnsupportedOperationException(DecodedPayeeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"decodeData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("previousPageName")) {
      if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
        // Unlike the two keys above, a null page name is accepted and stored, so
        // getPreviousPageName() may return null.
        AnalyticsPageName previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
        __result.arguments.put("previousPageName", previousPageName);
      } else {
        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null on instances from fromBundle, since that method rejects a missing or null value.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public CreateDomesticPaymentResModel getCreateDomesticPaymentResModel() {
    return (CreateDomesticPaymentResModel) arguments.get("createDomesticPaymentResModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DecodedPayeeData getDecodeData() {
    return (DecodedPayeeData) arguments.get("decodeData");
  }

  @SuppressWarnings("unchecked")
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
    CreditCardConfirmPaymentFragmentArgs that = (CreditCardConfirmPaymentFragmentArgs) object;
    // Compares key presence before values, so an absent key and a key mapped to null count as
    // different.
    if (arguments.containsKey("createDomesticPaymentResModel") != that.arguments.containsKey("createDomesticPaymentResModel")) {
      return false;
    }
    if (getCreateDomesticPaymentResModel() != null ? !getCreateDomesticPaymentResModel().equals(that.getCreateDomesticPaymentResModel()) : that.getCreateDomesticPaymentResModel() != null) {
      return false;
    }
    if (arguments.containsKey("decodeData") != that.arguments.containsKey("decodeData")) {
      return false;
    }
    if (getDecodeData() != null ? !getDecodeData().equals(that.getDecodeData()) : that.getDecodeData() != null) {
      return false;
    }
    if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
      return false;
    }
    if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step multiplies the total by 31 and adds one value's hash, 0 for null, over the same
    // values equals compares, so equal objects hash equally.
    result = 31 * result + (getCreateDomesticPaymentResModel() != null ? getCreateDomesticPaymentResModel().hashCode() : 0);
    result = 31 * result + (getDecodeData() != null ? getDecodeData().hashCode() : 0);
    result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so a null page name prints as "null".
    return "CreditCardConfirmPaymentFragmentArgs{"
        + "createDomesticPaymentResModel=" + getCreateDomesticPaymentResModel()
        + ", decodeData=" + getDecodeData()
        + ", previousPageName=" + getPreviousPageName()
        + "}";
  }
}
