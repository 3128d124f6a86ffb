package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout account_detail_row. */
public final class AccountDetailRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView label;
    public final CoopTextView value;
    public final CoopTextButton copyButton;

    private AccountDetailRowBinding(LinearLayout rootView, CoopTextView label, CoopTextView value,
            CoopTextButton copyButton) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
        this.copyButton = copyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountDetailRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountDetailRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_detail_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountDetailRowBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.label;
            CoopTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            CoopTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.copyButton;
            CoopTextButton copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            return new AccountDetailRowBinding((LinearLayout) rootView, label, value, copyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
