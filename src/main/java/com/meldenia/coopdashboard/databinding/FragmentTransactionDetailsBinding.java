package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_transaction_details. */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView iconView;
    public final CoopTextView amountView;
    public final CoopTextView transactionAmountLabel;
    public final View divider;
    public final CoopTextView transactionTypeLabel;
    public final CoopTextView transactionType;
    public final View transactionDivider;
    public final CoopTextView balanceAfterTransactionLabel;
    public final CoopTextView balanceAfterTransaction;
    public final View balanceDivider;
    public final CoopInfoBox infoBox;
    public final CoopTextButton valueView;

    private FragmentTransactionDetailsBinding(ScrollView rootView, ImageView iconView,
            CoopTextView amountView, CoopTextView transactionAmountLabel, View divider,
            CoopTextView transactionTypeLabel, CoopTextView transactionType,
            View transactionDivider, CoopTextView balanceAfterTransactionLabel,
            CoopTextView balanceAfterTransaction, View balanceDivider, CoopInfoBox infoBox,
            CoopTextButton valueView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.amountView = amountView;
        this.transactionAmountLabel = transactionAmountLabel;
        this.divider = divider;
        this.transactionTypeLabel = transactionTypeLabel;
        this.transactionType = transactionType;
        this.transactionDivider = transactionDivider;
        this.balanceAfterTransactionLabel = balanceAfterTransactionLabel;
        this.balanceAfterTransaction = balanceAfterTransaction;
        this.balanceDivider = balanceDivider;
        this.infoBox = infoBox;
        this.valueView = valueView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentTransactionDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransactionDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransactionDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.amountView;
            CoopTextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.transactionAmountLabel;
            CoopTextView transactionAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (transactionAmountLabel == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.transactionTypeLabel;
            CoopTextView transactionTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (transactionTypeLabel == null) {
                break missingId;
            }

            id = R.id.transactionType;
            CoopTextView transactionType = ViewBindings.findChildViewById(rootView, id);
            if (transactionType == null) {
                break missingId;
            }

            id = R.id.transactionDivider;
            View transactionDivider = ViewBindings.findChildViewById(rootView, id);
            if (transactionDivider == null) {
                break missingId;
            }

            id = R.id.balanceAfterTransactionLabel;
            CoopTextView balanceAfterTransactionLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceAfterTransactionLabel == null) {
                break missingId;
            }

            id = R.id.balanceAfterTransaction;
            CoopTextView balanceAfterTransaction = ViewBindings.findChildViewById(rootView, id);
            if (balanceAfterTransaction == null) {
                break missingId;
            }

            id = R.id.balanceDivider;
            View balanceDivider = ViewBindings.findChildViewById(rootView, id);
            if (balanceDivider == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.valueView;
            CoopTextButton valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new FragmentTransactionDetailsBinding((ScrollView) rootView, iconView,
                    amountView, transactionAmountLabel, divider, transactionTypeLabel,
                    transactionType, transactionDivider, balanceAfterTransactionLabel,
                    balanceAfterTransaction, balanceDivider, infoBox, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
