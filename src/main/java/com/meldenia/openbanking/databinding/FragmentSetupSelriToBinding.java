package com.meldenia.openbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_setup_selri_to. */
public final class FragmentSetupSelriToBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView titleText;
    public final CoopAccountDetailsText accountText;
    public final CoopTextView messageText;
    public final CoopTextView detailText1;
    public final CoopTextView detailText2;
    public final CoopTextView detailText3;
    public final CoopTextView footerText;
    public final CoopButton firstButton;
    public final CoopButton secondButton;

    private FragmentSetupSelriToBinding(ScrollView rootView, CoopTextView titleText,
            CoopAccountDetailsText accountText, CoopTextView messageText, CoopTextView detailText1,
            CoopTextView detailText2, CoopTextView detailText3, CoopTextView footerText,
            CoopButton firstButton, CoopButton secondButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.accountText = accountText;
        this.messageText = messageText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.footerText = footerText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentSetupSelriToBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSetupSelriToBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setup_selri_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSetupSelriToBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.accountText;
            CoopAccountDetailsText accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.messageText;
            CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.detailText1;
            CoopTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
            if (detailText1 == null) {
                break missingId;
            }

            id = R.id.detailText2;
            CoopTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.detailText3;
            CoopTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
            if (detailText3 == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.firstButton;
            CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new FragmentSetupSelriToBinding((ScrollView) rootView, titleText, accountText,
                    messageText, detailText1, detailText2, detailText3, footerText, firstButton,
                    secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
