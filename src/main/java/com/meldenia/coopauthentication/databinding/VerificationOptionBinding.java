package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout verification_option. */
public final class VerificationOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView optionIcon;
    public final CoopTextView optionTitle;
    public final CoopTextView optionValue;

    private VerificationOptionBinding(LinearLayout rootView, ImageView optionIcon,
            CoopTextView optionTitle, CoopTextView optionValue) {
        this.rootView = rootView;
        this.optionIcon = optionIcon;
        this.optionTitle = optionTitle;
        this.optionValue = optionValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerificationOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerificationOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.verification_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VerificationOptionBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.optionIcon;
            ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionIcon == null) {
                break missingId;
            }

            id = R.id.optionTitle;
            CoopTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionTitle == null) {
                break missingId;
            }

            id = R.id.optionValue;
            CoopTextView optionValue = ViewBindings.findChildViewById(rootView, id);
            if (optionValue == null) {
                break missingId;
            }

            return new VerificationOptionBinding((LinearLayout) rootView, optionIcon, optionTitle,
                    optionValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
