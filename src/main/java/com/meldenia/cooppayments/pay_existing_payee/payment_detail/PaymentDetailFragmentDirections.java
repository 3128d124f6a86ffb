/*
 * Defines the single navigation action that leaves the payment-detail screen, which must carry a
 * PaymentDataModel. The static factory calls the private constructor, which rejects null and
 * stores the model in a private map under paymentDataModel. getArguments later copies it into a
 * Bundle as Parcelable or Serializable depending on the model class. equals and hashCode work from
 * the same map entry and the action id.
 */
package com.meldenia.cooppayments.pay_existing_payee.payment_detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.model.PaymentDataModel;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class PaymentDetailFragmentDirections {
  /**
   * Returns ActionPaymentDetailToPaymentConfirm. A null model makes the constructor throw
   * IllegalArgumentException, so callers must check the model before navigating.
   */
  public static ActionPaymentDetailToPaymentConfirm actionToPaymentDetail(
      PaymentDataModel paymentDataModel) {
    return new ActionPaymentDetailToPaymentConfirm(paymentDataModel);
  }

  public static class ActionPaymentDetailToPaymentConfirm implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaymentDetailToPaymentConfirm(PaymentDataModel paymentDataModel) {
      if (paymentDataModel == null) {
        throw new IllegalArgumentException("Argument \"paymentDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDataModel", paymentDataModel);
    }

    public PaymentDataModel getPaymentDataModel() {
      // Never null for a built action, because the constructor refuses null and nothing else
      // writes to the map.
      return (PaymentDataModel) arguments.get("paymentDataModel");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("paymentDataModel")) {
        PaymentDataModel paymentDataModel = (PaymentDataModel) arguments.get("paymentDataModel");
        // The type test uses PaymentDataModel.class, so the choice is fixed for the class rather
        // than made per instance. If the class implements neither interface, each getArguments
        // call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PaymentDataModel.class) || paymentDataModel == null) {
          __outBundle.putParcelable("paymentDataModel", (Parcelable) Parcelable.class.cast(paymentDataModel));
        } else if (Serializable.class.isAssignableFrom(PaymentDataModel.class)) {
          __outBundle.putSerializable("paymentDataModel", (Serializable) Serializable.class.cast(paymentDataModel));
        } else {
          throw new UnsupportedOperationException(PaymentDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_paymentDetailFragment_to_paymentConfirmDetailsFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      ActionPaymentDetailToPaymentConfirm that = (ActionPaymentDetailToPaymentConfirm) o;
      // Constructed actions always hold the key on both sides, so equality turns on the model's
      // own equals and the action id.
      if (arguments.containsKey("paymentDataModel") != that.arguments.containsKey("paymentDataModel")) {
        return false;
      }
      if (getPaymentDataModel() != null ? !getPaymentDataModel().equals(that.getPaymentDataModel()) : that.getPaymentDataModel() != null) {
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
      result = 31 * result + (getPaymentDataModel() != null ? getPaymentDataModel().hashCode() : 0);
      // For a model hash h, the result is 31 * (31 + h) + getActionId().
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentDetailFragmentToPaymentConfirmDetailsFragment(actionId=" + getActionId() + "){"
          + "paymentDataModel=" + getPaymentDataModel()
          + "}";
    }
  }
}
