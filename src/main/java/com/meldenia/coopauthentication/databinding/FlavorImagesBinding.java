package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout flavor_images. */
public final class FlavorImagesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView coopFlavorView;
    public final ImageView defaultFlavorView;

    private FlavorImagesBinding(LinearLayout rootView, ImageView coopFlavorView,
            ImageView defaultFlavorView) {
        this.rootView = rootView;
        this.coopFlavorView = coopFlavorView;
        this.defaultFlavorView = defaultFlavorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FlavorImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FlavorImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.flavor_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlavorImagesBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.coopFlavorView;
            ImageView coopFlavorView = ViewBindings.findChildViewById(rootView, id);
            if (coopFlavorView == null) {
                break missingId;
            }

            id = R.id.defaultFlavorView;
            ImageView defaultFlavorView = ViewBindings.findChildViewById(rootView, id);
            if (defaultFlavorView == null) {
                break missingId;
            }

            return new FlavorImagesBinding((LinearLayout) rootView, coopFlavorView,
                    defaultFlavorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
