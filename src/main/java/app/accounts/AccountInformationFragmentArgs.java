/*
 * Holds the two navigation arguments for the account information screen, read from a Bundle, and
 * gives them value semantics. fromBundle is the only way to build an instance, since the
 * constructor is private; it copies each required key into a private map and fails fast when one
 * is absent. The getters read back from that map, and equals, hashCode and toString all go through
 * the getters, so two instances are equal exactly when both values match.
 */
package app.accounts;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel;

import java.io.Serializable;
import java.util.HashMap;

public class AccountInformationFragmentArgs {
  /**
   * Raw map keyed by argument name; fromBundle is its only writer, and a key may map to null if
   * the bundle stored null under it.
   */
  private final HashMap arguments = new HashMap();

  private AccountInformationFragmentArgs() {
  }

  public static AccountInformationFragmentArgs fromBundle(Bundle bundle) {
    AccountInformationFragmentArgs __result = new AccountInformationFragmentArgs();
    // The class loader is set before any get so that Parcelable values of app classes can be
    // unmarshalled from the bundle.
    bundle.setClassLoader(AccountInformationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("accountBalanceDetails")) {
      // Both types are fixed at compile time, so this check gives the same answer on every call;
      // the else branch throws only if the model type implements neither interface.
      if (Parcelable.class.isAssignableFrom(AccountBalanceDetailsResponseModel.class) || Serializable.class.isAssignableFrom(AccountBalanceDetailsResponseModel.class)) {
        // A key present with a null value passes through as null; a stored value of another type
        // fails here with ClassCastException.
        AccountBalanceDetailsResponseModel accountBalanceDetails = (AccountBalanceDetailsResponseModel) bundle.get("accountBalanceDetails");
        __result.arguments.put("accountBalanceDetails", accountBalanceDetails);
      } else {
        throw new UnsupportedOperationException(AccountBalanceDetailsResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Both arguments are required: a bundle holding only previousPageName still fails here,
      // before the second key is looked at.
      throw new IllegalArgumentException("Required argument \"accountBalanceDetails\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("previousPageName")) {
      if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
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

  public AccountBalanceDetailsResponseModel getAccountBalanceDetails() {
    return (AccountBalanceDetailsResponseModel) arguments.get("accountBalanceDetails");
  }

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
    AccountInformationFragmentArgs that = (AccountInformationFragmentArgs) object;
    // Key presence is compared before values, although every instance built by fromBundle has both
    // keys.
    if (arguments.containsKey("accountBalanceDetails") != that.arguments.containsKey("accountBalanceDetails")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, a null against a non-null does not.
    if (getAccountBalanceDetails() != null ? !getAccountBalanceDetails().equals(that.getAccountBalanceDetails()) : that.getAccountBalanceDetails() != null) {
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
    // Seeded with 1 and multiplied by 31 per field, a null adding 0; with both values null the
    // result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getAccountBalanceDetails() != null ? getAccountBalanceDetails().hashCode() : 0);
    result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountInformationFragmentArgs{"
        + "accountBalanceDetails=" + getAccountBalanceDetails()
        + ", previousPageName=" + getPreviousPageName()
        + "}";
  }
}
