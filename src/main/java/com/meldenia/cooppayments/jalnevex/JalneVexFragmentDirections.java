/*
 * Carries five values to the destination of one navigation action: an account, two response
 * models, a reason string and an optional previous page name. Callers build the action only
 * through the static factory, because the constructor is private. The constructor stores each
 * value in a private map under a fixed string key. Navigation then reads getActionId and
 * getArguments, which copies each map entry into a Bundle under the same key and picks a
 * Parcelable or Serializable slot from the value's class. equals, hashCode and toString read the
 * values back through the typed getters.
 */
package com.meldenia.cooppayments.jalnevex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Account;
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel;
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public class JalneVexFragmentDirections {
  /**
   * Only entry point outside this class; the values go to the constructor unchanged, so the action
   * keeps the very object references the caller passed.
   */
  public static ActionToJalneVexReasonDetails toJalneVexReasonDetails(
      Account selectedAccount, OBGetAccountsResModel accountsResModel,
      GetConsentsResModel consentsResModel, String jalneVexReason,
      AnalyticsPageName previousPageName) {
    return new ActionToJalneVexReasonDetails(selectedAccount, accountsResModel, consentsResModel, jalneVexReason, previousPageName);
  }

  public static class ActionToJalneVexReasonDetails implements NavDirections {
    /**
     * Raw map from key string to value, written only by the constructor; since every key is put
     * there, each containsKey test below finds its key, even when the stored value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionToJalneVexReasonDetails(Account selectedAccount,
        OBGetAccountsResModel accountsResModel,
        GetConsentsResModel consentsResModel, String jalneVexReason,
        AnalyticsPageName previousPageName) {
      // The three model objects are stored with no null check, so a null here later reaches
      // getArguments and is stored through putParcelable as a null entry.
      arguments.put("selectedAccount", selectedAccount);
      arguments.put("accountsResModel", accountsResModel);
      arguments.put("consentsResModel", consentsResModel);
      // jalneVexReason is the only required argument. A null throws here, before the object can
      // be used. previousPageName may be null.
      if (jalneVexReason == null) {
        throw new IllegalArgumentException("Argument \"jalneVexReason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("jalneVexReason", jalneVexReason);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public int getActionId() {
      // Fixed resource id, the same for every instance, so the action-id test in equals and the
      // last hashCode term never tell two instances apart.
      return ResourceIds.action_jalneVexReasonFragment_to_jalneVexReasonDetailsFragment;
    }

    public Account getSelectedAccount() {
      // The cast cannot fail, because only the constructor writes this key and its parameter is
      // typed Account; a stored null comes back as null.
      return (Account) arguments.get("selectedAccount");
    }

    public OBGetAccountsResModel getAccountsResModel() {
      return (OBGetAccountsResModel) arguments.get("accountsResModel");
    }

    public GetConsentsResModel getConsentsResModel() {
      return (GetConsentsResModel) arguments.get("consentsResModel");
    }

    public String getJalneVexReason() {
      return (String) arguments.get("jalneVexReason");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on every call rather than keeping one.
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedAccount")) {
        Account selectedAccount = (Account) arguments.get("selectedAccount");
        // The class test runs first, so a Parcelable type always uses putParcelable. A null value
        // also goes there, where casting null succeeds. Only a non-null value of a class that is
        // neither Parcelable nor Serializable reaches the exception, and it is thrown here, not at
        // construction. An enum is Serializable through java.lang.Enum, so it takes the second
        // branch.
        if (Parcelable.class.isAssignableFrom(Account.class) || selectedAccount == null) {
          __result.putParcelable("selectedAccount", Parcelable.class.cast(selectedAccount));
        } else if (Serializable.class.isAssignableFrom(Account.class)) {
          __result.putSerializable("selectedAccount", Serializable.class.cast(selectedAccount));
        } else {
          throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("accountsResModel")) {
        OBGetAccountsResModel accountsResModel = (OBGetAccountsResModel) arguments.get("accountsResModel");
        if (Parcelable.class.isAssignableFrom(OBGetAccountsResModel.class) || accountsResModel == null) {
          __result.putParcelable("accountsResModel", Parcelable.class.cast(accountsResModel));
        } else if (Serializable.class.isAssignableFrom(OBGetAccountsResModel.class)) {
          __result.putSerializable("accountsResModel", Serializable.class.cast(accountsResModel));
        } else {
          throw new UnsupportedOperationException(OBGetAccountsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("consentsResModel")) {
        GetConsentsResModel consentsResModel = (GetConsentsResModel) arguments.get("consentsResModel");
        if (Parcelable.class.isAssignableFrom(GetConsentsResModel.class) || consentsResModel == null) {
          __result.putParcelable("consentsResModel", Parcelable.class.cast(consentsResModel));
        } else if (Serializable.class.isAssignableFrom(GetConsentsResModel.class)) {
          __result.putSerializable("consentsResModel", Serializable.class.cast(consentsResModel));
        } else {
          throw new UnsupportedOperationException(GetConsentsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("jalneVexReason")) {
        String jalneVexReason = (String) arguments.get("jalneVexReason");
        // A String needs no type choice, and the constructor has already rejected null, so this
        // entry always holds a non-null reason.
        __result.putString("jalneVexReason", jalneVexReason);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Same branch order as for the account, so a null previousPageName, which the constructor
        // allows, is stored through putParcelable.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      // Compares argument by argument in constructor order and returns false at the first
      // difference; two nulls count as equal, and otherwise the value's own equals decides.
      if (this == object) {
          return true;
      }
      // getClass rather than instanceof, so an object of any other class is unequal even when it
      // also implements NavDirections.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToJalneVexReasonDetails that = (ActionToJalneVexReasonDetails) object;
      // Always equal for two built actions, because each constructor puts every key; the value
      // test on the next line is what decides.
      if (arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals, with null as 0. Expanded: 887503681 +
      // 28629151*h(selectedAccount) + 923521*h(accountsResModel) + 29791*h(consentsResModel) +
      // 961*h(jalneVexReason) + 31*h(previousPageName) + actionId, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getSelectedAccount() != null ? getSelectedAccount().hashCode() : 0);
      result = 31 * result + (getAccountsResModel() != null ? getAccountsResModel().hashCode() : 0);
      result = 31 * result + (getConsentsResModel() != null ? getConsentsResModel().hashCode() : 0);
      result = 31 * result + (getJalneVexReason() != null ? getJalneVexReason().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug label made from the action id and each argument's own toString, with null printed as
      // "null".
      return "ActionJalneVexReasonFragmentToJalneVexReasonDetailsFragment(actionId=" + getActionId() + "){"
          + "selectedAccount=" + getSelectedAccount()
          + ", accountsResModel=" + getAccountsResModel()
          + ", consentsResModel=" + getConsentsResModel()
          + ", jalneVexReason=" + getJalneVexReason()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
