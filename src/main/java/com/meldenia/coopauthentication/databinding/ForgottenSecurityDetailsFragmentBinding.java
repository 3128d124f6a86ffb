package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout forgotten_security_details_fragment. */
public final class ForgottenSecurityDetailsFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView howToResetLabelText;
    public final CoopTextView howToResetContentText;
    public final CoopButton resetSecurityCodeButton;
    public final CoopTextView verifyAccountByCallingUsText;
    public final CoopTextView callingDetailsText;
    public final CoopButton callUsButton;
    public final CoopTextButton cydaVoLink;

    private ForgottenSecurityDetailsFragmentBinding(ScrollView rootView,
            CoopTextView howToResetLabelText, CoopTextView howToResetContentText,
            CoopButton resetSecurityCodeButton, CoopTextView verifyAccountByCallingUsText,
            CoopTextView callingDetailsText, CoopButton callUsButton, CoopTextButton cydaVoLink) {
        this.rootView = rootView;
        this.howToResetLabelText = howToResetLabelText;
        this.howToResetContentText = howToResetContentText;
        this.resetSecurityCodeButton = resetSecurityCodeButton;
        this.verifyAccountByCallingUsText = verifyAccountByCallingUsText;
        this.callingDetailsText = callingDetailsText;
        this.callUsButton = callUsButton;
        this.cydaVoLink = cydaVoLink;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ForgottenSecurityDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgottenSecurityDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forgotten_security_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgottenSecurityDetailsFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.howToResetLabelText;
            CoopTextView howToResetLabelText = ViewBindings.findChildViewById(rootView, id);
            if (howToResetLabelText == null) {
                break missingId;
            }

            id = R.id.howToResetContentText;
            CoopTextView howToResetContentText = ViewBindings.findChildViewById(rootView, id);
            if (howToResetContentText == null) {
                break missingId;
            }

            id = R.id.resetSecurityCodeButton;
            CoopButton resetSecurityCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (resetSecurityCodeButton == null) {
                break missingId;
            }

            id = R.id.verifyAccountByCallingUsText;
            CoopTextView verifyAccountByCallingUsText = ViewBindings.findChildViewById(rootView, id);
            if (verifyAccountByCallingUsText == null) {
                break missingId;
            }

            id = R.id.callingDetailsText;
            CoopTextView callingDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (callingDetailsText == null) {
                break missingId;
            }

            id = R.id.callUsButton;
            CoopButton callUsButton = ViewBindings.findChildViewById(rootView, id);
            if (callUsButton == null) {
                break missingId;
            }

            id = R.id.cydaVoLink;
            CoopTextButton cydaVoLink = ViewBindings.findChildViewById(rootView, id);
            if (cydaVoLink == null) {
                break missingId;
            }

            return new ForgottenSecurityDetailsFragmentBinding((ScrollView) rootView,
                    howToResetLabelText, howToResetContentText, resetSecurityCodeButton,
                    verifyAccountByCallingUsText, callingDetailsText, callUsButton, cydaVoLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
