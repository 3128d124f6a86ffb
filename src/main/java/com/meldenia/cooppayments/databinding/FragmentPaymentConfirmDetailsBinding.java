package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_payment_confirm_details. */
public final class FragmentPaymentConfirmDetailsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopPaymentDetailsView fromAccountView;
    public final CoopPaymentDetailsView toAccountView;
    public final CoopPaymentDetailsView amountView;
    public final CoopPaymentDetailsView referenceView;
    public final CoopPaymentDetailsView paymentDateView;
    public final CoopInfoBox infoBox;
    public final CoopButton confirmButton;

    private FragmentPaymentConfirmDetailsBinding(ScrollView rootView,
            CoopPaymentDetailsView fromAccountView, CoopPaymentDetailsView toAccountView,
            CoopPaymentDetailsView amountView, CoopPaymentDetailsView referenceView,
            CoopPaymentDetailsView paymentDateView, CoopInfoBox infoBox, CoopButton confirmButton) {
        this.rootView = rootView;
        this.fromAccountView = fromAccountView;
        this.toAccountView = toAccountView;
        this.amountView = amountView;
        this.referenceView = referenceView;
        this.paymentDateView = paymentDateView;
        this.infoBox = infoBox;
        this.confirmButton = confirmButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentPaymentConfirmDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentConfirmDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_confirm_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentConfirmDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fromAccountView;
            CoopPaymentDetailsView fromAccountView = ViewBindings.findChildViewById(rootView, id);
            if (fromAccountView == null) {
                break missingId;
            }

            id = R.id.toAccountView;
            CoopPaymentDetailsView toAccountView = ViewBindings.findChildViewById(rootView, id);
            if (toAccountView == null) {
                break missingId;
            }

            id = R.id.amountView;
            CoopPaymentDetailsView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.referenceView;
            CoopPaymentDetailsView referenceView = ViewBindings.findChildViewById(rootView, id);
            if (referenceView == null) {
                break missingId;
            }

            id = R.id.paymentDateView;
            CoopPaymentDetailsView paymentDateView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateView == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            CoopButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new FragmentPaymentConfirmDetailsBinding((ScrollView) rootView, fromAccountView,
                    toAccountView, amountView, referenceView, paymentDateView, infoBox,
                    confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
