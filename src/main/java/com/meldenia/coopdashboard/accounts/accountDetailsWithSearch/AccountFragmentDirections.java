/*
 * Builds navigation directions from the account screen: two actions that carry arguments and two
 * that carry none. The factory methods create ActionToAccountInformation or
 * ActionToTransactionDetails, and each keeps its arguments in a private map filled only by its
 * constructor. getArguments then copies those values into a Bundle under the same keys, choosing
 * parcelable or serializable storage by the declared type. The action id comes from NavActionIds,
 * and equals and hashCode combine both arguments with that id, so two directions built from equal
 * values compare equal.
 */
package com.meldenia.coopdashboard.accounts.accountDetailsWithSearch;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler;
import com.meldenia.cooprest.models.response.AccountBalanceDetailsResponseModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import res.NavActionIds;

public class AccountFragmentDirections {
  public static ActionToAccountInformation actionToAccountInformation(
      AccountBalanceDetailsResponseModel accountBalanceDetails,
      AnalyticsPageName previousPageName) {
    return new ActionToAccountInformation(accountBalanceDetails, previousPageName);
  }

  public static ActionToTransactionDetails actionToTransactionDetails(
      AccountTransactionModelHandler accountTransactionModelHandler,
      AnalyticsPageName previousPageName) {
    return new ActionToTransactionDetails(accountTransactionModelHandler, previousPageName);
  }

  /** The two actions above under the names the account screens call. */
  public static ActionToAccountInformation actionAccountFragmentToAccountInformationFragment(
      AccountBalanceDetailsResponseModel accountBalanceDetails, AnalyticsPageName previousPageName) {
    // Delegates to the shorter factory, so both names yield equal directions for the same inputs.
    return actionToAccountInformation(accountBalanceDetails, previousPageName);
  }

  public static ActionToTransactionDetails actionAccountFragmentToTransactionDetailsFragment(
      AccountTransactionModelHandler accountTransactionModelHandler, AnalyticsPageName previousPageName) {
    return actionToTransactionDetails(accountTransactionModelHandler, previousPageName);
  }

  public static NavDirections actionToAccountsHome() {
    // Carries only the action id; the returned directions put nothing into the arguments bundle.
    return new androidx.navigation.ActionOnlyNavDirections(NavActionIds.actionToAccountsHome);
  }

  public static NavDirections actionToViewAndDeletePayeeGraph() {
    return new androidx.navigation.ActionOnlyNavDirections(NavActionIds.actionToViewAndDeletePayeeGraph);
  }

