/*
 * Turns an Android Bundle into a typed pair of arguments, a payment error string and an
 * AnalyticsPageName. Both are kept in one private map under the same keys the Bundle uses.
 * fromBundle is the only way to build an instance, because the constructor is private, and it
 * fills both keys before it returns. The getters, equals, hashCode and toString all read back
 * through that map.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

public class TransferBetweenAccountsArgs {
    private final HashMap values = new HashMap();

    private TransferBetweenAccountsArgs() {
    }

    /**
     * paymentError is optional and falls back to an empty string when its key is absent, but a key
     * that is present with a null value throws. previousPageName must be present, yet a present
     * null passes through, and getPreviousPageName then returns null.
     */
    public static TransferBetweenAccountsArgs fromBundle(Bundle bundle) {
        TransferBetweenAccountsArgs transferBetweenAccountsArgs = new TransferBetweenAccountsArgs();
        // Set first so that Parcelable or Serializable values read below are rebuilt with this
        // class's loader, which can see AnalyticsPageName.
        bundle.setClassLoader(TransferBetweenAccountsArgs.class.getClassLoader());
        if (bundle.containsKey("paymentError")) {
            String string = bundle.getString("paymentError");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"paymentError\" is marked as non-null but was passed a null value.");
            }
            transferBetweenAccountsArgs.values.put("paymentError", string);
        } else {
            transferBetweenAccountsArgs.values.put("paymentError", "");
        }
        if (!bundle.containsKey("previousPageName")) {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        // The check depends only on the AnalyticsPageName type, so it gives the same answer on
        // every call. The cast throws ClassCastException if the stored value is of some other
        // type.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
            transferBetweenAccountsArgs.values.put("previousPageName", (AnalyticsPageName) bundle.get("previousPageName"));
            return transferBetweenAccountsArgs;
        }
        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public String getPaymentError() {
        return (String) this.values.get("paymentError");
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
        TransferBetweenAccountsArgs transferBetweenAccountsArgs = (TransferBetweenAccountsArgs) obj;
        // fromBundle puts both keys into every instance, so these key checks agree for any two
        // instances built by it. The value comparisons decide, and they treat two nulls as equal.
        if (this.values.containsKey("paymentError") != transferBetweenAccountsArgs.values.containsKey("paymentError")) {
            return false;
        }
        if (getPaymentError() == null ? transferBetweenAccountsArgs.getPaymentError() != null : !getPaymentError().equals(transferBetweenAccountsArgs.getPaymentError())) {
            return false;
        }
        if (this.values.containsKey("previousPageName") != transferBetweenAccountsArgs.values.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() == null ? transferBetweenAccountsArgs.getPreviousPageName() != null : !getPreviousPageName().equals(transferBetweenAccountsArgs.getPreviousPageName())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal objects hash alike because the same two fields are used. With h and p as the two
        // hashes the result is 961 + 31h + p, so h = 2 and p = 5 give 1028, and a null previous
        // page counts as 0.
        return (((1 * 31) + (getPaymentError() != null ? getPaymentError().hashCode() : 0)) * 31) + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TransferBetweenAccountsFragmentArgs{paymentError=" + getPaymentError() + ", previousPageName=" + getPreviousPageName() + "}";
    }
}
