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

/** Binds the views of layout payment_sent_fragment. */
public final class PaymentSentFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView logoImage;
    public final CoopTextView headingText;
    public final LinearLayout bannerBottomLayout;
    public final CoopPaymentDetailsView detailsTop;
    public final CoopPaymentDetailsView detailsMiddle;
    public final CoopPaymentDetailsView detailsBottom;
    public final CoopPaymentDetailsView detailsExtra;
    public final CoopPaymentDetailsView detailsFooter;
    public final CoopButton confirmButton;

    private PaymentSentFragmentBinding(ScrollView rootView, ImageView logoImage,
            CoopTextView headingText, LinearLayout bannerBottomLayout,
            CoopPaymentDetailsView detailsTop, CoopPaymentDetailsView detailsMiddle,
            CoopPaymentDetailsView detailsBottom, CoopPaymentDetailsView detailsExtra,
            CoopPaymentDetailsView detailsFooter, CoopButton confirmButton) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.headingText = headingText;
        this.bannerBottomLayout = bannerBottomLayout;
        this.detailsTop = detailsTop;
        this.detailsMiddle = detailsMiddle;
        this.detailsBottom = detailsBottom;
        this.detailsExtra = detailsExtra;
        this.detailsFooter = detailsFooter;
        this.confirmButton = confirmButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PaymentSentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentSentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_sent_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentSentFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.headingText;
            CoopTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.bannerBottomLayout;
            LinearLayout bannerBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerBottomLayout == null) {
                break missingId;
            }

            id = R.id.detailsTop;
            CoopPaymentDetailsView detailsTop = ViewBindings.findChildViewById(rootView, id);
            if (detailsTop == null) {
                break missingId;
            }

            id = R.id.detailsMiddle;
            CoopPaymentDetailsView detailsMiddle = ViewBindings.findChildViewById(rootView, id);
            if (detailsMiddle == null) {
                break missingId;
            }

            id = R.id.detailsBottom;
            CoopPaymentDetailsView detailsBottom = ViewBindings.findChildViewById(rootView, id);
            if (detailsBottom == null) {
                break missingId;
            }

            id = R.id.detailsExtra;
            CoopPaymentDetailsView detailsExtra = ViewBindings.findChildViewById(rootView, id);
            if (detailsExtra == null) {
                break missingId;
            }

            id = R.id.detailsFooter;
            CoopPaymentDetailsView detailsFooter = ViewBindings.findChildViewById(rootView, id);
            if (detailsFooter == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            CoopButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new PaymentSentFragmentBinding((ScrollView) rootView, logoImage, headingText,
                    bannerBottomLayout, detailsTop, detailsMiddle, detailsBottom, detailsExtra,
                    detailsFooter, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
