package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_authentication_loading. */
public final class FragmentAuthenticationLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView loginWebView;
    public final LayoutProgressbarBinding layoutProgressbar;

    private FragmentAuthenticationLoadingBinding(FrameLayout rootView, WebView loginWebView,
            LayoutProgressbarBinding layoutProgressbar) {
        this.rootView = rootView;
        this.loginWebView = loginWebView;
        this.layoutProgressbar = layoutProgressbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAuthenticationLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAuthenticationLoadingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_authentication_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAuthenticationLoadingBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.loginWebView;
            WebView loginWebView = ViewBindings.findChildViewById(rootView, id);
            if (loginWebView == null) {
                break missingId;
            }

            id = R.id.layoutProgressbar;
            View layoutProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressbar == null) {
                break missingId;
            }
            LayoutProgressbarBinding binding_layoutProgressbar = LayoutProgressbarBinding.bind(layoutProgressbar);

            return new FragmentAuthenticationLoadingBinding((FrameLayout) rootView, loginWebView,
                    binding_layoutProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
