package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_scheduled_payment_details. */
public final class FragmentScheduledPaymentDetailsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView subtitleText;
    public final CoopTextView amountText;
    public final CoopTextView captionText;
    public final RecyclerView itemList;
    public final CoopInfoBox infoBox;
    public final CoopTextView footerText;
    public final CoopButton actionButton;

    private FragmentScheduledPaymentDetailsBinding(ScrollView rootView, CoopTextView subtitleText,
            CoopTextView amountText, CoopTextView captionText, RecyclerView itemList,
            CoopInfoBox infoBox, CoopTextView footerText, CoopButton actionButton) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.captionText = captionText;
        this.itemList = itemList;
        this.infoBox = infoBox;
        this.footerText = footerText;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentScheduledPaymentDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScheduledPaymentDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scheduled_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentScheduledPaymentDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.subtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.amountText;
            CoopTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.captionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentScheduledPaymentDetailsBinding((ScrollView) rootView, subtitleText,
                    amountText, captionText, itemList, infoBox, footerText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
