/*
 * Packages the arguments for two navigation actions as ArgumentHolder values. navigateBack() wraps
 * ResourceIds.navigateBackAction in an ActionNavigateBack. toAlsaRen() builds a ToAlsaRenArgs that
 * carries a payment response and three strings. Those values are kept in one map that backs
 * getExtras, the getters, equals, hashCode and toString alike. getExtras turns the map into an
 * Android Bundle, and getCode reports ResourceIds.toAlsaRenAction. Every value must be non-null,
 * because the constructor throws before a holder exists.
 */
package com.meldenia.cooppayments.jalnevex.warning_detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel;

import app.quavetro.ResourceIds;

import app.support.ActionNavigateBack;
import app.support.ArgumentHolder;

import java.io.Serializable;
import java.util.HashMap;

public class JalneVexReasonDetailsDirections {
    /**
     * Creates a new ActionNavigateBack on every call, identified by
     * ResourceIds.navigateBackAction.
     */
    public static ArgumentHolder navigateBack() {
        return new ActionNavigateBack(ResourceIds.navigateBackAction);
    }

    /**
     * Passes the four values through unchanged, but the parameter paymentResponse is stored under
     * the key createPaymentResponse, so whoever reads the Bundle must use that key.
     */
    public static ToAlsaRenArgs toAlsaRen(
            CreateDomesticPaymentResModel paymentResponse,
            String decodedAmount,
            String decodedAccountNumber,
            String decodedReference
    ) {
        return new ToAlsaRenArgs(
                paymentResponse,
                decodedAmount,
                decodedAccountNumber,
                decodedReference
        );
    }

    /**
     * The private constructor leaves toAlsaRen as the only way to build one of these.
     */
    public static class ToAlsaRenArgs implements ArgumentHolder {
        /**
         * Raw map from Bundle key name to value; only the constructor writes to it, and nothing
         * modifies it after construction.
         */
        private final HashMap arguments = new HashMap();

