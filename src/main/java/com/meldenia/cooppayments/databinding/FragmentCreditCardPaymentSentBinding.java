package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_credit_card_payment_sent. */
public final class FragmentCreditCardPaymentSentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView receiptImage;
    public final CoopTextView titleText;
    public final CoopPaymentDetailsView firstDetails;
    public final CoopPaymentDetailsView secondDetails;
    public final CoopPaymentDetailsView thirdDetails;
    public final CoopInfoBox infoBox;
    public final CoopButton actionButton;

    private FragmentCreditCardPaymentSentBinding(ScrollView rootView, ImageView receiptImage,
            CoopTextView titleText, CoopPaymentDetailsView firstDetails,
            CoopPaymentDetailsView secondDetails, CoopPaymentDetailsView thirdDetails,
            CoopInfoBox infoBox, CoopButton actionButton) {
        this.rootView = rootView;
        this.receiptImage = receiptImage;
        this.titleText = titleText;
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

    public static FragmentCreditCardPaymentSentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreditCardPaymentSentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_credit_card_payment_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreditCardPaymentSentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.receiptImage;
            ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
            if (receiptImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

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

            return new FragmentCreditCardPaymentSentBinding((ScrollView) rootView, receiptImage,
                    titleText, firstDetails, secondDetails, thirdDetails, infoBox, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
