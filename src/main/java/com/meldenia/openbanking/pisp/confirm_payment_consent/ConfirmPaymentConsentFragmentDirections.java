/*
 * Builds the navigation action from the payment-consent confirmation screen to the JalneVex reason
 * screen, carrying four arguments. The static factory stores the selected account, both response
 * models and the previous page name in a map keyed by argument name, and the getters read them
 * back by the same keys. getArguments() turns that map into a Bundle for the Navigation library,
 * choosing Parcelable or Serializable storage by each argument's declared type. getActionId()
 * names the action. equals, hashCode and toString all read the same four values plus the action
 * id.
 */
package com.meldenia.openbanking.pisp.confirm_payment_consent;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Account;
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel;
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.consent2.R;

public class ConfirmPaymentConsentFragmentDirections {

    /**
     * This is the only way to create the action, because its constructor is private; any of the
     * four values may be null.
     */
    public static ActionToJalneVexReasonFragment actionToJalneVexReasonFragment(Account selectedAccount, OBGetAccountsResModel accountsResModel, GetConsentsResModel consentsResModel, AnalyticsPageName previousPageName) {
        return new ActionToJalneVexReasonFragment(selectedAccount, accountsResModel, consentsResModel, previousPageName);
    }

    public static class ActionToJalneVexReasonFragment implements NavDirections {
        /**
         * Raw map from argument name to value; its key strings must match those used in
         * getArguments and the getters, or values read back as null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Putting each key, even with a null value, makes containsKey true for all four keys in
         * getArguments and equals.
         */
        private ActionToJalneVexReasonFragment(Account selectedAccount, OBGetAccountsResModel accountsResModel, GetConsentsResModel consentsResModel, AnalyticsPageName previousPageName) {
            this.arguments.put("selectedAccount", selectedAccount);
            this.arguments.put("accountsResModel", accountsResModel);
            this.arguments.put("consentsResModel", consentsResModel);
            this.arguments.put("previousPageName", previousPageName);
        }

