package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout biometric_header. */
public final class BiometricHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView biometricText;
    public final SwitchCompat biometricSwitch;

    private BiometricHeaderBinding(LinearLayout rootView, CoopTextView biometricText,
            SwitchCompat biometricSwitch) {
        this.rootView = rootView;
        this.biometricText = biometricText;
        this.biometricSwitch = biometricSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BiometricHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BiometricHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.biometric_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BiometricHeaderBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.biometricText;
            CoopTextView biometricText = ViewBindings.findChildViewById(rootView, id);
            if (biometricText == null) {
                break missingId;
            }

            id = R.id.biometricSwitch;
            SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricSwitch == null) {
                break missingId;
            }

            return new BiometricHeaderBinding((LinearLayout) rootView, biometricText,
                    biometricSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
