package com.meldenia.questionkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout section_header. */
public final class SectionHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView sectionTitle;
    public final CoopTextButton sectionButton;
    public final View divider;

    private SectionHeaderBinding(LinearLayout rootView, CoopTextView sectionTitle,
            CoopTextButton sectionButton, View divider) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
        this.sectionButton = sectionButton;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionHeaderBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.sectionTitle;
            CoopTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.sectionButton;
            CoopTextButton sectionButton = ViewBindings.findChildViewById(rootView, id);
            if (sectionButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new SectionHeaderBinding((LinearLayout) rootView, sectionTitle, sectionButton,
                    divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
