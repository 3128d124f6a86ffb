package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout tax_options_section. */
public final class TaxOptionsSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView answerText;
    public final CoopTextButton returnLink;
    public final CoopTextButton cancelLink;

    private TaxOptionsSectionBinding(LinearLayout rootView, CoopTextView answerText,
            CoopTextButton returnLink, CoopTextButton cancelLink) {
        this.rootView = rootView;
        this.answerText = answerText;
        this.returnLink = returnLink;
        this.cancelLink = cancelLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaxOptionsSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaxOptionsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_options_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxOptionsSectionBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.answerText;
            CoopTextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            id = R.id.returnLink;
            CoopTextButton returnLink = ViewBindings.findChildViewById(rootView, id);
            if (returnLink == null) {
                break missingId;
            }

            id = R.id.cancelLink;
            CoopTextButton cancelLink = ViewBindings.findChildViewById(rootView, id);
            if (cancelLink == null) {
                break missingId;
            }

            return new TaxOptionsSectionBinding((LinearLayout) rootView, answerText, returnLink,
                    cancelLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
