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

/** Binds the views of layout review_payment_details_fragment. */
public final class ReviewPaymentDetailsFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopPaymentDetailsView topDetails;
    public final CoopPaymentDetailsView leftDetails;
    public final CoopPaymentDetailsView middleDetails;
    public final CoopPaymentDetailsView rightDetails;
    public final CoopInfoBox infoBox;
    public final CoopButton actionButton;

    private ReviewPaymentDetailsFragmentBinding(ScrollView rootView,
            CoopPaymentDetailsView topDetails, CoopPaymentDetailsView leftDetails,
            CoopPaymentDetailsView middleDetails, CoopPaymentDetailsView rightDetails,
            CoopInfoBox infoBox, CoopButton actionButton) {
        this.rootView = rootView;
        this.topDetails = topDetails;
        this.leftDetails = leftDetails;
        this.middleDetails = middleDetails;
        this.rightDetails = rightDetails;
        this.infoBox = infoBox;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ReviewPaymentDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReviewPaymentDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.review_payment_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewPaymentDetailsFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.topDetails;
            CoopPaymentDetailsView topDetails = ViewBindings.findChildViewById(rootView, id);
            if (topDetails == null) {
                break missingId;
            }

            id = R.id.leftDetails;
            CoopPaymentDetailsView leftDetails = ViewBindings.findChildViewById(rootView, id);
            if (leftDetails == null) {
                break missingId;
            }

            id = R.id.middleDetails;
            CoopPaymentDetailsView middleDetails = ViewBindings.findChildViewById(rootView, id);
            if (middleDetails == null) {
                break missingId;
            }

            id = R.id.rightDetails;
            CoopPaymentDetailsView rightDetails = ViewBindings.findChildViewById(rootView, id);
            if (rightDetails == null) {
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

            return new ReviewPaymentDetailsFragmentBinding((ScrollView) rootView, topDetails,
                    leftDetails, middleDetails, rightDetails, infoBox, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
