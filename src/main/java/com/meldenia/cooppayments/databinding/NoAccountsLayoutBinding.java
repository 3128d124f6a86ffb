package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout no_accounts_layout. */
public final class NoAccountsLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView titleText;
    public final CoopTextView descriptionText;
    public final CoopButton productsButton;

    private NoAccountsLayoutBinding(LinearLayout rootView, CoopTextView titleText,
            CoopTextView descriptionText, CoopButton productsButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.productsButton = productsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NoAccountsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoAccountsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_accounts_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoAccountsLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            CoopTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.productsButton;
            CoopButton productsButton = ViewBindings.findChildViewById(rootView, id);
            if (productsButton == null) {
                break missingId;
            }

            return new NoAccountsLayoutBinding((LinearLayout) rootView, titleText, descriptionText,
                    productsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
