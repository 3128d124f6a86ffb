package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout activity_add_quave_tro. */
public final class ActivityAddQuaveTroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ComposeView bottomBarComposeView;

    private ActivityAddQuaveTroBinding(LinearLayout rootView, Toolbar toolbar,
            ComposeView bottomBarComposeView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.bottomBarComposeView = bottomBarComposeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddQuaveTroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddQuaveTroBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_quave_tro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddQuaveTroBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.bottomBarComposeView;
            ComposeView bottomBarComposeView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarComposeView == null) {
                break missingId;
            }

            return new ActivityAddQuaveTroBinding((LinearLayout) rootView, toolbar,
                    bottomBarComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
