package com.meldenia.openbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_aisp_choose_accounts_consent. */
public final class FragmentAispChooseAccountsConsentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NestedScrollView scrollView;
    public final CoopErrorBox errorBox;
    public final CoopTextView titleText;
    public final IncludeBarBinding includeBar;
    public final CoopTextView subtitleText;
    public final RecyclerView recyclerView;
    public final CoopTextView emptyText;
    public final LinearLayout lnrProgressBar;
    public final CoopTextView footerText;
    public final CoopInfoBox infoBox;
    public final CoopTextButton chooseAccountsInfoHelpLink;
    public final CoopButton actionButton;
    public final CoopButton secondaryButton;

    private FragmentAispChooseAccountsConsentBinding(LinearLayout rootView,
            NestedScrollView scrollView, CoopErrorBox errorBox, CoopTextView titleText,
            IncludeBarBinding includeBar, CoopTextView subtitleText, RecyclerView recyclerView,
            CoopTextView emptyText, LinearLayout lnrProgressBar, CoopTextView footerText,
            CoopInfoBox infoBox, CoopTextButton chooseAccountsInfoHelpLink, CoopButton actionButton,
            CoopButton secondaryButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.errorBox = errorBox;
        this.titleText = titleText;
        this.includeBar = includeBar;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.lnrProgressBar = lnrProgressBar;
        this.footerText = footerText;
        this.infoBox = infoBox;
        this.chooseAccountsInfoHelpLink = chooseAccountsInfoHelpLink;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAispChooseAccountsConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAispChooseAccountsConsentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_aisp_choose_accounts_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAispChooseAccountsConsentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.includeBar;
            View includeBar = ViewBindings.findChildViewById(rootView, id);
            if (includeBar == null) {
                break missingId;
            }
            IncludeBarBinding binding_includeBar = IncludeBarBinding.bind(includeBar);

            id = R.id.subtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.emptyText;
            CoopTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.lnrProgressBar;
            LinearLayout lnrProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (lnrProgressBar == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.chooseAccountsInfoHelpLink;
            CoopTextButton chooseAccountsInfoHelpLink = ViewBindings.findChildViewById(rootView, id);
            if (chooseAccountsInfoHelpLink == null) {
                break missingId;
            }

            id = R.id.actionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new FragmentAispChooseAccountsConsentBinding((LinearLayout) rootView, scrollView,
                    errorBox, titleText, binding_includeBar, subtitleText, recyclerView, emptyText,
                    lnrProgressBar, footerText, infoBox, chooseAccountsInfoHelpLink, actionButton,
                    secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
