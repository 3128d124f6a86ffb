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

/** Binds the views of layout fragment_verify_username. */
public final class FragmentVerifyUsernameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView scrollView;
    public final CoopErrorBox errorBox;
    public final CoopTextView titleText;
    public final CoopInputContainerWithOutline inputContainer;
    public final CoopButton secondaryButton;
    public final CoopButton primaryButton;
    public final CoopTextButton registerForOnlineBankingTextView;

    private FragmentVerifyUsernameBinding(LinearLayout rootView, ScrollView scrollView,
            CoopErrorBox errorBox, CoopTextView titleText,
            CoopInputContainerWithOutline inputContainer, CoopButton secondaryButton,
            CoopButton primaryButton, CoopTextButton registerForOnlineBankingTextView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.errorBox = errorBox;
        this.titleText = titleText;
        this.inputContainer = inputContainer;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.registerForOnlineBankingTextView = registerForOnlineBankingTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyUsernameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVerifyUsernameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerifyUsernameBinding bind(View rootView) {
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

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            CoopInputContainerWithOutline inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.registerForOnlineBankingTextView;
            CoopTextButton registerForOnlineBankingTextView = ViewBindings.findChildViewById(rootView, id);
            if (registerForOnlineBankingTextView == null) {
                break missingId;
            }

            return new FragmentVerifyUsernameBinding((LinearLayout) rootView, scrollView, errorBox,
                    titleText, inputContainer, secondaryButton, primaryButton,
                    registerForOnlineBankingTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
