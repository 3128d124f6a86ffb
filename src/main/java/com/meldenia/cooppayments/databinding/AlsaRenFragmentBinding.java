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

/** Binds the views of layout alsa_ren_fragment. */
public final class AlsaRenFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopPaymentDetailsView firstDetails;
    public final CoopPaymentDetailsView secondDetails;
    public final CoopPaymentDetailsView fifthDetails;
    public final CoopPaymentDetailsView fourthDetails;
    public final CoopPaymentDetailsView thirdDetails;
    public final CoopInfoBox infoBox;
    public final CoopButton actionButton;

    private AlsaRenFragmentBinding(ScrollView rootView, CoopPaymentDetailsView firstDetails,
            CoopPaymentDetailsView secondDetails, CoopPaymentDetailsView fifthDetails,
            CoopPaymentDetailsView fourthDetails, CoopPaymentDetailsView thirdDetails,
            CoopInfoBox infoBox, CoopButton actionButton) {
        this.rootView = rootView;
        this.firstDetails = firstDetails;
        this.secondDetails = secondDetails;
        this.fifthDetails = fifthDetails;
        this.fourthDetails = fourthDetails;
        this.thirdDetails = thirdDetails;
        this.infoBox = infoBox;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static AlsaRenFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlsaRenFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.alsa_ren_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlsaRenFragmentBinding bind(View rootView) {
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

            id = R.id.fifthDetails;
            CoopPaymentDetailsView fifthDetails = ViewBindings.findChildViewById(rootView, id);
            if (fifthDetails == null) {
                break missingId;
            }

            id = R.id.fourthDetails;
            CoopPaymentDetailsView fourthDetails = ViewBindings.findChildViewById(rootView, id);
            if (fourthDetails == null) {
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

            return new AlsaRenFragmentBinding((ScrollView) rootView, firstDetails, secondDetails,
                    fifthDetails, fourthDetails, thirdDetails, infoBox, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
