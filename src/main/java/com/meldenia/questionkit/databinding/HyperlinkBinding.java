package com.meldenia.questionkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout hyperlink. */
public final class HyperlinkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView link;

    private HyperlinkBinding(LinearLayout rootView, CoopTextView link) {
        this.rootView = rootView;
        this.link = link;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HyperlinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HyperlinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hyperlink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HyperlinkBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.link;
            CoopTextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            return new HyperlinkBinding((LinearLayout) rootView, link);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
