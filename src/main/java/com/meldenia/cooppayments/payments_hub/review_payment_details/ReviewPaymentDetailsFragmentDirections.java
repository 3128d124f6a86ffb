/*
 * Builds the two navigation actions that leave the payment review screen, each pairing a fixed
 * action id with a raw argument map. A static factory stores the previous page name, and the pop
 * action can then take an error message through withPaymentError. getArguments copies the map into
 * a fresh Bundle. It picks putParcelable or putSerializable for the page name by its class and
 * writes an empty error string when none was set. equals, hashCode and toString all read through
 * the same getters.
 */
package com.meldenia.cooppayments.payments_hub.review_payment_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public class ReviewPaymentDetailsFragmentDirections {
  public static PopIncludingTransferAction actionPopIncludingTransfer(
      AnalyticsPageName previousPageName) {
    return new PopIncludingTransferAction(previousPageName);
  }

  public static PaymentConfirmationAction actionToPaymentConfirmation(
      AnalyticsPageName previousPageName) {
    return new PaymentConfirmationAction(previousPageName);
  }

  public static class PopIncludingTransferAction implements NavDirections {
    /**
     * Raw-typed map keyed by argument name; the casts in the getters are what give each value its
     * type, hence the unchecked suppressions.
     */
    private final HashMap arguments = new HashMap();

    private PopIncludingTransferAction(AnalyticsPageName previousPageName) {
      // The key is stored even when previousPageName is null, so containsKey for it is true on
      // every instance built through the factory.
      this.arguments.put("previousPageName", previousPageName);
    }

    @NonNull
    public PopIncludingTransferAction withPaymentError(@NonNull String paymentError) {
      // @NonNull is only an annotation and is not enforced at run time, so a null is rejected here
      // before it reaches the map.
      if (paymentError == null) {
        throw new IllegalArgumentException("Argument \"paymentError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentError", paymentError);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built from the current map on every call, so calling withPaymentError
      // afterwards affects only later calls.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("paymentError")) {
        String paymentError = (String) this.arguments.get("paymentError");
        __outBundle.putString("paymentError", paymentError);
      } else {
        // Default when no error was set: for actionPopIncludingTransfer(page) alone the bundle
        // holds paymentError as an empty string, while getPaymentError() still returns null.
        __outBundle.putString("paymentError", "");
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // A null value goes down the Parcelable branch whatever the class, because casting null to
        // Parcelable succeeds and the bundle simply stores null.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          // Reached only when the page-name class is neither Parcelable nor Serializable; a Java
          // enum always counts as Serializable, which is why the message accepts enums.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed id the navigation component looks up to run this action; it also takes part in
      // equals and hashCode.
      return ResourceIds.action_ReviewPaymentDetailsFragment_pop_including_TransferBetweenAccountsFragment;
    }

    @SuppressWarnings("unchecked")
    public String getPaymentError() {
      return (String) this.arguments.get("paymentError");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PopIncludingTransferAction that = (PopIncludingTransferAction) object;
      // A key present on one side but absent on the other makes the actions unequal even if both
      // getters would return null.
      if (this.arguments.containsKey("paymentError") != that.arguments.containsKey("paymentError")) {
        return false;
      }
      if (getPaymentError() != null ? !getPaymentError().equals(that.getPaymentError()) : that.getPaymentError() != null) {
        return false;
      }
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      // Standard 31-based combination: with a null error and a null page name, result goes 1, then
      // 31, then 961, and ends as 29791 plus the action id.
      result = 31 * result + (getPaymentError() != null ? getPaymentError().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReviewPaymentDetailsFragmentPopIncludingTransferBetweenAccountsFragment(actionId=" + getActionId() + "){"
          + "paymentError=" + getPaymentError()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Same pattern as the pop action but with only the page-name argument and no optional error.
   */
  public static class PaymentConfirmationAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private PaymentConfirmationAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_ReviewPaymentDetailsFragment_to_PaymentConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PaymentConfirmationAction that = (PaymentConfirmationAction) object;
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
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
      // With a null page name result goes 1, then 31, and ends as 961 plus the action id.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReviewPaymentDetailsFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
