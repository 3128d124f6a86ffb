package com.meldenia.questionkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.mainapp.R;

/** Binds the views of layout footer. */
public final class FooterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopCheckbox confirmCheckbox;
    public final CoopButton submitButton;

    private FooterBinding(LinearLayout rootView, CoopCheckbox confirmCheckbox,
            CoopButton submitButton) {
        this.rootView = rootView;
        this.confirmCheckbox = confirmCheckbox;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.confirmCheckbox;
            CoopCheckbox confirmCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (confirmCheckbox == null) {
                break missingId;
            }

            id = R.id.submitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new FooterBinding((LinearLayout) rootView, confirmCheckbox, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
