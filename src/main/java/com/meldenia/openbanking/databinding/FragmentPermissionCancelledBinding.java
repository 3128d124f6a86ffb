package com.meldenia.openbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_permission_cancelled. */
public final class FragmentPermissionCancelledBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView messageText;
    public final CoopButton firstButton;
    public final CoopButton secondButton;

    private FragmentPermissionCancelledBinding(ScrollView rootView, CoopTextView messageText,
            CoopButton firstButton, CoopButton secondButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentPermissionCancelledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPermissionCancelledBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permission_cancelled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPermissionCancelledBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.messageText;
            CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.firstButton;
            CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new FragmentPermissionCancelledBinding((ScrollView) rootView, messageText,
                    firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
