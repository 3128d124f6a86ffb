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

/** Binds the views of layout fragment_credit_card_confirm_payment. */
public final class FragmentCreditCardConfirmPaymentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopPaymentDetailsView firstDetails;
    public final CoopPaymentDetailsView secondDetails;
    public final CoopPaymentDetailsView thirdDetails;
    public final CoopInfoBox infoBox;
    public final CoopButton actionButton;

    private FragmentCreditCardConfirmPaymentBinding(ScrollView rootView,
            CoopPaymentDetailsView firstDetails, CoopPaymentDetailsView secondDetails,
            CoopPaymentDetailsView thirdDetails, CoopInfoBox infoBox, CoopButton actionButton) {
        this.rootView = rootView;
        this.firstDetails = firstDetails;
        this.secondDetails = secondDetails;
        this.thirdDetails = thirdDetails;
        this.infoBox = infoBox;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentCreditCardConfirmPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreditCardConfirmPaymentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_credit_card_confirm_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreditCardConfirmPaymentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.firstDetails;
            CoopPaymentDetailsView firstDetails = ViewBindings.findChildViewById(rootView, id);
            if (firstDetails == null) {
                break missingId;
            }

            id = R.id.secondDetails;
            CoopPaymentDetailsView secondDetails = ViewBindings.findChildViewById(rootView, id);
            if (secondDetails == null) {
                break missingId;
            }

            id = R.id.thirdDetails;
            CoopPaymentDetailsView thirdDetails = ViewBindings.findChildViewById(rootView, id);
            if (thirdDetails == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.actionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentCreditCardConfirmPaymentBinding((ScrollView) rootView, firstDetails,
                    secondDetails, thirdDetails, infoBox, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
