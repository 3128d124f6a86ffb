/*
 * Builds the navigation action from the payment-cancelled screen back to the scheduled payments
 * list, carrying a required array of payment models and an optional previous page name. The
 * private constructor rejects a null array, both values go into a raw argument map, and
 * getArguments writes them into a fresh Bundle with the array stored through putParcelableArray.
 * Getters, equals, hashCode and toString read that same map.
 */
package com.meldenia.cooppayments.payments_hub.scheduled_payments.payment_cancelled;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PaymentCancelledFragmentDirections {
  /**
   * The array argument must not be null; an empty array is accepted and passes through as it is.
   */
  public static ScheduledPaymentsAction actionToScheduledPayments(
      @NonNull ScheduledPaymentsModel[] scheduledPaymentsList,
      AnalyticsPageName previousPageName) {
    return new ScheduledPaymentsAction(scheduledPaymentsList, previousPageName);
  }

  public static class ScheduledPaymentsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ScheduledPaymentsAction(
        @NonNull ScheduledPaymentsModel[] scheduledPaymentsList,
        AnalyticsPageName previousPageName) {
      // Explicit check because @NonNull is not enforced at run time; it keeps
      // getScheduledPaymentsList from returning null.
      if (scheduledPaymentsList == null) {
        throw new IllegalArgumentException("Argument \"scheduledPaymentsList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scheduledPaymentsList", scheduledPaymentsList);
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("scheduledPaymentsList")) {
        ScheduledPaymentsModel[] scheduledPaymentsList = (ScheduledPaymentsModel[]) this.arguments.get("scheduledPaymentsList");
        // Passing ScheduledPaymentsModel[] where Parcelable[] is expected compiles only because
        // the model type implements Parcelable, so no Serializable fallback is needed for the
        // array.
        __outBundle.putParcelableArray("scheduledPaymentsList", scheduledPaymentsList);
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // A null page name still takes this branch, since casting null to Parcelable succeeds and
        // the bundle stores null under the key.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          // Reached only if the page-name class is neither Parcelable nor Serializable; a Java
          // enum always counts as Serializable.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_PaymentCancelledFragment_to_ScheduledPaymentsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScheduledPaymentsModel[] getScheduledPaymentsList() {
      return (ScheduledPaymentsModel[]) this.arguments.get("scheduledPaymentsList");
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
      ScheduledPaymentsAction that = (ScheduledPaymentsAction) object;
      // Key presence is compared first, so a key missing on one side makes the actions unequal
      // even when both getters return null.
      if (this.arguments.containsKey("scheduledPaymentsList") != that.arguments.containsKey("scheduledPaymentsList")) {
        return false;
      }
      if (getScheduledPaymentsList() != null ? !getScheduledPaymentsList().equals(that.getScheduledPaymentsList()) : that.getScheduledPaymentsList() != null) {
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
      // Arrays.hashCode combines each element's hash in order, so an empty array contributes 1 and
      // an array holding one model of hash H contributes 31+H.
      result = 31 * result + Arrays.hashCode(getScheduledPaymentsList());
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating an array uses its default Object.toString form, so the text shows the array
      // type and identity hash rather than the payment entries.
      return "ActionPaymentCancelledFragmentToScheduledPaymentsFragment(actionId=" + getActionId() + "){"
          + "scheduledPaymentsList=" + getScheduledPaymentsList()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