  public static class ActionToAccountInformation implements NavDirections {
    /**
     * Raw map keyed by the same names used in the Bundle; the constructor puts both keys even when
     * a value is null, so getArguments and equals see both keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionToAccountInformation(AccountBalanceDetailsResponseModel accountBalanceDetails,
        AnalyticsPageName previousPageName) {
      this.arguments.put("accountBalanceDetails", accountBalanceDetails);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountBalanceDetails")) {
        AccountBalanceDetailsResponseModel accountBalanceDetails = (AccountBalanceDetailsResponseModel) arguments.get("accountBalanceDetails");
        // The test is on the declared class, not on the runtime object; a null value takes the
        // putParcelable branch whatever the type, so a null model is stored as a null parcelable
        // under its key.
        if (Parcelable.class.isAssignableFrom(AccountBalanceDetailsResponseModel.class) || accountBalanceDetails == null) {
          __result.putParcelable("accountBalanceDetails", Parcelable.class.cast(accountBalanceDetails));
        } else if (Serializable.class.isAssignableFrom(AccountBalanceDetailsResponseModel.class)) {
          __result.putSerializable("accountBalanceDetails", Serializable.class.cast(accountBalanceDetails));
        } else {
          // Reached only when the declared model class is neither Parcelable nor Serializable; the
          // exception is thrown when the Bundle is built, not when the directions object is made.
          throw new UnsupportedOperationException(AccountBalanceDetailsResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant from NavActionIds; it takes part in both equals and hashCode.
      return NavActionIds.actionToAccountInformation;
    }

    @SuppressWarnings("unchecked")
    public AccountBalanceDetailsResponseModel getAccountBalanceDetails() {
      return (AccountBalanceDetailsResponseModel) arguments.get("accountBalanceDetails");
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
      ActionToAccountInformation that = (ActionToAccountInformation) object;
      // Both maps always hold both keys because the constructor puts them, so these key checks
      // match and the result rests on the values and the action id.
      if (arguments.containsKey("accountBalanceDetails") != that.arguments.containsKey("accountBalanceDetails")) {
        return false;
      }
      // Null-safe comparison: two null models are equal, while a null and a non-null model are
      // not.
      if (getAccountBalanceDetails() != null ? !getAccountBalanceDetails().equals(that.getAccountBalanceDetails()) : that.getAccountBalanceDetails() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With both values null the result is 31 after this step and 961 after the page name, then
      // 961 * 31 + actionId, that is 29791 plus the id.
      result = 31 * result + (getAccountBalanceDetails() != null ? getAccountBalanceDetails().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by both argument values, using their own toString.
      return "ActionAccountFragmentToAccountInformationFragment(actionId=" + getActionId() + "){"
          + "accountBalanceDetails=" + getAccountBalanceDetails()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  public static class ActionToTransactionDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToTransactionDetails(AccountTransactionModelHandler accountTransactionModelHandler,
        AnalyticsPageName previousPageName) {
      // Rejects a null transaction handler at construction, so getAccountTransactionModelHandler
      // never returns null; the page name may still be null.
      if (accountTransactionModelHandler == null) {
        throw new IllegalArgumentException("Argument \"accountTransactionModelHandler\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountTransactionModelHandler", accountTransactionModelHandler);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("accountTransactionModelHandler")) {
        AccountTransactionModelHandler accountTransactionModelHandler = (AccountTransactionModelHandler) arguments.get("accountTransactionModelHandler");
        // Because the handler is non-null, the choice here depends only on whether its declared
        // class is Parcelable or Serializable; if it is neither, building the Bundle throws.
        if (Parcelable.class.isAssignableFrom(AccountTransactionModelHandler.class) || accountTransactionModelHandler == null) {
          __result.putParcelable("accountTransactionModelHandler", Parcelable.class.cast(accountTransactionModelHandler));
        } else if (Serializable.class.isAssignableFrom(AccountTransactionModelHandler.class)) {
          __result.putSerializable("accountTransactionModelHandler", Serializable.class.cast(accountTransactionModelHandler));
        } else {
          throw new UnsupportedOperationException(AccountTransactionModelHandler.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return NavActionIds.actionToTransactionDetails;
    }

    @SuppressWarnings("unchecked")
    public AccountTransactionModelHandler getAccountTransactionModelHandler() {
      return (AccountTransactionModelHandler) arguments.get("accountTransactionModelHandler");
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
      ActionToTransactionDetails that = (ActionToTransactionDetails) object;
      // The key checks always match, as the constructor fills both keys; equality rests on the
      // handler, the page name and the action id.
      if (arguments.containsKey("accountTransactionModelHandler") != that.arguments.containsKey("accountTransactionModelHandler")) {
        return false;
      }
      if (getAccountTransactionModelHandler() != null ? !getAccountTransactionModelHandler().equals(that.getAccountTransactionModelHandler()) : that.getAccountTransactionModelHandler() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The handler cannot be null, so its hash h always feeds in; with a null page name the
      // result is (31 + h) * 961 + actionId, wrapping on int overflow.
      result = 31 * result + (getAccountTransactionModelHandler() != null ? getAccountTransactionModelHandler().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Same layout as the account information string, with the handler in place of the balance
      // details.
      return "ActionAccountFragmentToTransactionDetailsFragment(actionId=" + getActionId() + "){"
          + "accountTransactionModelHandler=" + getAccountTransactionModelHandler()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
