/*
 * Carries an auddis code, a payment type and an optional previous page name to the destination of
 * one navigation action. The public factory forwards to the private constructor, which rejects a
 * null code or type and stores all three values in a private map. getArguments copies them into a
 * Bundle under the same keys, and equals, hashCode and toString read them back through the
 * getters.
 */
package com.meldenia.cooppayments.payments_hub.scheduled_payments.payment_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public class ScheduledPaymentDetailsFragmentDirections {
  /**
   * Throws IllegalArgumentException when auddisCode or paymentType is null; previousPageName may
   * be null.
   */
  public static ActionToPaymentCancelled toPaymentCancelled(String auddisCode,
      String paymentType, AnalyticsPageName previousPageName) {
    return new ActionToPaymentCancelled(auddisCode, paymentType, previousPageName);
  }

  public static class ActionToPaymentCancelled implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToPaymentCancelled(String auddisCode, String paymentType,
        AnalyticsPageName previousPageName) {
      // The code is checked before the type, so when both are null the message names auddisCode;
      // on any throw no object is returned, so the partly filled map is never seen.
      if (auddisCode == null) {
        throw new IllegalArgumentException("Argument \"auddisCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("auddisCode", auddisCode);
      if (paymentType == null) {
        throw new IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentType", paymentType);
      // Stored without a check, so a null page name is valid and getArguments passes it on as a
      // null Parcelable entry.
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_scheduledPaymentDetailsFragment_to_paymentCancelledFragment;
    }

    public String getAuddisCode() {
      return (String) arguments.get("auddisCode");
    }

    public String getPaymentType() {
      return (String) arguments.get("paymentType");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("auddisCode")) {
        String auddisCode = (String) arguments.get("auddisCode");
        // Both strings are non-null by the constructor's checks, so putString never stores null
        // for these two keys.
        __result.putString("auddisCode", auddisCode);
      }
      if (arguments.containsKey("paymentType")) {
        String paymentType = (String) arguments.get("paymentType");
        __result.putString("paymentType", paymentType);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // The type test comes before the null test; a non-null value of a class that is neither
        // Parcelable nor Serializable throws here, not when the action is built.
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
      // Equal when both strings match and the page names are both null or equal; the action-id
      // test always passes between two instances of this class.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPaymentCancelled that = (ActionToPaymentCancelled) object;
      if (arguments.containsKey("auddisCode") != that.arguments.containsKey("auddisCode")) {
        return false;
      }
      if (getAuddisCode() != null ? !getAuddisCode().equals(that.getAuddisCode()) : that.getAuddisCode() != null) {
        return false;
      }
      if (arguments.containsKey("paymentType") != that.arguments.containsKey("paymentType")) {
        return false;
      }
      if (getPaymentType() != null ? !getPaymentType().equals(that.getPaymentType()) : that.getPaymentType() != null) {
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
      // Expanded: 923521 + 29791*h(auddisCode) + 961*h(paymentType) + 31*h(previousPageName) +
      // actionId, with null as 0 and int overflow wrapping. For example, code "A" (hash 65), type
      // "B" (hash 66) and a null page give 923521 + 1936415 + 63426 = 2923362, plus actionId.
      int result = 1;
      result = 31 * result + (getAuddisCode() != null ? getAuddisCode().hashCode() : 0);
      result = 31 * result + (getPaymentType() != null ? getPaymentType().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug label from the action id and each argument's toString, with null printed as "null".
      return "ActionScheduledPaymentDetailsFragmentToPaymentCancelledFragment(actionId=" + getActionId() + "){"
          + "auddisCode=" + getAuddisCode()
          + ", paymentType=" + getPaymentType()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
