package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_payment_sent. */
public final class FragmentPaymentSentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView imageView;
    public final CoopTextView titleText;
    public final LinearLayout bannerLayout;
    public final CoopPaymentDetailsView fromDetails;
    public final CoopPaymentDetailsView toDetails;
    public final CoopPaymentDetailsView amountDetails;
    public final CoopPaymentDetailsView referenceDetails;
    public final CoopPaymentDetailsView paymentDateDetails;
    public final CoopButton button;

    private FragmentPaymentSentBinding(ScrollView rootView, ImageView imageView,
            CoopTextView titleText, LinearLayout bannerLayout, CoopPaymentDetailsView fromDetails,
            CoopPaymentDetailsView toDetails, CoopPaymentDetailsView amountDetails,
            CoopPaymentDetailsView referenceDetails, CoopPaymentDetailsView paymentDateDetails,
            CoopButton button) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bannerLayout = bannerLayout;
        this.fromDetails = fromDetails;
        this.toDetails = toDetails;
        this.amountDetails = amountDetails;
        this.referenceDetails = referenceDetails;
        this.paymentDateDetails = paymentDateDetails;
        this.button = button;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentPaymentSentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentSentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentSentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.fromDetails;
            CoopPaymentDetailsView fromDetails = ViewBindings.findChildViewById(rootView, id);
            if (fromDetails == null) {
                break missingId;
            }

            id = R.id.toDetails;
            CoopPaymentDetailsView toDetails = ViewBindings.findChildViewById(rootView, id);
            if (toDetails == null) {
                break missingId;
            }

            id = R.id.amountDetails;
            CoopPaymentDetailsView amountDetails = ViewBindings.findChildViewById(rootView, id);
            if (amountDetails == null) {
                break missingId;
            }

            id = R.id.referenceDetails;
            CoopPaymentDetailsView referenceDetails = ViewBindings.findChildViewById(rootView, id);
            if (referenceDetails == null) {
                break missingId;
            }

            id = R.id.paymentDateDetails;
            CoopPaymentDetailsView paymentDateDetails = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateDetails == null) {
                break missingId;
            }

            id = R.id.button;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new FragmentPaymentSentBinding((ScrollView) rootView, imageView, titleText,
                    bannerLayout, fromDetails, toDetails, amountDetails, referenceDetails,
                    paymentDateDetails, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
