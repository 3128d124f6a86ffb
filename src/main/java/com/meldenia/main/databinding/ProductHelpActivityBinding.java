package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * The root is a LinearLayout holding an icon, a label and a toolbar. All three are required.
 */
public final class ProductHelpActivityBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView iconImage;

    public final CoopTextView labelText;

    public final Toolbar toolbar;

    private ProductHelpActivityBinding(final LinearLayout root, final ImageView iconImage, final CoopTextView labelText, final Toolbar toolbar) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The order is icon, label, toolbar, and only the first missing one is reported. The root cast
     * happens last, so a wrong root type shows up only after all three views are found.
     */
    public static ProductHelpActivityBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.iconImage;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.labelText;
            final CoopTextView labelText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = ResourceIds.toolbar;
                final Toolbar toolbarId = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbarId != null) {
                    return new ProductHelpActivityBinding((LinearLayout) rootView, iconImage, labelText, toolbarId);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    /**
     * Uses no parent, so the root gets no parent layout params and is never attached.
     */
    public static ProductHelpActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductHelpActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int imageLayout = LayoutIds.toolbarImageLayout;
        // false keeps the layout root as the result. Attaching is done by hand below.
        final View root = inflater.inflate(imageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
