package com.meldenia.coopcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout accounts_activity_new. */
public final class AccountsActivityNewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final CoopTextView selectAccMessage;
    public final CoopTextView textNoResultFound;
    public final RecyclerView accountsRecyclerView;
    public final WebView webView;

    private AccountsActivityNewBinding(LinearLayout rootView, Toolbar toolbar,
            CoopTextView selectAccMessage, CoopTextView textNoResultFound,
            RecyclerView accountsRecyclerView, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.selectAccMessage = selectAccMessage;
        this.textNoResultFound = textNoResultFound;
        this.accountsRecyclerView = accountsRecyclerView;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountsActivityNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountsActivityNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.accounts_activity_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountsActivityNewBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.selectAccMessage;
            CoopTextView selectAccMessage = ViewBindings.findChildViewById(rootView, id);
            if (selectAccMessage == null) {
                break missingId;
            }

            id = R.id.textNoResultFound;
            CoopTextView textNoResultFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoResultFound == null) {
                break missingId;
            }

            id = R.id.accountsRecyclerView;
            RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (accountsRecyclerView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new AccountsActivityNewBinding((LinearLayout) rootView, toolbar,
                    selectAccMessage, textNoResultFound, accountsRecyclerView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
