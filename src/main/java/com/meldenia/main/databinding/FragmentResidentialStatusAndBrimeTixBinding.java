package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meldenia.coopui.views.CoopErrorBox;

import app.binding.FormOutlineBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class FragmentResidentialStatusAndBrimeTixBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopErrorBox errorBox;

    /**
     * A nested binding for the included content, built from the view found under errorContent.
     */
    public final FormOutlineBinding contentBinding;

    public final ScrollView scrollView;

    private FragmentResidentialStatusAndBrimeTixBinding(final ScrollView root, final CoopErrorBox errorBox, final FormOutlineBinding contentBinding, final ScrollView scrollView) {
        this.root = root;
        this.errorBox = errorBox;
        this.contentBinding = contentBinding;
        this.scrollView = scrollView;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static FragmentResidentialStatusAndBrimeTixBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.errorBox;
        final CoopErrorBox errorBox = (CoopErrorBox) ViewBindings.findChildViewById(rootView, id);
        if (errorBox != null) {
            id = ResourceIds.errorContent;
            // The view is taken as a plain View and handed to FormOutlineBinding.bind. Any
            // exception from that call leaves this method unchanged.
            final View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                final FormOutlineBinding contentBinding = FormOutlineBinding.bind(contentView);
                final ScrollView scrollView = (ScrollView) rootView;
                // The same ScrollView is passed as both root and scrollView, so the two fields
                // always refer to one object.
                return new FragmentResidentialStatusAndBrimeTixBinding(scrollView, errorBox, contentBinding, scrollView);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static FragmentResidentialStatusAndBrimeTixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int scrollLayout = LayoutIds.scrollErrorBoxLayout;
        final View root = inflater.inflate(scrollLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
