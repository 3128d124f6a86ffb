/*
 * Defines the two navigation actions that leave the credit-card payment-confirm screen. The pop
 * action carries the previous page name as a String plus an optional error message. The forward
 * action carries the previous page as an AnalyticsPageName. Both constructors store the page name
 * as given, null included. Each action keeps its arguments in a private map and builds the Bundle
 * only in getArguments, filling in defaults for keys it did not receive. equals and hashCode cover
 * every argument plus the action id.
 */
package com.meldenia.cooppayments.payments_hub.credit_card_payment.payment_confirm;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CreditCardPaymentConfirmFragmentDirections {
  /**
   * The previousPageName here is a plain String, unlike the AnalyticsPageName taken by
   * actionToPaymentSent.
   */
  public static ActionCreditCardConfirmPopIncludingCreditCardPayment actionPopIncludingCreditCardPayment(
      String previousPageName) {
    return new ActionCreditCardConfirmPopIncludingCreditCardPayment(previousPageName);
  }

  public static ActionCreditCardConfirmToPaymentSent actionToPaymentSent(
      AnalyticsPageName previousPageName) {
    return new ActionCreditCardConfirmToPaymentSent(previousPageName);
  }

  public static class ActionCreditCardConfirmPopIncludingCreditCardPayment implements NavDirections {
    /**
     * Keys read here are previousPageName from the constructor, paymentError from setPaymentError,
     * and isMakePayment. getMakePayment and getArguments both treat an absent isMakePayment as
     * false.
     */
    private final HashMap arguments = new HashMap();

    private ActionCreditCardConfirmPopIncludingCreditCardPayment(String previousPageName) {
      // Stored even when null. The key is then present, so getArguments writes a null string and
      // equals still sees the key.
      this.arguments.put("previousPageName", previousPageName);
    }

    public ActionCreditCardConfirmPopIncludingCreditCardPayment setPaymentError(
        String paymentError) {
      if (paymentError == null) {
        throw new IllegalArgumentException("Argument \"paymentError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentError", paymentError);
      return this;
    }

    public boolean getMakePayment() {
      // Boolean.TRUE.equals yields false for an absent key or a null value, so this getter never
      // unboxes null.
      return Boolean.TRUE.equals(arguments.get("isMakePayment"));
    }

    public String getPaymentError() {
      return (String) arguments.get("paymentError");
    }

    public String getPreviousPageName() {
      return (String) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isMakePayment")) {
        boolean isMakePayment = (boolean) arguments.get("isMakePayment");
        __outBundle.putBoolean("isMakePayment", isMakePayment);
      } else {
          // An absent flag is sent as false, which matches what getMakePayment returns for the
          // same state.
          __outBundle.putBoolean("isMakePayment", false);
      }
      if (arguments.containsKey("paymentError")) {
        __outBundle.putString("paymentError", (String) arguments.get("paymentError"));
      } else {
        // As in the payment-confirm pop action, an unset error reaches the receiver as the empty
        // string while getPaymentError returns null.
        __outBundle.putString("paymentError", "");
      }
      // previousPageName gets no default, unlike the other two keys. The constructor always puts
      // the key, so the entry is always written, possibly as null.
      if (arguments.containsKey("previousPageName")) {
        __outBundle.putString("previousPageName", (String) arguments.get("previousPageName"));
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionCreditCardConfirmPaymentFragmentPopIncludingCreditCardPaymentFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      ActionCreditCardConfirmPopIncludingCreditCardPayment that = (ActionCreditCardConfirmPopIncludingCreditCardPayment) o;
      // Each argument is compared first by key presence and then by value, in the order the Bundle
      // is built, with the action id last.
      if (arguments.containsKey("isMakePayment") != that.arguments.containsKey("isMakePayment")) {
        return false;
      }
      if (getMakePayment() != that.getMakePayment()) {
        return false;
      }
      if (arguments.containsKey("paymentError") != that.arguments.containsKey("paymentError")) {
        return false;
      }
      if (getPaymentError() != null ? !getPaymentError().equals(that.getPaymentError()) : that.getPaymentError() != null) {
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
      // Starting from 1, a false flag and a null error give 31 and then 961. A page-name hash p
      // makes 29791 + p, and an action id a then yields 923521 + 31p + a, wrapping on overflow as
      // int arithmetic does.
      result = 31 * result + (getMakePayment() ? 1 : 0);
      result = 31 * result + (getPaymentError() != null ? getPaymentError().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreditCardConfirmPaymentFragmentPopIncludingCreditCardPaymentFragment(actionId=" + getActionId() + "){"
          + "isMakePayment=" + getMakePayment()
          + ", paymentError=" + getPaymentError()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  public static class ActionCreditCardConfirmToPaymentSent implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the AnalyticsPageName without a check, so a null name is kept and later bundled as a
     * null Parcelable.
     */
    private ActionCreditCardConfirmToPaymentSent(
        AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // The name goes in as Parcelable if its class implements Parcelable, otherwise as
        // Serializable, which every Java enum is. If neither applies, getArguments throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_CreditCardConfirmPaymentFragment_to_CreditCardPaymentSentFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      ActionCreditCardConfirmToPaymentSent that = (ActionCreditCardConfirmToPaymentSent) o;
      // The key is always present after construction, so equality rests on
      // AnalyticsPageName.equals and the action id.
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
      // For a name hash h, the result is 31 * (31 + h) + getActionId(). A null name gives 961 + getActionId().
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreditCardConfirmPaymentFragmentToCreditCardPaymentSentFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
