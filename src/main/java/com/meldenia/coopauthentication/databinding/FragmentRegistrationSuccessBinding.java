package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the title, icon and action button of the image button layout, all non-null after binding.
 */
public final class FragmentRegistrationSuccessBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopTextView titleText;

    public final AppCompatImageView iconImage;

    public final CoopButton actionButton;

    private FragmentRegistrationSuccessBinding(ScrollView root, CoopTextView titleText,
            AppCompatImageView iconImage, CoopButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Binds an inflated image button layout. The icon must be an AppCompatImageView, not just any
     * ImageView, or its cast fails.
     */
    public static FragmentRegistrationSuccessBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.imageButtonTitleText;
            CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.imageButtonIconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AuthResourceIds.imageButtonActionButton;
            CoopButton actionButton = (CoopButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this throws ClassCastException.
            return new FragmentRegistrationSuccessBinding((ScrollView) rootView, titleText, iconImage,
                    actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentRegistrationSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing false returns the inflated root for bind. Attaching needs a non-null root.
        View rootView = inflater.inflate(AuthLayouts.layoutImageButton, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
