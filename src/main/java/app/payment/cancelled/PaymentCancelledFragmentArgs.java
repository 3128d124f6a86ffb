/*
 * Reads three required arguments from a Bundle into a private map and exposes them through typed
 * getters, with value-based equals, hashCode and toString. fromBundle is the only way to create an
 * instance, and it either fills all three keys or throws. Each returned object therefore holds
 * auddisCode, paymentType and previousPageName.
 */
package app.payment.cancelled;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentCancelledFragmentArgs {
    /**
     * Keyed by argument name and written only inside fromBundle, so instances do not change after
     * creation.
     */
    private final HashMap values;

    private PaymentCancelledFragmentArgs() {
        this.values = new HashMap();
    }

    public static PaymentCancelledFragmentArgs fromBundle(Bundle bundle) {
        PaymentCancelledFragmentArgs paymentCancelledFragmentArgs = new PaymentCancelledFragmentArgs();
        // Sets the class loader before any read so the Bundle can restore the AnalyticsPageName
        // value, an app class, when it unparcels.
        bundle.setClassLoader(PaymentCancelledFragmentArgs.class.getClassLoader());
        // Arguments are checked in the order auddisCode, paymentType, previousPageName; the first
        // absent key or null string throws IllegalArgumentException naming that argument.
        if (bundle.containsKey("auddisCode")) {
            String string = bundle.getString("auddisCode");
            if (string != null) {
                paymentCancelledFragmentArgs.values.put("auddisCode", string);
            } else {
                throw new IllegalArgumentException("Argument \"auddisCode\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"auddisCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("paymentType")) {
            String string2 = bundle.getString("paymentType");
            if (string2 != null) {
                paymentCancelledFragmentArgs.values.put("paymentType", string2);
            } else {
                throw new IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previousPageName")) {
            // This checks the class, not the value, so it holds or fails the same way on every
            // call; enums pass because every enum is Serializable.
            if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                // The page name is stored as returned, with no null check, so a key present with a
                // null value yields a null getter result.
                paymentCancelledFragmentArgs.values.put("previousPageName", (AnalyticsPageName) bundle.get("previousPageName"));
                return paymentCancelledFragmentArgs;
            }
            throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
    }

    public String getAuddisCode() {
        return (String) this.values.get("auddisCode");
    }

    public String getPaymentType() {
        return (String) this.values.get("paymentType");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) this.values.get("previousPageName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentCancelledFragmentArgs paymentCancelledFragmentArgs = (PaymentCancelledFragmentArgs) obj;
        // Each argument is compared first by key presence, then by value, with two nulls counted
        // as equal.
        if (this.values.containsKey("auddisCode") != paymentCancelledFragmentArgs.values.containsKey("auddisCode")) {
            return false;
        }
        if (getAuddisCode() == null ? paymentCancelledFragmentArgs.getAuddisCode() != null : !getAuddisCode().equals(paymentCancelledFragmentArgs.getAuddisCode())) {
            return false;
        }
        if (this.values.containsKey("paymentType") != paymentCancelledFragmentArgs.values.containsKey("paymentType")) {
            return false;
        }
        if (getPaymentType() == null ? paymentCancelledFragmentArgs.getPaymentType() != null : !getPaymentType().equals(paymentCancelledFragmentArgs.getPaymentType())) {
            return false;
        }
        if (this.values.containsKey("previousPageName") != paymentCancelledFragmentArgs.values.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() == null ? paymentCancelledFragmentArgs.getPreviousPageName() == null : getPreviousPageName().equals(paymentCancelledFragmentArgs.getPreviousPageName())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((A + 31) * 31 + B) * 31 + C from the three hash codes, using 0 for null and
        // letting int overflow wrap; for example, with all three null the result is 961 * 31 =
        // 29791.
        return (((((getAuddisCode() != null ? getAuddisCode().hashCode() : 0) + 31) * 31) + (getPaymentType() != null ? getPaymentType().hashCode() : 0)) * 31) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentCancelledFragmentArgs{auddisCode=" + getAuddisCode() + ", paymentType=" + getPaymentType() + ", previousPageName=" + getPreviousPageName() + "}";
    }
}
