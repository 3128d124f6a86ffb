/*
 * Binds the fragment-container page, inflated from LayoutIds.fragmentContainerPage, to its root
 * ConstraintLayout, a required fragmentContainer and a required toolbar. bind looks up
 * fragmentContainer first and toolbar second, throwing a NullPointerException that names the first
 * missing ID. The inflate overloads create the view unattached and end in bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;

    private FragmentContainerBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static FragmentContainerBinding bind(View view) {
        // If this lookup fails, i keeps this ID and the toolbar is never searched.
        int i = NavigationIds.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainer != null) {
            i = NavigationIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                // The root cast runs last, so a wrongly typed root with both children present
                // fails here with a ClassCastException.
                return new FragmentContainerBinding((ConstraintLayout) view, fragmentContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is attached by addView, not by the
     * inflater.
     */
    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.fragmentContainerPage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // A layout missing either ID throws here, after addView when attachToParent is true.
        return bind(root);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
