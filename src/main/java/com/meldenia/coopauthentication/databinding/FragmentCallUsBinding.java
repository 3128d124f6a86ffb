package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_call_us. */
public final class FragmentCallUsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView textErrorTitle;
    public final CoopTextView textCallUsError;
    public final CoopButton callUsButton;
    public final CoopTextButton cydaVoButton;

    private FragmentCallUsBinding(ScrollView rootView, CoopTextView textErrorTitle,
            CoopTextView textCallUsError, CoopButton callUsButton, CoopTextButton cydaVoButton) {
        this.rootView = rootView;
        this.textErrorTitle = textErrorTitle;
        this.textCallUsError = textCallUsError;
        this.callUsButton = callUsButton;
        this.cydaVoButton = cydaVoButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentCallUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCallUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_call_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCallUsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.textErrorTitle;
            CoopTextView textErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (textErrorTitle == null) {
                break missingId;
            }

            id = R.id.textCallUsError;
            CoopTextView textCallUsError = ViewBindings.findChildViewById(rootView, id);
            if (textCallUsError == null) {
                break missingId;
            }

            id = R.id.callUsButton;
            CoopButton callUsButton = ViewBindings.findChildViewById(rootView, id);
            if (callUsButton == null) {
                break missingId;
            }

            id = R.id.cydaVoButton;
            CoopTextButton cydaVoButton = ViewBindings.findChildViewById(rootView, id);
            if (cydaVoButton == null) {
                break missingId;
            }

            return new FragmentCallUsBinding((ScrollView) rootView, textErrorTitle, textCallUsError,
                    callUsButton, cydaVoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