        private ToAlsaRenArgs(
                CreateDomesticPaymentResModel createPaymentResponse,
                String decodedAmount,
                String decodedAccountNumber,
                String decodedReference
        ) {
            // Checks run in parameter order and the first null one throws, naming that parameter;
            // if both decodedAmount and decodedReference are null, for example, the message names
            // decodedAmount.
            if (createPaymentResponse == null) {
                throw new IllegalArgumentException("Argument \"createPaymentResponse\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("createPaymentResponse", createPaymentResponse);
                if (decodedAmount == null) {
                    throw new IllegalArgumentException("Argument \"decodedAmount\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("decodedAmount", decodedAmount);
                    if (decodedAccountNumber == null) {
                        throw new IllegalArgumentException("Argument \"decodedAccountNumber\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("decodedAccountNumber", decodedAccountNumber);
                        if (decodedReference == null) {
                            throw new IllegalArgumentException("Argument \"decodedReference\" is marked as non-null but was passed a null value.");
                        } else {
                            this.arguments.put("decodedReference", decodedReference);
                        }
                    }
                }
            }
        }

        /**
         * Unchecked cast of the stored Object back to the model type; the map holds no type
         * information of its own.
         */
        public CreateDomesticPaymentResModel getCreatePaymentResponse() {
            return (CreateDomesticPaymentResModel) this.arguments.get("createPaymentResponse");
        }

        @Override
        public Bundle getExtras() {
            // Builds a new Bundle on each call; since the constructor stores all four keys, every
            // containsKey test below passes and the Bundle always ends up with four entries.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("createPaymentResponse")) {
                CreateDomesticPaymentResModel createPaymentResponse = (CreateDomesticPaymentResModel) this.arguments.get("createPaymentResponse");
                // The choice is made from the declared class, not from the runtime object: if
                // CreateDomesticPaymentResModel is Parcelable it goes in as a Parcelable, and a
                // null value would take this branch too.
                if (Parcelable.class.isAssignableFrom(CreateDomesticPaymentResModel.class) || createPaymentResponse == null) {
                    bundle.putParcelable("createPaymentResponse", (Parcelable) Parcelable.class.cast(createPaymentResponse));
                } else {
                    if (!Serializable.class.isAssignableFrom(CreateDomesticPaymentResModel.class)) {
                        // This error is raised only when getExtras runs, not when the holder is
                        // built.
                        throw new UnsupportedOperationException(CreateDomesticPaymentResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // Serializable fallback, reached only for a non-null value whose declared type
                    // is Serializable but not Parcelable.
                    bundle.putSerializable("createPaymentResponse", (Serializable) Serializable.class.cast(createPaymentResponse));
                }
            }

            // The three strings become plain String extras under the same keys that the map uses.
            if (this.arguments.containsKey("decodedAmount")) {
                bundle.putString("decodedAmount", (String) this.arguments.get("decodedAmount"));
            }

            if (this.arguments.containsKey("decodedAccountNumber")) {
                bundle.putString("decodedAccountNumber", (String) this.arguments.get("decodedAccountNumber"));
            }

            if (this.arguments.containsKey("decodedReference")) {
                bundle.putString("decodedReference", (String) this.arguments.get("decodedReference"));
            }

            return bundle;
        }

        @Override
        public int getCode() {
            // Returns the same id for every instance, yet equals and hashCode still include it.
            return ResourceIds.toAlsaRenAction;
        }

        public String getDecodedAccountNumber() {
            return (String) this.arguments.get("decodedAccountNumber");
        }

        public String getDecodedAmount() {
            return (String) this.arguments.get("decodedAmount");
        }

        @Override
        public boolean equals(Object o) {
            // Compares key presence, then value, for each of the four keys in turn, and finally
            // the action ids; the first mismatch returns false.
            if (this == o) {
                return true;
            }
            else if (o != null && this.getClass() == o.getClass()) {
                ToAlsaRenArgs that = (ToAlsaRenArgs) o;
                if (this.arguments.containsKey("createPaymentResponse") != that.arguments.containsKey("createPaymentResponse")) {
                    return false;
                } else if (this.getCreatePaymentResponse() != null ? !this.getCreatePaymentResponse().equals(that.getCreatePaymentResponse()) : that.getCreatePaymentResponse() != null) {
                    return false;
                } else if (this.arguments.containsKey("decodedAmount") != that.arguments.containsKey("decodedAmount")) {
                    return false;
                } else if (this.getDecodedAmount() != null ? !this.getDecodedAmount().equals(that.getDecodedAmount()) : that.getDecodedAmount() != null) {
                    return false;
                } else if (this.arguments.containsKey("decodedAccountNumber") != that.arguments.containsKey("decodedAccountNumber")) {
                    return false;
                } else if (this.getDecodedAccountNumber() != null ? !this.getDecodedAccountNumber().equals(that.getDecodedAccountNumber()) : that.getDecodedAccountNumber() != null) {
                    return false;
                } else if (this.arguments.containsKey("decodedReference") != that.arguments.containsKey("decodedReference")) {
                    return false;
                } else if (this.getDecodedReference() != null ? !this.getDecodedReference().equals(that.getDecodedReference()) : that.getDecodedReference() != null) {
                    return false;
                } else {
                    // Reached only when all keys and values match; because getCode is constant,
                    // this comparison is true for any two instances that get this far.
                    return this.getCode() == that.getCode();
                }
            } else {
                return false;
            }
        }

        public String getDecodedReference() {
            return (String) this.arguments.get("decodedReference");
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold over the four values and the code; if all four values
            // hashed to 0, the result would be 31^5 = 28629151 plus the code.
            int result = 1;
            result = 31 * result + (this.getCreatePaymentResponse() != null ? this.getCreatePaymentResponse().hashCode() : 0);
            result = 31 * result + (this.getDecodedAmount() != null ? this.getDecodedAmount().hashCode() : 0);
            result = 31 * result + (this.getDecodedAccountNumber() != null ? this.getDecodedAccountNumber().hashCode() : 0);
            result = 31 * result + (this.getDecodedReference() != null ? this.getDecodedReference().hashCode() : 0);
            result = 31 * result + this.getCode();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id and all four values, and the three strings appear in full in the
            // output.
            return "ActionJalneVexReasonDetailsFragmentToAlsaRenFragment(actionId=" + this.getCode() + "){createPaymentResponse=" + this.getCreatePaymentResponse() + ", decodedAmount=" + this.getDecodedAmount() + ", decodedAccountNumber=" + this.getDecodedAccountNumber() + ", decodedReference=" + this.getDecodedReference() + "}";
        }
    }
}
