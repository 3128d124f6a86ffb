package paymentcancel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.meldenia.mainapp.R;

/** Navigation from the cancel-payment reasons to the call-us screen. */
public class CancelPaymentFragmentDirections {
    private CancelPaymentFragmentDirections() {
    }

    public static NavDirections actionCancelPaymentFragmentToCancelPaymentCallUsFragment() {
        return new ActionOnlyNavDirections(R.id.action_cancelPaymentFragment_to_cancelPaymentCallUsFragment);
    }
}
