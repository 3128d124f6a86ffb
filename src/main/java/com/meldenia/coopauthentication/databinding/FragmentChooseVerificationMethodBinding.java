package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_choose_verification_method. */
public final class FragmentChooseVerificationMethodBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView subtitle;
    public final CoopTextView verificationBodyText;
    public final VerificationOptionBinding viewTopOption;
    public final VerificationOptionBinding viewBottomOption;
    public final CoopTextView verifyUsernameOrOtherText;
    public final CoopInfoBox infoBox;
    public final CoopButton submitButton;
    public final CoopButton callUsButton;

    private FragmentChooseVerificationMethodBinding(ScrollView rootView, CoopTextView subtitle,
            CoopTextView verificationBodyText, VerificationOptionBinding viewTopOption,
            VerificationOptionBinding viewBottomOption, CoopTextView verifyUsernameOrOtherText,
            CoopInfoBox infoBox, CoopButton submitButton, CoopButton callUsButton) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.verificationBodyText = verificationBodyText;
        this.viewTopOption = viewTopOption;
        this.viewBottomOption = viewBottomOption;
        this.verifyUsernameOrOtherText = verifyUsernameOrOtherText;
        this.infoBox = infoBox;
        this.submitButton = submitButton;
        this.callUsButton = callUsButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentChooseVerificationMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChooseVerificationMethodBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_choose_verification_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChooseVerificationMethodBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.subtitle;
            CoopTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.verificationBodyText;
            CoopTextView verificationBodyText = ViewBindings.findChildViewById(rootView, id);
            if (verificationBodyText == null) {
                break missingId;
            }

            id = R.id.viewTopOption;
            View viewTopOption = ViewBindings.findChildViewById(rootView, id);
            if (viewTopOption == null) {
                break missingId;
            }
            VerificationOptionBinding binding_viewTopOption = VerificationOptionBinding.bind(viewTopOption);

            id = R.id.viewBottomOption;
            View viewBottomOption = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomOption == null) {
                break missingId;
            }
            VerificationOptionBinding binding_viewBottomOption = VerificationOptionBinding.bind(viewBottomOption);

            id = R.id.verifyUsernameOrOtherText;
            CoopTextView verifyUsernameOrOtherText = ViewBindings.findChildViewById(rootView, id);
            if (verifyUsernameOrOtherText == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.submitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.callUsButton;
            CoopButton callUsButton = ViewBindings.findChildViewById(rootView, id);
            if (callUsButton == null) {
                break missingId;
            }

            return new FragmentChooseVerificationMethodBinding((ScrollView) rootView, subtitle,
                    verificationBodyText, binding_viewTopOption, binding_viewBottomOption,
                    verifyUsernameOrOtherText, infoBox, submitButton, callUsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
