package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_confirm_your_details. */
public final class FragmentConfirmYourDetailsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView title;
    public final CoopTextView subTitle1;
    public final CoopTextView subTitle2;
    public final CoopTextView subTitle3;
    public final CoopTextView forename;
    public final CoopTextView firstName;
    public final CoopButton primaryButton;
    public final CoopButton secondaryButton;

    private FragmentConfirmYourDetailsBinding(ScrollView rootView, CoopTextView title,
            CoopTextView subTitle1, CoopTextView subTitle2, CoopTextView subTitle3,
            CoopTextView forename, CoopTextView firstName, CoopButton primaryButton,
            CoopButton secondaryButton) {
        this.rootView = rootView;
        this.title = title;
        this.subTitle1 = subTitle1;
        this.subTitle2 = subTitle2;
        this.subTitle3 = subTitle3;
        this.forename = forename;
        this.firstName = firstName;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentConfirmYourDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfirmYourDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_your_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfirmYourDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.title;
            CoopTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subTitle1;
            CoopTextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (subTitle1 == null) {
                break missingId;
            }

            id = R.id.subTitle2;
            CoopTextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (subTitle2 == null) {
                break missingId;
            }

            id = R.id.subTitle3;
            CoopTextView subTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (subTitle3 == null) {
                break missingId;
            }

            id = R.id.forename;
            CoopTextView forename = ViewBindings.findChildViewById(rootView, id);
            if (forename == null) {
                break missingId;
            }

            id = R.id.firstName;
            CoopTextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new FragmentConfirmYourDetailsBinding((ScrollView) rootView, title, subTitle1,
                    subTitle2, subTitle3, forename, firstName, primaryButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
