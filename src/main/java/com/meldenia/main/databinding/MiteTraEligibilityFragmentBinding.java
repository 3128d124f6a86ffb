package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout mite_tra_eligibility_fragment. */
public final class MiteTraEligibilityFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView title;
    public final CoopTextView subtitle;
    public final RecyclerView list;
    public final CoopTextView message;
    public final CoopCheckbox checkbox;
    public final CoopButton primaryButton;
    public final CoopButton secondaryButton;

    private MiteTraEligibilityFragmentBinding(LinearLayout rootView, CoopTextView title,
            CoopTextView subtitle, RecyclerView list, CoopTextView message, CoopCheckbox checkbox,
            CoopButton primaryButton, CoopButton secondaryButton) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.list = list;
        this.message = message;
        this.checkbox = checkbox;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MiteTraEligibilityFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MiteTraEligibilityFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mite_tra_eligibility_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MiteTraEligibilityFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.title;
            CoopTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            CoopTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.message;
            CoopTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CoopCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new MiteTraEligibilityFragmentBinding((LinearLayout) rootView, title, subtitle,
                    list, message, checkbox, primaryButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
