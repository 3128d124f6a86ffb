/*
 * Reads one paymentError string out of a Bundle and keeps it in a map for getPaymentError, with
 * value equality, hashing and a readable toString. fromBundle is the only way to get an instance,
 * and it always stores the key: the bundle's non-null value, or an empty string when the key is
 * absent.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class PaymentDetailFragmentArgs {
    private HashMap values;

    private PaymentDetailFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PaymentDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentDetailFragmentArgs __result = new PaymentDetailFragmentArgs();
        bundle.setClassLoader(PaymentDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("paymentError")) {
            String paymentError;
            paymentError = bundle.getString("paymentError");
            if (paymentError == null) {
                // A key present with a null value is rejected rather than defaulted, so the getter
                // never returns null for instances built here.
                throw new IllegalArgumentException("Argument \"paymentError\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("paymentError", paymentError);
        } else {
            // An absent key defaults to an empty string; for example, an empty Bundle yields
            // getPaymentError() equal to "".
            __result.values.put("paymentError", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentError() {
        return (String) values.get("paymentError");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentDetailFragmentArgs that = (PaymentDetailFragmentArgs) object;
        // Since fromBundle always stores the key, any two instances pass this check, and equality
        // rests on the string comparison below.
        if (values.containsKey("paymentError") != that.values.containsKey("paymentError")) {
            return false;
        }
        if (getPaymentError() != null ? !getPaymentError().equals(that.getPaymentError()) : that.getPaymentError() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getPaymentError() != null ? getPaymentError().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentDetailFragmentArgs{"
                + "paymentError=" + getPaymentError()
                + "}";
    }
}
