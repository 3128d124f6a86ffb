package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_used_app_before. */
public final class FragmentUsedAppBeforeBinding implements ViewBinding {
    private final ScrollView rootView;
    public final FlavorImagesBinding innerLayout;
    public final CoopTextView messageText;
    public final CoopButton firstButton;
    public final CoopButton secondButton;

    private FragmentUsedAppBeforeBinding(ScrollView rootView, FlavorImagesBinding innerLayout,
            CoopTextView messageText, CoopButton firstButton, CoopButton secondButton) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.messageText = messageText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentUsedAppBeforeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUsedAppBeforeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_used_app_before, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUsedAppBeforeBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.innerLayout;
            View innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }
            FlavorImagesBinding binding_innerLayout = FlavorImagesBinding.bind(innerLayout);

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

            return new FragmentUsedAppBeforeBinding((ScrollView) rootView, binding_innerLayout,
                    messageText, firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
