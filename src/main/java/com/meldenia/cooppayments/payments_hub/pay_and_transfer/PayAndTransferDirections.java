/*
 * Builds the navigation actions that leave the pay and transfer step. Routes without arguments
 * return an ActionOnlyDirections made from just a resource id, while the three routes with
 * arguments return nested ArgumentHolder classes. Each of those classes keeps its arguments in a
 * private map, copies them into a Bundle in getExtras and reports a constant action id from
 * getCode. Its getters, equals, hashCode and toString read the same map, and keys that no shown
 * code sets receive default values only inside the Bundle.
 */
package com.meldenia.cooppayments.payments_hub.pay_and_transfer;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel;

import app.quavetro.ResourceIds;
import support.ActionOnlyDirections;
import app.support.ArgumentHolder;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PayAndTransferDirections {

    /**
     * Wraps only the action id; the returned holder carries no arguments of its own.
     */
    public static ArgumentHolder toPayAndTransferHome() {
        return new ActionOnlyDirections(ResourceIds.action_payAndTransferFragment_pop_including_payAndTransferFragment);
    }

    /**
     * Here previousPageName is a plain String, unlike the AnalyticsPageName taken by the other
     * routes, and it is passed to the Bundle as a string.
     */
    public static CreditCardPaymentAction actionToCreditCardPayment(String previousPageName) {
        return new CreditCardPaymentAction(previousPageName);
    }

    public static ArgumentHolder actionToNewPayee() {
        return new ActionOnlyDirections(ResourceIds.action_payAndTransferFragment_to_addExternalAccountFragment);
    }

    public static ArgumentHolder actionToExistingPayee() {
        return new ActionOnlyDirections(ResourceIds.action_payAndTransferFragment_to_paymentDetailFragment);
    }

    /**
     * Throws IllegalArgumentException for a null array; an empty array is accepted and stored as
     * is.
     */
    public static ScheduledPaymentsAction actionToScheduledPayments(ScheduledPaymentsModel[] scheduledPaymentsList, AnalyticsPageName previousPageName) {
        return new ScheduledPaymentsAction(scheduledPaymentsList, previousPageName);
    }

    /**
     * Returns a PaymentErrorAction whose getCode is the transfer-between-accounts action id; only
     * previousPageName is stored.
     */
    public static PaymentErrorAction actionToTransferBetweenAccounts(AnalyticsPageName previousPageName) {
        return new PaymentErrorAction(previousPageName);
    }

    /**
     * Holds previousPageName from the constructor; no shown code stores paymentError, so that key
     * stays absent.
     */
    public static class PaymentErrorAction implements ArgumentHolder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getExtras() {
            Bundle __result = new Bundle();
            // With paymentError absent, the else branch runs and the Bundle gets an empty string
            // instead of no entry.
            if (arguments.containsKey("paymentError")) {
                String paymentError = (String) arguments.get("paymentError");
                __result.putString("paymentError", paymentError);
            } else {
                __result.putString("paymentError", "");
            }
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // The branch depends on the declared class, not the value; a null page name always
                // goes through putParcelable, because casting null to Parcelable succeeds for any
                // type.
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
        private PaymentErrorAction(AnalyticsPageName previousPageName) {
            // Stored even when null, so the previousPageName key is always present and getExtras
            // always writes it.
            this.arguments.put("previousPageName", previousPageName);
        }

        /**
         * Returns null while the key is absent; the empty-string default exists only in the Bundle
         * from getExtras.
         */
        public String getPaymentError() {
            return (String) this.arguments.get("paymentError");
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) this.arguments.get("previousPageName");
        }

        @Override
        public int getCode() {
            return ResourceIds.action_payAndTransferFragment_to_transferBetweenAccountsFragment;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PaymentErrorAction that = (PaymentErrorAction) object;
            // Key presence is compared before the values, so an absent key never equals a key
            // stored with null.
            if (this.arguments.containsKey("paymentError") != that.arguments.containsKey("paymentError")) {
                return false;
            }
            if (getPaymentError() != null) {
                if (!getPaymentError().equals(that.getPaymentError())) {
                    return false;
                }
            } else if (that.getPaymentError() != null) {
                return false;
            }
            if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null) {
                if (!getPreviousPageName().equals(that.getPreviousPageName())) {
                    return false;
                }
            } else if (that.getPreviousPageName() != null) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1;
            // With both values null: A = 31·1 + 0 = 31, B = 31·31 + 0 = 961, result = 31·961 =
            // 29791 plus the action id.
            return (31 * ((31 * ((31 * result) + (getPaymentError() != null ? getPaymentError().hashCode() : 0))) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0))) + getCode();
        }

        public String toString() {
            return "ActionPayAndTransferFragmentToTransferBetweenAccountsFragment(actionId=" + getCode() + "){paymentError=" + getPaymentError() + ", previousPageName=" + getPreviousPageName() + "}";
        }
    }

    /**
     * Carries the scheduled payments array and the previous page name; the constructor guarantees
     * the array key is present and non-null.
     */
    public static class ScheduledPaymentsAction implements ArgumentHolder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getExtras() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("scheduledPaymentsList")) {
                ScheduledPaymentsModel[] scheduledPaymentsList = (ScheduledPaymentsModel[]) arguments.get("scheduledPaymentsList");
                // Compiles only because ScheduledPaymentsModel[] is assignable to Parcelable[], so
                // each element is written as a Parcelable.
                __result.putParcelableArray("scheduledPaymentsList", scheduledPaymentsList);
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

        @SuppressWarnings("unchecked")
        private ScheduledPaymentsAction(ScheduledPaymentsModel[] scheduledPaymentsList, AnalyticsPageName previousPageName) {
            // Rejected before anything is put, so a failed call leaves no partly filled action.
            if (scheduledPaymentsList == null) {
                throw new IllegalArgumentException("Argument \"scheduledPaymentsList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("scheduledPaymentsList", scheduledPaymentsList);
            // No null check here, so a null page name is kept and written through putParcelable in
            // getExtras.
            this.arguments.put("previousPageName", previousPageName);
        }

        public ScheduledPaymentsModel[] getScheduledPaymentsList() {
            return (ScheduledPaymentsModel[]) this.arguments.get("scheduledPaymentsList");
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) this.arguments.get("previousPageName");
        }

        @Override
        public int getCode() {
            return ResourceIds.action_payAndTransferFragment_to_scheduledPaymentsFragment;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ScheduledPaymentsAction that = (ScheduledPaymentsAction) object;
            if (this.arguments.containsKey("scheduledPaymentsList") != that.arguments.containsKey("scheduledPaymentsList")) {
                return false;
            }
            if (getScheduledPaymentsList() != null) {
                if (!getScheduledPaymentsList().equals(that.getScheduledPaymentsList())) {
                    return false;
                }
            } else if (that.getScheduledPaymentsList() != null) {
                return false;
            }
            if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null) {
                if (!getPreviousPageName().equals(that.getPreviousPageName())) {
                    return false;
                }
            } else if (that.getPreviousPageName() != null) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1;
            // Arrays.hashCode folds the element hashes in order, so arrays with the same contents
            // hash alike; the result is then combined with the page name hash and the action id in
            // the usual 31-multiplier pattern.
            return (31 * ((31 * ((31 * result) + Arrays.hashCode(getScheduledPaymentsList()))) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0))) + getCode();
        }

        public String toString() {
            return "ActionPayAndTransferFragmentToScheduledPaymentsFragment(actionId=" + getCode() + "){scheduledPaymentsList=" + getScheduledPaymentsList() + ", previousPageName=" + getPreviousPageName() + "}";
        }
    }

    /**
     * Carries isMakePayment, paymentError and previousPageName; only previousPageName is ever
     * stored by shown code, the other two fall back to defaults.
     */
    public static class CreditCardPaymentAction implements ArgumentHolder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getExtras() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isMakePayment")) {
                // The unboxing cast would need a Boolean in the map; as no shown code stores this
                // key, the else branch writes false.
                boolean isMakePayment = (boolean) arguments.get("isMakePayment");
                __result.putBoolean("isMakePayment", isMakePayment);
            } else {
                __result.putBoolean("isMakePayment", false);
            }
            if (arguments.containsKey("paymentError")) {
                String paymentError = (String) arguments.get("paymentError");
                __result.putString("paymentError", paymentError);
            } else {
                // Absent paymentError becomes an empty string in the Bundle, matching
                // PaymentErrorAction.
                __result.putString("paymentError", "");
            }
            if (arguments.containsKey("previousPageName")) {
                String previousPageName = (String) arguments.get("previousPageName");
                // The constructor always stores this key, so the string is always written,
                // possibly null.
                __result.putString("previousPageName", previousPageName);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        private CreditCardPaymentAction(String previousPageName) {
            this.arguments.put("previousPageName", previousPageName);
        }

        public boolean isMakePayment() {
            // Boolean.TRUE.equals yields false for an absent key or a null value, matching the
            // false default that getExtras writes.
            return Boolean.TRUE.equals(this.arguments.get("isMakePayment"));
        }

        public String getPaymentError() {
            return (String) this.arguments.get("paymentError");
        }

        public String getPreviousPageName() {
            return (String) this.arguments.get("previousPageName");
        }

        @Override
        public int getCode() {
            return ResourceIds.action_payAndTransferFragment_to_creditCardPaymentFragment;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CreditCardPaymentAction that = (CreditCardPaymentAction) object;
            // Presence is checked first, then the boolean value; both sides normally lack the key
            // and so report false.
            if (this.arguments.containsKey("isMakePayment") != that.arguments.containsKey("isMakePayment")) {
                return false;
            }
            if (isMakePayment() != that.isMakePayment()) {
                return false;
            }
            if (this.arguments.containsKey("paymentError") != that.arguments.containsKey("paymentError")) {
                return false;
            }
            if (getPaymentError() != null) {
                if (!getPaymentError().equals(that.getPaymentError())) {
                    return false;
                }
            } else if (that.getPaymentError() != null) {
                return false;
            }
            if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                return false;
            }
            if (getPreviousPageName() != null) {
                if (!getPreviousPageName().equals(that.getPreviousPageName())) {
                    return false;
                }
            } else if (that.getPreviousPageName() != null) {
                return false;
            }
            if (getCode() != that.getCode()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1;
            // With no flag, no error and a null page name: A = 31 + 0 = 31, B = 31·31 = 961, C =
            // 31·961 = 29791, result = 31·29791 = 923521 plus the action id; a true flag adds 1 to
            // A.
            return (31 * ((31 * ((31 * ((31 * result) + (isMakePayment() ? 1 : 0))) + (getPaymentError() != null ? getPaymentError().hashCode() : 0))) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0))) + getCode();
        }

        public String toString() {
            // isMakePayment prints as false when unset, while paymentError prints as null rather
            // than the empty Bundle default.
            return "ActionPayAndTransferFragmentToCreditCardPaymentFragment(actionId=" + getCode() + "){isMakePayment=" + isMakePayment() + ", paymentError=" + getPaymentError() + ", previousPageName=" + getPreviousPageName() + "}";
        }
    }
}
