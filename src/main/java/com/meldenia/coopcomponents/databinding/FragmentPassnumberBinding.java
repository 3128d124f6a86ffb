package com.meldenia.coopcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.pinview.PinTextView;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_passnumber. */
public final class FragmentPassnumberBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView text;
    public final PinTextView pinTextView;

    private FragmentPassnumberBinding(LinearLayout rootView, CoopTextView text,
            PinTextView pinTextView) {
        this.rootView = rootView;
        this.text = text;
        this.pinTextView = pinTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPassnumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPassnumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_passnumber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPassnumberBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.text;
            CoopTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.pinTextView;
            PinTextView pinTextView = ViewBindings.findChildViewById(rootView, id);
            if (pinTextView == null) {
                break missingId;
            }

            return new FragmentPassnumberBinding((LinearLayout) rootView, text, pinTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