        /**
         * Like the other getters, this returns null both for an absent key and for a stored null,
         * so callers cannot tell those cases apart.
         */
        public OBGetAccountsResModel getAccountsResModel() {
            return (OBGetAccountsResModel) this.arguments.get("accountsResModel");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Because all four keys are always present, each one reaches the Bundle, possibly with
            // a null value.
            if (this.arguments.containsKey("selectedAccount")) {
                Object object = this.arguments.get("selectedAccount");
                // Parcelable types and null values take the putParcelable branch; a non-null value
                // of a non-Parcelable type goes to putSerializable if its declared class is
                // Serializable. The test checks the declared class Account, not the runtime class
                // of the value.
                if (!Parcelable.class.isAssignableFrom(Account.class) && object != null) {
                    if (Serializable.class.isAssignableFrom(Account.class)) {
                        __result.putSerializable("selectedAccount", (Serializable) Serializable.class.cast(object));
                    } else {
                        // A declared type that is neither Parcelable nor Serializable fails only
                        // when a non-null value is stored, so a null argument never throws here.
                        throw new UnsupportedOperationException(Account.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // Parcelable.class.cast(null) returns null, so a null argument is stored as a
                    // null Parcelable entry under its key.
                    __result.putParcelable("selectedAccount", (Parcelable) Parcelable.class.cast(object));
                }
            }

            if (this.arguments.containsKey("accountsResModel")) {
                Object object = this.arguments.get("accountsResModel");
                if (!Parcelable.class.isAssignableFrom(OBGetAccountsResModel.class) && object != null) {
                    if (Serializable.class.isAssignableFrom(OBGetAccountsResModel.class)) {
                        __result.putSerializable("accountsResModel", (Serializable) Serializable.class.cast(object));
                    } else {
                        throw new UnsupportedOperationException(OBGetAccountsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("accountsResModel", (Parcelable) Parcelable.class.cast(object));
                }
            }

            if (this.arguments.containsKey("consentsResModel")) {
                Object object = this.arguments.get("consentsResModel");
                if (!Parcelable.class.isAssignableFrom(GetConsentsResModel.class) && object != null) {
                    if (Serializable.class.isAssignableFrom(GetConsentsResModel.class)) {
                        __result.putSerializable("consentsResModel", (Serializable) Serializable.class.cast(object));
                    } else {
                        throw new UnsupportedOperationException(GetConsentsResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("consentsResModel", (Parcelable) Parcelable.class.cast(object));
                }
            }

            // If AnalyticsPageName is an enum that does not implement Parcelable, its values reach
            // putSerializable, since every Java enum is Serializable.
            if (this.arguments.containsKey("previousPageName")) {
                Object object = this.arguments.get("previousPageName");
                if (!Parcelable.class.isAssignableFrom(AnalyticsPageName.class) && object != null) {
                    if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                        __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(object));
                    } else {
                        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(object));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // The id comes from the app.consent2 R class, and equals and hashCode compare it
            // alongside the four values.
            return R.id.action_pispConfirmPaymentConsentFragment_to_jalneVexReasonFragment;
        }

        public GetConsentsResModel getConsentsResModel() {
            return (GetConsentsResModel) this.arguments.get("consentsResModel");
        }

        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) this.arguments.get("previousPageName");
        }

        public Account getSelectedAccount() {
            return (Account) this.arguments.get("selectedAccount");
        }

        @Override
        public boolean equals(Object object) {
            // Identity shortcut; otherwise the exact runtime class must match, so instances of
            // different classes are never equal.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToJalneVexReasonFragment that = (ActionToJalneVexReasonFragment) object;
                // For each argument, key presence is compared first and then the values with a
                // null-safe equals; the first mismatch returns false.
                if (this.arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
                    return false;
                } else if (this.getSelectedAccount() != null ? !this.getSelectedAccount().equals(that.getSelectedAccount()) : that.getSelectedAccount() != null) {
                    return false;
                } else if (this.arguments.containsKey("accountsResModel") != that.arguments.containsKey("accountsResModel")) {
                    return false;
                } else if (this.getAccountsResModel() != null ? !this.getAccountsResModel().equals(that.getAccountsResModel()) : that.getAccountsResModel() != null) {
                    return false;
                } else if (this.arguments.containsKey("consentsResModel") != that.arguments.containsKey("consentsResModel")) {
                    return false;
                } else if (this.getConsentsResModel() != null ? !this.getConsentsResModel().equals(that.getConsentsResModel()) : that.getConsentsResModel() != null) {
                    return false;
                } else if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
                    return false;
                } else if (this.getPreviousPageName() != null ? !this.getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
                    return false;
                } else {
                    // Reached only when all four arguments match; two actions with the same
                    // arguments would still differ on action id, though this class always returns
                    // the same id.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // This uses the same fields as equals(), so equal instances hash alike. With all
            // values null it gives 31^4 = 923521, then 31 * 923521 + getActionId() = 28629151 + getActionId().
            // Overflow wraps silently.
            int __result = 1;
            __result = 31 * __result + (this.getSelectedAccount() != null ? this.getSelectedAccount().hashCode() : 0);
            __result = 31 * __result + (this.getAccountsResModel() != null ? this.getAccountsResModel().hashCode() : 0);
            __result = 31 * __result + (this.getConsentsResModel() != null ? this.getConsentsResModel().hashCode() : 0);
            __result = 31 * __result + (this.getPreviousPageName() != null ? this.getPreviousPageName().hashCode() : 0);
            __result = 31 * __result + this.getActionId();
            return __result;
        }

        @Override
        public String toString() {
            // The label text differs from the class name; values are joined by string
            // concatenation, so a null value shows as "null".
            return "ActionPispConfirmPaymentConsentFragmentToJalneVexReasonFragment(actionId=" + this.getActionId() + "){selectedAccount=" + this.getSelectedAccount() + ", accountsResModel=" + this.getAccountsResModel() + ", consentsResModel=" + this.getConsentsResModel() + ", previousPageName=" + this.getPreviousPageName() + "}";
        }
    }
}
