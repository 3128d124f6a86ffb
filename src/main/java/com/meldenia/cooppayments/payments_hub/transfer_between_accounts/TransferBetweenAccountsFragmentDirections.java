/*
 * Carries a domestic-payment response model, an amount string, an account number string and an
 * optional previous page name to the destination of one navigation action. Callers reach the
 * private constructor only through the static factory. The constructor stores the response model
 * with no check, requires both strings to be non-null, and keeps everything in a private map.
 * getArguments copies the map into a Bundle under the same keys, and equals, hashCode and toString
 * read it back through the getters.
 */
package com.meldenia.cooppayments.payments_hub.transfer_between_accounts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public class TransferBetweenAccountsFragmentDirections {
  /**
   * Values go to the constructor unchanged, so the action holds the caller's own references,
   * including the response model object.
   */
  public static ActionToReviewPaymentDetails toReviewPaymentDetails(
      CreateDomesticPaymentResModel createPaymentResponse,
      String decodedAmount, String decodedAccountNumber,
      AnalyticsPageName previousPageName) {
    return new ActionToReviewPaymentDetails(createPaymentResponse, decodedAmount, decodedAccountNumber, previousPageName);
  }

  public static class ActionToReviewPaymentDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToReviewPaymentDetails(
        CreateDomesticPaymentResModel createPaymentResponse,
        String decodedAmount, String decodedAccountNumber,
        AnalyticsPageName previousPageName) {
      // Put before any null check; if a later check throws, the constructor never returns, so this
      // entry is dropped along with the map.
      arguments.put("createPaymentResponse", createPaymentResponse);
      // decodedAmount is checked before decodedAccountNumber, so when both are null the exception
      // names decodedAmount.
      if (decodedAmount == null) {
        throw new IllegalArgumentException("Argument \"decodedAmount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("decodedAmount", decodedAmount);
      if (decodedAccountNumber == null) {
        throw new IllegalArgumentException("Argument \"decodedAccountNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("decodedAccountNumber", decodedAccountNumber);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public int getActionId() {
      // Same constant for every instance, so it never separates two actions in equals or hashCode.
      return ResourceIds.action_transferBetweenAccountsFragment_to_reviewPaymentDetailsFragment;
    }

    public CreateDomesticPaymentResModel getCreatePaymentResponse() {
      // The cast cannot fail, since only the constructor writes this key with a typed parameter;
      // null comes back when the caller passed null.
      return (CreateDomesticPaymentResModel) arguments.get("createPaymentResponse");
    }

    public String getDecodedAmount() {
      return (String) arguments.get("decodedAmount");
    }

    public String getDecodedAccountNumber() {
      return (String) arguments.get("decodedAccountNumber");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("createPaymentResponse")) {
        CreateDomesticPaymentResModel createPaymentResponse = (CreateDomesticPaymentResModel) arguments.get("createPaymentResponse");
        // The class test comes first, then the null test, so a null response is stored as a null
        // Parcelable entry. A non-null response whose class is neither Parcelable nor Serializable
        // throws here at getArguments time.
        if (Parcelable.class.isAssignableFrom(CreateDomesticPaymentResModel.class) || createPaymentResponse == null) {
          __result.putParcelable("createPaymentResponse", Parcelable.class.cast(createPaymentResponse));
        } else if (Serializable.class.isAssignableFrom(CreateDomesticPaymentResModel.class)) {
          __result.putSerializable("createPaymentResponse", Serializable.class.cast(createPaymentResponse));
        } else {
          throw new UnsupportedOperationException(CreateDomesticPaymentResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("decodedAmount")) {
        String decodedAmount = (String) arguments.get("decodedAmount");
        // Never null, since the constructor rejects a null amount; the same holds for the account
        // number below.
        __result.putString("decodedAmount", decodedAmount);
      }
      if (arguments.containsKey("decodedAccountNumber")) {
        String decodedAccountNumber = (String) arguments.get("decodedAccountNumber");
        __result.putString("decodedAccountNumber", decodedAccountNumber);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Same branch order as for the response model, so a null page name always takes the
        // putParcelable path.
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
      // Stops at the first differing argument, in constructor order; two nulls are equal, and
      // otherwise the value's own equals decides, so the response model class defines when two
      // actions match.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToReviewPaymentDetails that = (ActionToReviewPaymentDetails) object;
      if (arguments.containsKey("createPaymentResponse") != that.arguments.containsKey("createPaymentResponse")) {
        return false;
      }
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
      // Expanded: 28629151 + 923521*h(createPaymentResponse) + 29791*h(decodedAmount) +
      // 961*h(decodedAccountNumber) + 31*h(previousPageName) + actionId, with null as 0 and
      // wrapping overflow. With a null response and page, amount "1" (hash 49) and account "2"
      // (hash 50) this gives 28629151 + 1459759 + 48050 = 30136960, plus actionId.
      int result = 1;
      result = 31 * result + (getCreatePaymentResponse() != null ? getCreatePaymentResponse().hashCode() : 0);
      result = 31 * result + (getDecodedAmount() != null ? getDecodedAmount().hashCode() : 0);
      result = 31 * result + (getDecodedAccountNumber() != null ? getDecodedAccountNumber().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug label from the action id and each argument's toString, with null printed as "null".
      return "ActionTransferBetweenAccountsFragmentToReviewPaymentDetailsFragment(actionId=" + getActionId() + "){"
          + "createPaymentResponse=" + getCreatePaymentResponse()
          + ", decodedAmount=" + getDecodedAmount()
          + ", decodedAccountNumber=" + getDecodedAccountNumber()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
