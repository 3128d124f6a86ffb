/*
 * Binds the constraint-container layout. bind finds the required fragmentContainer and toolbar
 * children under a ConstraintLayout root and throws a NullPointerException naming the first one
 * missing. Both inflate overloads inflate LayoutIds.constraintContainer unattached and then call
 * bind; the one-argument form passes no parent.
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

public final class ConstraintContainerBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;

    private ConstraintContainerBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static ConstraintContainerBinding bind(View view) {
        // i tracks the lookup in progress. If fragmentContainer is missing, the toolbar is never
        // searched, and the message names fragmentContainer.
        int i = NavigationIds.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainer != null) {
            i = NavigationIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                // The root is cast only after both children are found, so a root of another type
                // fails here with a ClassCastException.
                return new ConstraintContainerBinding((ConstraintLayout) view, fragmentContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ConstraintContainerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated root has no parent to generate layout params from, and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, and addView attaches the view after the
     * unattached inflate.
     */
    public static ConstraintContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.constraintContainer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
