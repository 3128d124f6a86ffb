package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the other bindings here, the root is a ConstraintLayout. The scroll view is a separate
 * child found by id.
 */
public final class FragmentTermsAndConditionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CoopButton button;

    public final ImageView imageView;

    public final CoopTextView titleText;

    public final View divider;

    public final CoopTextView captionText;

    public final ConstraintLayout contentLayout;

    public final ScrollView scrollView;

    private FragmentTermsAndConditionBinding(ConstraintLayout root, CoopButton button,
            ImageView imageView, CoopTextView titleText, View divider,
            CoopTextView captionText, ConstraintLayout contentLayout,
            ScrollView scrollView) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.divider = divider;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds an inflated constraint scroll layout. Only the first missing id is reported, and a
     * wrongly typed view throws ClassCastException.
     */
    public static FragmentTermsAndConditionBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.constraintScrollButton;
            CoopButton button = (CoopButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AuthResourceIds.constraintScrollImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AuthResourceIds.constraintScrollTitleText;
            CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.constraintScrollDivider;
            // Typed as a plain View with no cast, so any view type under this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = AuthResourceIds.constraintScrollCaptionText;
            CoopTextView captionText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = AuthResourceIds.constraintScrollContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AuthResourceIds.constraintScrollScrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this throws ClassCastException.
            return new FragmentTermsAndConditionBinding((ConstraintLayout) rootView, button, imageView,
                    titleText, divider, captionText, contentLayout, scrollView);
        }
        // Reached only through a break, so id is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentTermsAndConditionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing false returns the inflated root for bind. Attaching needs a non-null root.
        View rootView = inflater.inflate(AuthLayouts.layoutConstraintScroll, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
