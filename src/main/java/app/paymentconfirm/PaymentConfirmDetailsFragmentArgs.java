/*
 * Reads the single required paymentDataModel argument from a Bundle and exposes it through a typed
 * getter. fromBundle throws when the key is absent, when the model type is neither Parcelable nor
 * Serializable, or when the stored value is null. equals and hashCode compare that one value.
 */
package app.paymentconfirm;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.model.PaymentDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentConfirmDetailsFragmentArgs {

    private final HashMap arguments;

    public static PaymentConfirmDetailsFragmentArgs fromBundle(Bundle bundle) {
        PaymentConfirmDetailsFragmentArgs args = new PaymentConfirmDetailsFragmentArgs();
        // Set before reading so that a parcelled model can be rebuilt with this class's loader.
        bundle.setClassLoader(PaymentConfirmDetailsFragmentArgs.class.getClassLoader());

        if (!bundle.containsKey("paymentDataModel")) {
            throw new IllegalArgumentException("Required argument \"paymentDataModel\" is missing and does not have an android:defaultValue");
        }

        PaymentDataModel model;
        // Checks the model class, not the stored value, so the same branch is taken on every call.
        if (Parcelable.class.isAssignableFrom(PaymentDataModel.class) || Serializable.class.isAssignableFrom(PaymentDataModel.class)) {
            // An untyped read followed by a cast; a stored value of another type fails with
            // ClassCastException.
            model = (PaymentDataModel) bundle.get("paymentDataModel");
        } else {
            throw new UnsupportedOperationException(PaymentDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        if (model == null) {
            throw new IllegalArgumentException("Argument \"paymentDataModel\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("paymentDataModel", model);
        return args;
    }

    private PaymentConfirmDetailsFragmentArgs() {
        arguments = new HashMap();
    }

    public PaymentDataModel getPaymentDataModel() {
        return (PaymentDataModel) arguments.get("paymentDataModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentConfirmDetailsFragmentArgs other = (PaymentConfirmDetailsFragmentArgs) object;
        // Key presence always matches for instances from fromBundle, since it rejects bundles
        // without the key.
        if (arguments.containsKey("paymentDataModel") != other.arguments.containsKey("paymentDataModel")) {
            return false;
        }
        if (getPaymentDataModel() != null ? !getPaymentDataModel().equals(other.getPaymentDataModel()) : other.getPaymentDataModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a model with hash h, the result is 31 + h.
        result = 31 * result + (getPaymentDataModel() != null ? getPaymentDataModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentConfirmDetailsFragmentArgs{paymentDataModel=" + getPaymentDataModel() + "}";
    }
}
