/*
 * Reads the arguments for a scheduled-payment details screen out of a Bundle into a holder with no
 * setters. fromBundle is the only way to build one. It requires both the scheduledPaymentsModel
 * and previousPageName keys, rejects a null payment model, and stores both values in a private map
 * under the same key names. The getters read from that map, and equals, hashCode and toString are
 * built from those two values.
 */
package app.payment.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel;

import java.io.Serializable;
import java.util.HashMap;

public class ScheduledPaymentDetailsFragmentArgs {

    /**
     * Raw map keyed by the bundle key names; it is written only inside fromBundle, so its contents
     * never change afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ScheduledPaymentDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ScheduledPaymentDetailsFragmentArgs fromBundle(Bundle bundle) {
        ScheduledPaymentDetailsFragmentArgs __result =
                new ScheduledPaymentDetailsFragmentArgs();
        // Lets the Bundle unparcel the app's own model classes; without it, reading a Parcelable
        // of an app type can fail to find the class.
        bundle.setClassLoader(ScheduledPaymentDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduledPaymentsModel")) {
            // Depends only on the model class, so this check has the same outcome on every call.
            if (Parcelable.class.isAssignableFrom(ScheduledPaymentsModel.class)
                    || Serializable.class.isAssignableFrom(ScheduledPaymentsModel.class)) {
                ScheduledPaymentsModel scheduledPaymentsModel =
                        (ScheduledPaymentsModel) bundle.get("scheduledPaymentsModel");
                // Null is rejected here, which is what lets getScheduledPaymentsModel be marked
                // NonNull.
                if (scheduledPaymentsModel == null) {
                    throw new IllegalArgumentException(
                            "Argument \"scheduledPaymentsModel\" is marked as non-null but was"
                                    + " passed a null value.");
                }
                __result.arguments.put("scheduledPaymentsModel",
                        scheduledPaymentsModel);
            } else {
                throw new UnsupportedOperationException(
                        ScheduledPaymentsModel.class.getName() + " must implement Parcelable or"
                                + " Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"scheduledPaymentsModel\" is missing and does not have an"
                            + " android:defaultValue");
        }
        // Unlike the payment model, a present key holding null is accepted here.
        if (bundle.containsKey("previousPageName")) {
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class)
                    || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                // The cast throws ClassCastException if the key holds a value of another type.
                AnalyticsPageName previousPageName = (AnalyticsPageName) bundle.get(
                        "previousPageName");
                __result.arguments.put("previousPageName", previousPageName);
            } else {
                throw new UnsupportedOperationException(
                        AnalyticsPageName.class.getName() + " must implement Parcelable or"
                                + " Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"previousPageName\" is missing and does not have an"
                            + " android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
        // May return null, since fromBundle accepts a null page name.
        return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScheduledPaymentsModel getScheduledPaymentsModel() {
        return (ScheduledPaymentsModel) arguments.get("scheduledPaymentsModel");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScheduledPaymentDetailsFragmentArgs that = (ScheduledPaymentDetailsFragmentArgs) object;
        // Key presence is compared before values, because a missing key and a key stored with null
        // both read back as null.
        if (arguments.containsKey("scheduledPaymentsModel")
                != that.arguments.containsKey("scheduledPaymentsModel")) {
            return false;
        }
        if (getScheduledPaymentsModel() != null
                ? !getScheduledPaymentsModel().equals(that.getScheduledPaymentsModel())
                : that.getScheduledPaymentsModel() != null) {
            return false;
        }
        if (arguments.containsKey("previousPageName")
                != that.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() != null
                ? !getPreviousPageName().equals(that.getPreviousPageName())
                : that.getPreviousPageName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same two values that equals compares; with both
        // null it gives 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getScheduledPaymentsModel() != null ? getScheduledPaymentsModel().hashCode() : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScheduledPaymentDetailsFragmentArgs{"
                + "scheduledPaymentsModel=" + getScheduledPaymentsModel()
                + ", previousPageName=" + getPreviousPageName()
                + "}";
    }
}
