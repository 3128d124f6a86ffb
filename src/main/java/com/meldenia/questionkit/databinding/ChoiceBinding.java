package com.meldenia.questionkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout choice. */
public final class ChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView title;
    public final CoopTextView firstChoice;
    public final CoopTextView secondChoice;

    private ChoiceBinding(LinearLayout rootView, CoopTextView title, CoopTextView firstChoice,
            CoopTextView secondChoice) {
        this.rootView = rootView;
        this.title = title;
        this.firstChoice = firstChoice;
        this.secondChoice = secondChoice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChoiceBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.title;
            CoopTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.firstChoice;
            CoopTextView firstChoice = ViewBindings.findChildViewById(rootView, id);
            if (firstChoice == null) {
                break missingId;
            }

            id = R.id.secondChoice;
            CoopTextView secondChoice = ViewBindings.findChildViewById(rootView, id);
            if (secondChoice == null) {
                break missingId;
            }

            return new ChoiceBinding((LinearLayout) rootView, title, firstChoice, secondChoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
