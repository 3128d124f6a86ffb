/*
 * Reads two navigation arguments, accountTransactionModelHandler and previousPageName, from a
 * Bundle into a name-keyed map that the getters cast back from. fromBundle is the only way to
 * build one. It checks the handler first and then the page name, throwing IllegalArgumentException
 * on the first missing key, so every instance it returns holds both entries. equals, hashCode and
 * toString read both values through the getters.
 */
package app.transactiondetail;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.handlers.AccountTransactionModelHandler;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionDetailsFragmentArgs {
    private final HashMap values = new HashMap();

    private TransactionDetailsFragmentArgs() {
    }

    public static TransactionDetailsFragmentArgs fromBundle(Bundle bundle) {
        TransactionDetailsFragmentArgs result = new TransactionDetailsFragmentArgs();
        // Set before bundle.get so the handler and the page name can be unmarshalled with this
        // class's loader.
        bundle.setClassLoader(TransactionDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("accountTransactionModelHandler")) {
            AccountTransactionModelHandler handler;
            // Runtime check: a type that is neither Parcelable nor Serializable makes fromBundle
            // throw UnsupportedOperationException instead of casting.
            if (Parcelable.class.isAssignableFrom(AccountTransactionModelHandler.class) || Serializable.class.isAssignableFrom(AccountTransactionModelHandler.class)) {
                handler = (AccountTransactionModelHandler)bundle.get("accountTransactionModelHandler");
            } else {
                throw new UnsupportedOperationException(AccountTransactionModelHandler.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // The handler must be non-null, so a present key holding null throws. previousPageName
            // below has no such check.
            if (handler == null) {
                throw new IllegalArgumentException("Argument \"accountTransactionModelHandler\" is marked as non-null but was passed a null value.");
            } else {
                // The handler is stored before previousPageName is read. If a later check throws,
                // result is discarded, so callers never see a half-filled instance.
                result.values.put("accountTransactionModelHandler", handler);
                if (bundle.containsKey("previousPageName")) {
                    AnalyticsPageName previousPageName;
                    if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                        previousPageName = (AnalyticsPageName)bundle.get("previousPageName");
                    } else {
                        throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // previousPageName is stored as null when its key is present with a null
                    // value.
                    result.values.put("previousPageName", previousPageName);
                    return result;
                } else {
                    throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"accountTransactionModelHandler\" is missing and does not have an android:defaultValue");
        }
    }

    public AccountTransactionModelHandler getAccountTransactionModelHandler() {
        return (AccountTransactionModelHandler)this.values.get("accountTransactionModelHandler");
    }

    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName)this.values.get("previousPageName");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            TransactionDetailsFragmentArgs that = (TransactionDetailsFragmentArgs)other;
            // Both sides must agree on whether each key is present before the values are compared,
            // and a null value equals only null.
            if (this.values.containsKey("accountTransactionModelHandler") != that.values.containsKey("accountTransactionModelHandler")) {
                return false;
            } else if (this.getAccountTransactionModelHandler() != null) {
                if (!this.getAccountTransactionModelHandler().equals(that.getAccountTransactionModelHandler())) {
                    return false;
                }
            } else if (that.getAccountTransactionModelHandler() != null) {
                return false;
            }

            // Reached only when the handlers matched, so the page name comparison decides the
            // final result.
            if (this.values.containsKey("previousPageName") != that.values.containsKey("previousPageName")) {
                return false;
            } else {
                if (this.getPreviousPageName() != null) {
                    return this.getPreviousPageName().equals(that.getPreviousPageName());
                } else {
                    return that.getPreviousPageName() == null;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int pageNameHash = 0;
        int handlerHash = this.getAccountTransactionModelHandler() != null ? this.getAccountTransactionModelHandler().hashCode() : 0;
        // The hash is (h + 31) * 31 + p, with h and p the hashes of the handler and the page name,
        // or 0 when null. With both null this gives 31 * 31 = 961.
        int partial = (handlerHash + 31) * 31;
        if (this.getPreviousPageName() != null) {
            pageNameHash = this.getPreviousPageName().hashCode();
        }

        return partial + pageNameHash;
    }

    @Override
    public String toString() {
        return "TransactionDetailsFragmentArgs{accountTransactionModelHandler=" + this.getAccountTransactionModelHandler() + ", previousPageName=" + this.getPreviousPageName() + "}";
    }

}
