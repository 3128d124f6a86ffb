package com.meldenia.coopauthentication.databinding;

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

/** Binds the views of layout fragment_input_verification_code. */
public final class FragmentInputVerificationCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView scrollContent;
    public final CoopErrorBox errorBox;
    public final CoopTextView titleText;
    public final CoopTextView labelText;
    public final CoopInputContainerWithOutline inputOutline;
    public final CoopTextView footerText;
    public final CoopTextButton resendCodeLinkTextView;
    public final CoopButton submitButton;
    public final CoopButton actionButton;

    private FragmentInputVerificationCodeBinding(LinearLayout rootView, ScrollView scrollContent,
            CoopErrorBox errorBox, CoopTextView titleText, CoopTextView labelText,
            CoopInputContainerWithOutline inputOutline, CoopTextView footerText,
            CoopTextButton resendCodeLinkTextView, CoopButton submitButton,
            CoopButton actionButton) {
        this.rootView = rootView;
        this.scrollContent = scrollContent;
        this.errorBox = errorBox;
        this.titleText = titleText;
        this.labelText = labelText;
        this.inputOutline = inputOutline;
        this.footerText = footerText;
        this.resendCodeLinkTextView = resendCodeLinkTextView;
        this.submitButton = submitButton;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInputVerificationCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInputVerificationCodeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_input_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInputVerificationCodeBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.scrollContent;
            ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.errorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.labelText;
            CoopTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.inputOutline;
            CoopInputContainerWithOutline inputOutline = ViewBindings.findChildViewById(rootView, id);
            if (inputOutline == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.resendCodeLinkTextView;
            CoopTextButton resendCodeLinkTextView = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeLinkTextView == null) {
                break missingId;
            }

            id = R.id.submitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentInputVerificationCodeBinding((LinearLayout) rootView, scrollContent,
                    errorBox, titleText, labelText, inputOutline, footerText,
                    resendCodeLinkTextView, submitButton, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
