/*
 * Reads five required navigation arguments out of a Bundle and exposes them through typed getters.
 * fromBundle, the only way to build an instance, requires every key to be present, but it checks
 * only jalneVexReason for null. The account, the two response models and the previous page name
 * may be stored as null, which is why their getters are marked Nullable. Values live in a private
 * map keyed by argument name, and equals, hashCode and toString go through the getters in one
 * fixed order.
 */
package app.torleria;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Account;
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel;
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel;

import java.io.Serializable;
import java.util.HashMap;

public class JalneVexReasonDetailsFragmentArgs {
  /**
   * Map from argument name to value. It is written only by fromBundle, which puts all five keys,
   * possibly with null values.
   */
  private final HashMap arguments = new HashMap();

  private JalneVexReasonDetailsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JalneVexReasonDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JalneVexReasonDetailsFragmentArgs __result = new JalneVexReasonDetailsFragmentArgs();
    // Setting the class loader first lets Account, the two response models and AnalyticsPageName
    // be resolved with the app's loader when they are read with bundle.get.
    bundle.setClassLoader(JalneVexReasonDetailsFragmentArgs.class.getClassLoader());
    // Checks run in this order: selectedAccount, accountsResModel, consentsResModel,
    // jalneVexReason, previousPageName. The first missing key ends the read with an
    // IllegalArgumentException that names it.
    if (bundle.containsKey("selectedAccount")) {
      if (Parcelable.class.isAssignableFrom(Account.class) || Serializable.class.isAssignableFrom(Account.class)) {
        // No null check follows, unlike for the string argument below, so a key present with a
        // null value is accepted and stored as null. The cast throws ClassCastException if the
        // stored object has another type.
        Account selectedAccount = (Account) bundle.get("selectedAccount");
        __result.arguments.put("selectedAccount", selectedAccount);
      } else {
        throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedAccount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("accountsResModel")) {
      if (Parcelable.class.isAssignableFrom(OBGetAccountsResModel.class) || Serializable.class.isAssignableFrom(OBGetAccountsResModel.class)) {
        OBGetAccountsResModel accountsResModel = (OBGetAccountsResModel) bundle.get("accountsResModel");
        __result.arguments.put("accountsResModel", accountsResModel);
      } else {
        throw new UnsupportedOperationException(OBGetAccountsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"accountsResModel\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("consentsResModel")) {
      if (Parcelable.class.isAssignableFrom(GetConsentsResModel.class) || Serializable.class.isAssignableFrom(GetConsentsResModel.class)) {
        GetConsentsResModel consentsResModel = (GetConsentsResModel) bundle.get("consentsResModel");
        __result.arguments.put("consentsResModel", consentsResModel);
      } else {
        throw new UnsupportedOperationException(GetConsentsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"consentsResModel\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("jalneVexReason")) {
      String jalneVexReason;
      // getString yields null for a stored null or for a non-String value, and both cases are
      // rejected here, so getJalneVexReason never returns null.
      jalneVexReason = bundle.getString("jalneVexReason");
      if (jalneVexReason == null) {
        throw new IllegalArgumentException("Argument \"jalneVexReason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("jalneVexReason", jalneVexReason);
    } else {
      throw new IllegalArgumentException("Required argument \"jalneVexReason\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("previousPageName")) {
      // AnalyticsPageName passes this test if it is Serializable. Java enums always are, which is
      // why the message also allows an Enum.
      if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
        __result.arguments.put("previousPageName", previousPageName);
      } else {
        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
    }
    // On return all five keys are present, but only jalneVexReason is guaranteed to be non-null.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public OBGetAccountsResModel getAccountsResModel() {
    // Returns null when the Bundle held null under this key. The key itself is always present
    // after fromBundle.
    return (OBGetAccountsResModel) arguments.get("accountsResModel");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public GetConsentsResModel getConsentsResModel() {
    return (GetConsentsResModel) arguments.get("consentsResModel");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public AnalyticsPageName getPreviousPageName() {
    return (AnalyticsPageName) arguments.get("previousPageName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getJalneVexReason() {
    // The NonNull promise holds because fromBundle rejects a null reason.
    return (String) arguments.get("jalneVexReason");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JalneVexReasonDetailsFragmentArgs that = (JalneVexReasonDetailsFragmentArgs) object;
    // Presence of each key is compared before its value. Because fromBundle puts all five keys,
    // these checks always agree, and the outcome rests on the null-aware value comparisons.
    if (arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
      return false;
    }
    // This is a null-aware comparison: two nulls match, and a null against a non-null differs.
    // Otherwise the value's own equals decides, so Account's equals governs this field.
    if (getSelectedAccount() != null ? !getSelectedAccount().equals(that.getSelectedAccount()) : that.getSelectedAccount() != null) {
      return false;
    }
    if (arguments.containsKey("accountsResModel") != that.arguments.containsKey("accountsResModel")) {
      return false;
    }
    if (getAccountsResModel() != null ? !getAccountsResModel().equals(that.getAccountsResModel()) : that.getAccountsResModel() != null) {
      return false;
    }
    if (arguments.containsKey("consentsResModel") != that.arguments.containsKey("consentsResModel")) {
      return false;
    }
    if (getConsentsResModel() != null ? !getConsentsResModel().equals(that.getConsentsResModel()) : that.getConsentsResModel() != null) {
      return false;
    }
    if (arguments.containsKey("jalneVexReason") != that.arguments.containsKey("jalneVexReason")) {
      return false;
    }
    if (getJalneVexReason() != null ? !getJalneVexReason().equals(that.getJalneVexReason()) : that.getJalneVexReason() != null) {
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

  @SuppressWarnings("unchecked")
  @Nullable
  public Account getSelectedAccount() {
    // Returns null when the Bundle held null under selectedAccount, just as the other object
    // getters do.
    return (Account) arguments.get("selectedAccount");
  }

  @Override
  public int hashCode() {
    // Combines the five values with multiplier 31 in the same order as equals, using 0 for a null
    // value, so args that are equal share a hash. For example, if every value is null, the result
    // is 31^5 = 28629151.
    int result = 1;
    result = 31 * result + (getSelectedAccount() != null ? getSelectedAccount().hashCode() : 0);
    result = 31 * result + (getAccountsResModel() != null ? getAccountsResModel().hashCode() : 0);
    result = 31 * result + (getConsentsResModel() != null ? getConsentsResModel().hashCode() : 0);
    result = 31 * result + (getJalneVexReason() != null ? getJalneVexReason().hashCode() : 0);
    result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A null value prints as the text null through string concatenation.
    return "JalneVexReasonDetailsFragmentArgs{"
        + "selectedAccount=" + getSelectedAccount()
        + ", accountsResModel=" + getAccountsResModel()
        + ", consentsResModel=" + getConsentsResModel()
        + ", jalneVexReason=" + getJalneVexReason()
        + ", previousPageName=" + getPreviousPageName()
        + "}";
  }
}
