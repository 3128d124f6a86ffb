package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_mite_tra_update_details. */
public final class FragmentMiteTraUpdateDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView scrollView;
    public final CoopErrorBox errorBox;
    public final CoopTextView descriptionView;
    public final CoopTextView firstLabel;
    public final CoopTextView nameView;
    public final CoopTextButton howToUpdateNameTextView;
    public final CoopTextView secondLabel;
    public final CoopTextView emailView;
    public final CoopInputContainerWithOutline inputOutline;
    public final CoopTextView footerView;
    public final CoopButton actionButton;

    private FragmentMiteTraUpdateDetailsBinding(LinearLayout rootView, ScrollView scrollView,
            CoopErrorBox errorBox, CoopTextView descriptionView, CoopTextView firstLabel,
            CoopTextView nameView, CoopTextButton howToUpdateNameTextView, CoopTextView secondLabel,
            CoopTextView emailView, CoopInputContainerWithOutline inputOutline,
            CoopTextView footerView, CoopButton actionButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.errorBox = errorBox;
        this.descriptionView = descriptionView;
        this.firstLabel = firstLabel;
        this.nameView = nameView;
        this.howToUpdateNameTextView = howToUpdateNameTextView;
        this.secondLabel = secondLabel;
        this.emailView = emailView;
        this.inputOutline = inputOutline;
        this.footerView = footerView;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMiteTraUpdateDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMiteTraUpdateDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mite_tra_update_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMiteTraUpdateDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.errorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            CoopTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            CoopTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.nameView;
            CoopTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.howToUpdateNameTextView;
            CoopTextButton howToUpdateNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (howToUpdateNameTextView == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            CoopTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.emailView;
            CoopTextView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.inputOutline;
            CoopInputContainerWithOutline inputOutline = ViewBindings.findChildViewById(rootView, id);
            if (inputOutline == null) {
                break missingId;
            }

            id = R.id.footerView;
            CoopTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentMiteTraUpdateDetailsBinding((LinearLayout) rootView, scrollView,
                    errorBox, descriptionView, firstLabel, nameView, howToUpdateNameTextView,
                    secondLabel, emailView, inputOutline, footerView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
