package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout layout_progressbar. */
public final class LayoutProgressbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final CoopTextView tvDataLoading;

    private LayoutProgressbarBinding(LinearLayout rootView, ProgressBar progressBar,
            CoopTextView tvDataLoading) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvDataLoading = tvDataLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutProgressbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutProgressbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutProgressbarBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvDataLoading;
            CoopTextView tvDataLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvDataLoading == null) {
                break missingId;
            }

            return new LayoutProgressbarBinding((LinearLayout) rootView, progressBar,
                    tvDataLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
