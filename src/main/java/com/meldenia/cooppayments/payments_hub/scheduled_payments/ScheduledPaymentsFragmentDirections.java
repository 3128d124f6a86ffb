/*
 * Builds the single navigation action from the scheduled payments list to a payment's details
 * screen. The factory passes a required payment model and an optional previous page name into a
 * raw argument map, rejecting a null model at construction. getArguments turns both values into a
 * fresh Bundle, choosing putParcelable or putSerializable by each value's class. The getters,
 * equals, hashCode and toString all read the same map.
 */
package com.meldenia.cooppayments.payments_hub.scheduled_payments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public class ScheduledPaymentsFragmentDirections {
  /**
   * Only entry point: the constructor is private, so every instance has both keys stored and a
   * non-null model.
   */
  public static ScheduledPaymentDetailsAction actionToScheduledPaymentDetails(
      @NonNull ScheduledPaymentsModel scheduledPaymentsModel,
      AnalyticsPageName previousPageName) {
    return new ScheduledPaymentDetailsAction(scheduledPaymentsModel, previousPageName);
  }

  public static class ScheduledPaymentDetailsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ScheduledPaymentDetailsAction(
        @NonNull ScheduledPaymentsModel scheduledPaymentsModel,
        AnalyticsPageName previousPageName) {
      // Checked by hand because @NonNull does not stop a null at run time; failing here keeps the
      // later getter's @NonNull promise true.
      if (scheduledPaymentsModel == null) {
        throw new IllegalArgumentException("Argument \"scheduledPaymentsModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("scheduledPaymentsModel", scheduledPaymentsModel);
      // Stored even when null, so the later containsKey check for the page name always passes.
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("scheduledPaymentsModel")) {
        ScheduledPaymentsModel scheduledPaymentsModel = (ScheduledPaymentsModel) this.arguments.get("scheduledPaymentsModel");
        // The model is never null here, so the branch is decided by its class alone; the null test
        // only matters for the page name below.
        if (Parcelable.class.isAssignableFrom(ScheduledPaymentsModel.class) || scheduledPaymentsModel == null) {
          __outBundle.putParcelable("scheduledPaymentsModel", Parcelable.class.cast(scheduledPaymentsModel));
        } else if (Serializable.class.isAssignableFrom(ScheduledPaymentsModel.class)) {
          __outBundle.putSerializable("scheduledPaymentsModel", Serializable.class.cast(scheduledPaymentsModel));
        } else {
          // Thrown only for a model class that is neither Parcelable nor Serializable, and only
          // when navigation asks for the arguments, not when the action is built.
          throw new UnsupportedOperationException(ScheduledPaymentsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // A null page name is written with putParcelable, since casting null succeeds, so the
        // destination finds the key holding null.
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
      return ResourceIds.action_ScheduledPaymentsFragment_to_ScheduledPaymentDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScheduledPaymentsModel getScheduledPaymentsModel() {
      // Non-null for every instance, because the constructor refused a null model.
      return (ScheduledPaymentsModel) this.arguments.get("scheduledPaymentsModel");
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
      ScheduledPaymentDetailsAction that = (ScheduledPaymentDetailsAction) object;
      if (this.arguments.containsKey("scheduledPaymentsModel") != that.arguments.containsKey("scheduledPaymentsModel")) {
        return false;
      }
      // Relies on the model's own equals, so two actions built from distinct model objects compare
      // equal only if the model class defines value equality.
      if (getScheduledPaymentsModel() != null ? !getScheduledPaymentsModel().equals(that.getScheduledPaymentsModel()) : that.getScheduledPaymentsModel() != null) {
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
      // Worked case: with model hash M, a null page name and action id A, result goes 1, then
      // 31+M, then 961+31*M, and ends as 29791+961*M+A.
      result = 31 * result + (getScheduledPaymentsModel() != null ? getScheduledPaymentsModel().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScheduledPaymentsFragmentToScheduledPaymentDetailsFragment(actionId=" + getActionId() + "){"
          + "scheduledPaymentsModel=" + getScheduledPaymentsModel()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
