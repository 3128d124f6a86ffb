/*
 * Defines two navigation actions that leave the payment-confirm screen: a forward move that must
 * carry a PaymentDataModel, and a pop that may carry an error message string. Each action keeps
 * its arguments in a private map, filled by the constructor or by a chained setter, and turns them
 * into a Bundle only when getArguments is called. Both constructors are private, so callers get
 * the actions only through the two static factories. Equality and hashing cover the stored
 * arguments plus the action id.
 */
package com.meldenia.cooppayments.pay_existing_payee.payment_cofirm;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.model.PaymentDataModel;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class PaymentConfirmFragmentDirections {
  /**
   * Builds ActionPaymentConfirmToPaymentSent. A null paymentDataModel makes its constructor throw
   * IllegalArgumentException, so no action is returned.
   */
  public static ActionPaymentConfirmToPaymentSent actionToPaymentConfirm(
      PaymentDataModel paymentDataModel) {
    return new ActionPaymentConfirmToPaymentSent(paymentDataModel);
  }

  /**
   * Builds the pop action with an empty argument map. Chain setPaymentError on the result to
   * attach a message.
   */
  public static ActionPaymentConfirmPopIncludingPaymentDetail actionToPaymentError() {
    return new ActionPaymentConfirmPopIncludingPaymentDetail();
  }

  public static class ActionPaymentConfirmToPaymentSent implements NavDirections {
    /**
     * Holds only the paymentDataModel entry, put there once by the constructor, so the containsKey
     * checks in getArguments and equals are true for every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentConfirmToPaymentSent(PaymentDataModel paymentDataModel) {
      if (paymentDataModel == null) {
        throw new IllegalArgumentException("Argument \"paymentDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDataModel", paymentDataModel);
    }

    public PaymentDataModel getPaymentDataModel() {
      return (PaymentDataModel) arguments.get("paymentDataModel");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("paymentDataModel")) {
        PaymentDataModel paymentDataModel = (PaymentDataModel) arguments.get("paymentDataModel");
        // Storage is chosen from the declared class PaymentDataModel, not the runtime object.
        // Parcelable wins over Serializable, and the exception below fires on each call if the
        // class is neither.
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
      return ResourceIds.action_paymentConfirmDetailsFragment_to_paymentSentFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      ActionPaymentConfirmToPaymentSent that = (ActionPaymentConfirmToPaymentSent) o;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentConfirmDetailsFragmentToPaymentSentFragment(actionId=" + getActionId() + "){"
          + "paymentDataModel=" + getPaymentDataModel()
          + "}";
    }
  }

  public static class ActionPaymentConfirmPopIncludingPaymentDetail implements NavDirections {
    /**
     * Starts empty. paymentError is added only through setPaymentError, so an absent key means no
     * error was set.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionPaymentConfirmPopIncludingPaymentDetail setPaymentError(
        String paymentError) {
      // Rejects null, so getPaymentError returns null only when no error was ever set. A second
      // call overwrites the first message, and the method returns this for chaining.
      if (paymentError == null) {
        throw new IllegalArgumentException("Argument \"paymentError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentError", paymentError);
      return this;
    }

    private ActionPaymentConfirmPopIncludingPaymentDetail() {
    }

    @SuppressWarnings("unchecked")
    public String getPaymentError() {
      return (String) arguments.get("paymentError");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("paymentError")) {
        __outBundle.putString("paymentError", (String) arguments.get("paymentError"));
      } else {
        // When no error was set, the bundle still gets a paymentError entry holding the empty
        // string, so the receiver never finds the key missing.
        __outBundle.putString("paymentError", "");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionPaymentConfirmDetailsFragmentPopIncludingPaymentDetailFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      ActionPaymentConfirmPopIncludingPaymentDetail that = (ActionPaymentConfirmPopIncludingPaymentDetail) o;
      // An action given setPaymentError("") and one never given an error produce the same Bundle
      // but compare unequal here, because one holds the key and the other does not.
      if (arguments.containsKey("paymentError") != that.arguments.containsKey("paymentError")) {
        return false;
      }
      if (getPaymentError() != null ? !getPaymentError().equals(that.getPaymentError()) : that.getPaymentError() != null) {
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
      // With no error set, the hash is 31 * 31 + getActionId() = 961 + getActionId().
      result = 31 * result + (getPaymentError() != null ? getPaymentError().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentConfirmDetailsFragmentPopIncludingPaymentDetailFragment(actionId=" + getActionId() + "){"
          + "paymentError=" + getPaymentError()
          + "}";
    }
  }
}
