/*
 * Packs the values for the move from the credit card payment details step to the confirm payment
 * step into one navigation action. toConfirmPayment builds a CreditCardConfirmPaymentAction, whose
 * private constructor rejects a null payment response or null payee data and stores all three
 * values in a single map. getExtras copies those values into a Bundle under the same keys, and
 * getCode supplies the fixed action id. The getters, equals, hashCode and toString all read that
 * same map.
 */
package com.meldenia.cooppayments.payments_hub.credit_card_payment.payment_details;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.authutil.DecodedPayeeData;
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel;

import app.quavetro.ResourceIds;
import app.support.ArgumentHolder;

import java.io.Serializable;
import java.util.HashMap;

public class CreditCardPaymentDetailsDirections {

    /**
     * Only way to obtain the action, since its constructor is private; a null response or
     * decodeData throws IllegalArgumentException, while a null previousPageName is accepted.
     */
    public static CreditCardConfirmPaymentAction toConfirmPayment(CreateDomesticPaymentResModel createDomesticPaymentResModel, DecodedPayeeData decodeData, AnalyticsPageName previousPageName) {
        return new CreditCardConfirmPaymentAction(createDomesticPaymentResModel, decodeData, previousPageName);
    }

    public static class CreditCardConfirmPaymentAction implements ArgumentHolder {
        /**
         * Map keys double as the Bundle keys in getExtras; equals treats a key stored with a null
         * value differently from a key that is absent.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getExtras() {
            // A value is written only when its key is in the map; the constructor puts all three
            // keys, so every instance yields all three entries, previousPageName possibly null.
            Bundle __result = new Bundle();
            if (arguments.containsKey("createDomesticPaymentResModel")) {
                CreateDomesticPaymentResModel createDomesticPaymentResModel = (CreateDomesticPaymentResModel) arguments.get("createDomesticPaymentResModel");
                // The branch depends on the declared class, so it is fixed for each type; a null
                // value always goes through putParcelable, because casting null to Parcelable
                // succeeds for any type.
                if (Parcelable.class.isAssignableFrom(CreateDomesticPaymentResModel.class) || createDomesticPaymentResModel == null) {
                    __result.putParcelable("createDomesticPaymentResModel", Parcelable.class.cast(createDomesticPaymentResModel));
                } else if (Serializable.class.isAssignableFrom(CreateDomesticPaymentResModel.class)) {
                    __result.putSerializable("createDomesticPaymentResModel", Serializable.class.cast(createDomesticPaymentResModel));
                } else {
                    // Reached only when the declared type is neither Parcelable nor Serializable,
                    // and then on every call whatever the value.
                    throw new UnsupportedOperationException(CreateDomesticPaymentResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("decodeData")) {
                DecodedPayeeData decodeData = (DecodedPayeeData) arguments.get("decodeData");
                if (Parcelable.class.isAssignableFrom(DecodedPayeeData.class) || decodeData == null) {
                    __result.putParcelable("decodeData", Parcelable.class.cast(decodeData));
                } else if (Serializable.class.isAssignableFrom(DecodedPayeeData.class)) {
                    __result.putSerializable("decodeData", Serializable.class.cast(decodeData));
                } else {
                    throw new UnsupportedOperationException(DecodedPayeeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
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
        private CreditCardConfirmPaymentAction(CreateDomesticPaymentResModel createDomesticPaymentResModel, DecodedPayeeData decodeData, AnalyticsPageName previousPageName) {
            // Checks run in argument order, so a null response fails before decodeData is
            // examined.
            if (createDomesticPaymentResModel == null) {
                throw new IllegalArgumentException("Argument \"createDomesticPaymentResModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("createDomesticPaymentResModel", createDomesticPaymentResModel);
            if (decodeData == null) {
                throw new IllegalArgumentException("Argument \"decodeData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("decodeData", decodeData);
            // Stored even when null, which keeps the key present for getExtras and equals.
            this.arguments.put("previousPageName", previousPageName);
        }

        public CreateDomesticPaymentResModel getCreateDomesticPaymentResModel() {
            return (CreateDomesticPaymentResModel) this.arguments.get("createDomesticPaymentResModel");
        }

        public DecodedPayeeData getDecodeData() {
            return (DecodedPayeeData) this.arguments.get("decodeData");
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) this.arguments.get("previousPageName");
        }

        @Override
        public int getCode() {
            return ResourceIds.action_creditCardPaymentFragment_to_creditCardConfirmPaymentFragment;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CreditCardConfirmPaymentAction that = (CreditCardConfirmPaymentAction) object;
            // Key presence is compared before the values, so a missing key never matches a key
            // that holds null.
            if (this.arguments.containsKey("createDomesticPaymentResModel") != that.arguments.containsKey("createDomesticPaymentResModel")) {
                return false;
            }
            if (getCreateDomesticPaymentResModel() != null) {
                if (!getCreateDomesticPaymentResModel().equals(that.getCreateDomesticPaymentResModel())) {
                    return false;
                }
            } else if (that.getCreateDomesticPaymentResModel() != null) {
                return false;
            }
            if (this.arguments.containsKey("decodeData") != that.arguments.containsKey("decodeData")) {
                return false;
            }
            if (getDecodeData() != null) {
                if (!getDecodeData().equals(that.getDecodeData())) {
                    return false;
                }
            } else if (that.getDecodeData() != null) {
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
            // getCode returns a constant, so for two instances of this class this check always
            // passes.
            if (getCode() != that.getCode()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the values with multiplier 31, a null counting as 0: A = 31 + a, B = 31A + d, C =
         * 31B + p, result = 31C + code; with hashes a=1, d=0, p=0 that gives 32, 992, 30752, then
         * 953312 plus the action id.
         */
        public int hashCode() {
            int result = 1;
            return 31 * ((31 * ((31 * ((31 * result) + (getCreateDomesticPaymentResModel() != null ? getCreateDomesticPaymentResModel().hashCode() : 0))) + (getDecodeData() != null ? getDecodeData().hashCode() : 0))) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0)) + getCode();
        }

        public String toString() {
            return "ActionCreditCardPaymentFragmentToCreditCardConfirmPaymentFragment(actionId=" + getCode() + "){createDomesticPaymentResModel=" + getCreateDomesticPaymentResModel() + ", decodeData=" + getDecodeData() + ", previousPageName=" + getPreviousPageName() + "}";
        }
    }
}
