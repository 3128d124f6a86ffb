/*
 * Reads and holds the four required arguments of the review-payment screen from a Bundle: a
 * CreateDomesticPaymentResModel, two non-null strings and an AnalyticsPageName. The constructor is
 * private, so fromBundle is the only way to build an instance; it stores each value in a raw
 * HashMap keyed by argument name and throws when a key is absent or a string is null. The getters
 * cast map entries back to their types, and equals, hashCode and toString all work over the same
 * four values in a fixed order.
 */
package app.review.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel;

import java.io.Serializable;
import java.util.HashMap;

public class ReviewPaymentDetailsFragmentArgs {

    /**
     * Raw map from argument name to value, filled only by fromBundle, so any instance that is
     * built holds exactly the four keys.
     */
    private final HashMap values = new HashMap();

    private ReviewPaymentDetailsFragmentArgs() {

    }

    public static ReviewPaymentDetailsFragmentArgs fromBundle(final Bundle bundle) {
        final ReviewPaymentDetailsFragmentArgs __result = new ReviewPaymentDetailsFragmentArgs();
        // The class loader must be set before get so that parcelable or serializable values can be
        // unmarshalled into app classes.
        bundle.setClassLoader(ReviewPaymentDetailsFragmentArgs.class.getClassLoader());
        // Each argument is required, and the checks run in the order shown, so the first absent
        // key decides the IllegalArgumentException message.
        if (bundle.containsKey("createPaymentResponse")) {
            // Tests the declared class, not the stored value: it throws only if the model type
            // implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(CreateDomesticPaymentResModel.class) && !Serializable.class.isAssignableFrom(CreateDomesticPaymentResModel.class)) {
                throw new UnsupportedOperationException(CreateDomesticPaymentResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key with a stored null passes through as null here, unlike the two string
            // arguments, which reject null.
            final CreateDomesticPaymentResModel createPaymentResponse = (CreateDomesticPaymentResModel) bundle.get("createPaymentResponse");
            __result.values.put("createPaymentResponse", createPaymentResponse);
        } else {
            throw new IllegalArgumentException("Required argument \"createPaymentResponse\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("decodedAmount")) {
            final String decodedAmount;
            // getString gives null for a stored null, and the check below turns that into
            // IllegalArgumentException.
            decodedAmount = bundle.getString("decodedAmount");
            if (decodedAmount == null) {
                throw new IllegalArgumentException("Argument \"decodedAmount\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("decodedAmount", decodedAmount);
        } else {
            throw new IllegalArgumentException("Required argument \"decodedAmount\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("decodedAccountNumber")) {
            final String decodedAccountNumber;
            decodedAccountNumber = bundle.getString("decodedAccountNumber");
            if (decodedAccountNumber == null) {
                throw new IllegalArgumentException("Argument \"decodedAccountNumber\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("decodedAccountNumber", decodedAccountNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"decodedAccountNumber\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previousPageName")) {
            if (!Parcelable.class.isAssignableFrom(AnalyticsPageName.class) && !Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Like createPaymentResponse, a null stored under a present key is kept as null.
            final AnalyticsPageName previousPageName = (AnalyticsPageName) bundle.get("previousPageName");
            __result.values.put("previousPageName", previousPageName);
        } else {
            throw new IllegalArgumentException("Required argument \"previousPageName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public CreateDomesticPaymentResModel getCreatePaymentResponse() {
        // Unchecked cast of the map entry; the result can be null, because fromBundle accepts a
        // null model.
        return (CreateDomesticPaymentResModel) values.get("createPaymentResponse");
    }

    @SuppressWarnings("unchecked")
    public String getDecodedAccountNumber() {
        // Never null for an instance built by fromBundle, which rejects a null string.
        return (String) values.get("decodedAccountNumber");
    }

    @SuppressWarnings("unchecked")
    public String getDecodedAmount() {
        return (String) values.get("decodedAmount");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
        return (AnalyticsPageName) values.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final ReviewPaymentDetailsFragmentArgs that = (ReviewPaymentDetailsFragmentArgs) object;
        // For each argument, key presence is compared first and the values second; instances from
        // fromBundle always have all four keys, so only the value checks can differ.
        if (values.containsKey("createPaymentResponse") != that.values.containsKey("createPaymentResponse")) {
            return false;
        }
        // A null model equals only a null model; otherwise the model's own equals decides.
        if (getCreatePaymentResponse() != null ? !getCreatePaymentResponse().equals(that.getCreatePaymentResponse()) : that.getCreatePaymentResponse() != null) {
            return false;
        }
        if (values.containsKey("decodedAmount") != that.values.containsKey("decodedAmount")) {
            return false;
        }
        if (getDecodedAmount() != null ? !getDecodedAmount().equals(that.getDecodedAmount()) : that.getDecodedAmount() != null) {
            return false;
        }
        if (values.containsKey("decodedAccountNumber") != that.values.containsKey("decodedAccountNumber")) {
            return false;
        }
        if (getDecodedAccountNumber() != null ? !getDecodedAccountNumber().equals(that.getDecodedAccountNumber()) : that.getDecodedAccountNumber() != null) {
            return false;
        }
        if (values.containsKey("previousPageName") != that.values.containsKey("previousPageName")) {
            return false;
        }
        if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses a 31-based polynomial over the four values in equals' order, with null counting as
        // 0; for example, all four null gives 31^4 = 923521.
        int result = 1;
        result = 31 * result + (getCreatePaymentResponse() != null ? getCreatePaymentResponse().hashCode() : 0);
        result = 31 * result + (getDecodedAmount() != null ? getDecodedAmount().hashCode() : 0);
        result = 31 * result + (getDecodedAccountNumber() != null ? getDecodedAccountNumber().hashCode() : 0);
        result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the four values in a fixed order, each through its own toString; string
        // concatenation prints a null as null.
        return "ReviewPaymentDetailsFragmentArgs{"
                + "createPaymentResponse=" + getCreatePaymentResponse()
                + ", decodedAmount=" + getDecodedAmount()
                + ", decodedAccountNumber=" + getDecodedAccountNumber()
                + ", previousPageName=" + getPreviousPageName()
                + "}";
    }
}
