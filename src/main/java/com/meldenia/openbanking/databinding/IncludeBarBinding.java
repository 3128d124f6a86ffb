package com.meldenia.openbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout include_bar. */
public final class IncludeBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView barText;

    private IncludeBarBinding(LinearLayout rootView, CoopTextView barText) {
        this.rootView = rootView;
        this.barText = barText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeBarBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.barText;
            CoopTextView barText = ViewBindings.findChildViewById(rootView, id);
            if (barText == null) {
                break missingId;
            }

            return new IncludeBarBinding((LinearLayout) rootView, barText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
