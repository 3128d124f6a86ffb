package paymentdetails;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Navigation arguments of the credit card payment details screen: whether it opened from the card's own account view
 * ("isMakePayment", the card is the one to pay) and the error the confirm screen sent back ("paymentError").
 */
public class CreditCardPaymentDetailsArgs {
    private final boolean isMakePayment;
    private final String paymentError;

    private CreditCardPaymentDetailsArgs(boolean isMakePayment, String paymentError) {
        this.isMakePayment = isMakePayment;
        this.paymentError = paymentError;
    }

    @NonNull
    public static CreditCardPaymentDetailsArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(CreditCardPaymentDetailsArgs.class.getClassLoader());
        String paymentError = bundle.getString("paymentError");
        return new CreditCardPaymentDetailsArgs(bundle.getBoolean("isMakePayment", false), paymentError == null ? "" : paymentError);
    }

    public boolean isPaymentToFlow() {
        return isMakePayment;
    }

    @NonNull
    public String getCallerRef() {
        return paymentError;
    }
}
