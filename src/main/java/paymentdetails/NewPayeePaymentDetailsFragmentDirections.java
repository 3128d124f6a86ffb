package paymentdetails;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.quavetro.ResourceIds;

/**
 * Directions out of the new payee's payment details screen: on to the scam-warning questions.
 */
public class NewPayeePaymentDetailsFragmentDirections {
    public static NavDirections toWarningReason() {
        return new ActionOnlyNavDirections(ResourceIds.toWarningReasonAction);
    }
}
