package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_mysettings_and_details. */
public final class FragmentMysettingsAndDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopTextView textTwo;
    public final CoopTextView textOne;
    public final BiometricHeaderBinding headerBinding;
    public final CoopTextView authorizeText;
    public final CoopInfoBox noFingerprintInfo;
    public final RecyclerView recyclerView;

    private FragmentMysettingsAndDetailsBinding(ConstraintLayout rootView, CoopTextView textTwo,
            CoopTextView textOne, BiometricHeaderBinding headerBinding, CoopTextView authorizeText,
            CoopInfoBox noFingerprintInfo, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textTwo = textTwo;
        this.textOne = textOne;
        this.headerBinding = headerBinding;
        this.authorizeText = authorizeText;
        this.noFingerprintInfo = noFingerprintInfo;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMysettingsAndDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMysettingsAndDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mysettings_and_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMysettingsAndDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.textTwo;
            CoopTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.textOne;
            CoopTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.headerBinding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            BiometricHeaderBinding binding_headerBinding = BiometricHeaderBinding.bind(headerBinding);

            id = R.id.authorizeText;
            CoopTextView authorizeText = ViewBindings.findChildViewById(rootView, id);
            if (authorizeText == null) {
                break missingId;
            }

            id = R.id.noFingerprintInfo;
            CoopInfoBox noFingerprintInfo = ViewBindings.findChildViewById(rootView, id);
            if (noFingerprintInfo == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentMysettingsAndDetailsBinding((ConstraintLayout) rootView, textTwo,
                    textOne, binding_headerBinding, authorizeText, noFingerprintInfo, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
