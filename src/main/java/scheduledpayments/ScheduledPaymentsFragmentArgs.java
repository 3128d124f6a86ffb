/*
 * Parses the arguments of the scheduled payments screen, a list of payment models and the previous
 * page name, from a Bundle into a private map with typed getters. fromBundle is the only way to
 * build an instance, and it stores both keys or throws, so every instance holds both. Equality,
 * hashing and toString use the two stored values.
 */
package scheduledpayments;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class ScheduledPaymentsFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ScheduledPaymentsFragmentArgs() {}

    @SuppressWarnings("unchecked")
    public static ScheduledPaymentsFragmentArgs fromBundle(Bundle bundle) {
        ScheduledPaymentsFragmentArgs __result = new ScheduledPaymentsFragmentArgs();
        // Sets the class loader first so the parcelable models and the page name can be
        // unmarshalled by the reads below.
        bundle.setClassLoader(ScheduledPaymentsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduledPaymentsList")) {
            ScheduledPaymentsModel[] scheduledPaymentsList;
            // The bundle yields a Parcelable array, so its elements are copied into a typed
            // ScheduledPaymentsModel array; System.arraycopy throws ArrayStoreException if any
            // element has another type.
            Object[] __array = (Object[]) bundle.getParcelableArray("scheduledPaymentsList");
            if (__array != null) {
                scheduledPaymentsList = new ScheduledPaymentsModel[__array.length];
                System.arraycopy(__array, 0, scheduledPaymentsList, 0, __array.length);
            } else {
                scheduledPaymentsList = null;
            }
            // Only a null array is rejected; an empty array of length 0 is stored as a valid list.
            if (scheduledPaymentsList == null) {
                throw new IllegalArgumentException("Argument \"scheduledPaymentsList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("scheduledPaymentsList", scheduledPaymentsList);
        } else {
            throw new IllegalArgumentException("Required argument \"scheduledPaymentsList\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previousPageName")) {
            AnalyticsPageName previousPageName;
            // Depends only on the AnalyticsPageName type, not on the bundle, so it passes or
            // throws the same way every time.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                // A null page name is accepted here, unlike a null list.
                previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
            } else {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    public ScheduledPaymentsModel[] getScheduledPaymentsList() {
        return (ScheduledPaymentsModel[]) arguments.get("scheduledPaymentsList");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScheduledPaymentsFragmentArgs that = (ScheduledPaymentsFragmentArgs) object;
        if (arguments.containsKey("scheduledPaymentsList") != that.arguments.containsKey("scheduledPaymentsList")) {
            return false;
        }
        if (getScheduledPaymentsList() != null ? !getScheduledPaymentsList().equals(that.getScheduledPaymentsList()) : that.getScheduledPaymentsList() != null) {
            return false;
        }
        if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode mixes in each element's hash; an empty list hashes to 1, so with a null
        // page name the result is 31 * (31 * 1 + 1) + 0 = 992.
        result = 31 * result + (Arrays.hashCode(getScheduledPaymentsList()));
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScheduledPaymentsFragmentArgs{" +
                "scheduledPaymentsList=" + getScheduledPaymentsList() +
                ", previousPageName=" + getPreviousPageName() +
                "}";
    }
}
