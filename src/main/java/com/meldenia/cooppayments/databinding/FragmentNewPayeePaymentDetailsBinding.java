package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_new_payee_payment_details. */
public final class FragmentNewPayeePaymentDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView scrollView;
    public final CoopErrorBox errorInfoBox;
    public final CoopPaymentDetailsView fromAccountDetails;
    public final CoopPaymentDetailsView toPayeeDetails;
    public final CoopInputContainerWithOutline amountInputContainer;
    public final CoopInputContainerWithOutline paymentDateInputContainer;
    public final CoopTextButton paymentLimitsButton;
    public final CoopButton continueButton;

    private FragmentNewPayeePaymentDetailsBinding(LinearLayout rootView, ScrollView scrollView,
            CoopErrorBox errorInfoBox, CoopPaymentDetailsView fromAccountDetails,
            CoopPaymentDetailsView toPayeeDetails,
            CoopInputContainerWithOutline amountInputContainer,
            CoopInputContainerWithOutline paymentDateInputContainer,
            CoopTextButton paymentLimitsButton, CoopButton continueButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.errorInfoBox = errorInfoBox;
        this.fromAccountDetails = fromAccountDetails;
        this.toPayeeDetails = toPayeeDetails;
        this.amountInputContainer = amountInputContainer;
        this.paymentDateInputContainer = paymentDateInputContainer;
        this.paymentLimitsButton = paymentLimitsButton;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNewPayeePaymentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewPayeePaymentDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_payee_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewPayeePaymentDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.errorInfoBox;
            CoopErrorBox errorInfoBox = ViewBindings.findChildViewById(rootView, id);
            if (errorInfoBox == null) {
                break missingId;
            }

            id = R.id.fromAccountDetails;
            CoopPaymentDetailsView fromAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (fromAccountDetails == null) {
                break missingId;
            }

            id = R.id.toPayeeDetails;
            CoopPaymentDetailsView toPayeeDetails = ViewBindings.findChildViewById(rootView, id);
            if (toPayeeDetails == null) {
                break missingId;
            }

            id = R.id.amountInputContainer;
            CoopInputContainerWithOutline amountInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (amountInputContainer == null) {
                break missingId;
            }

            id = R.id.paymentDateInputContainer;
            CoopInputContainerWithOutline paymentDateInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateInputContainer == null) {
                break missingId;
            }

            id = R.id.paymentLimitsButton;
            CoopTextButton paymentLimitsButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentLimitsButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            CoopButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            return new FragmentNewPayeePaymentDetailsBinding((LinearLayout) rootView, scrollView,
                    errorInfoBox, fromAccountDetails, toPayeeDetails, amountInputContainer,
                    paymentDateInputContainer, paymentLimitsButton, continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
