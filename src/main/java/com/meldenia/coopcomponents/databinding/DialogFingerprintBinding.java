package com.meldenia.coopcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout dialog_fingerprint. */
public final class DialogFingerprintBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout fingerprintContainer;

    private DialogFingerprintBinding(LinearLayout rootView, LinearLayout fingerprintContainer) {
        this.rootView = rootView;
        this.fingerprintContainer = fingerprintContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFingerprintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFingerprintBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fingerprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFingerprintBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fingerprintContainer;
            LinearLayout fingerprintContainer = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintContainer == null) {
                break missingId;
            }

            return new DialogFingerprintBinding((LinearLayout) rootView, fingerprintContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
