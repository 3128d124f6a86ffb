/*
 * Binds the coordinator-fragment layout. bind casts the root to CoordinatorLayout up front, then
 * requires a fragmentContainer and a toolbar beneath it, throwing a NullPointerException naming
 * the first missing ID. The same root object fills both rootView and coordinatorRoot. Inflation
 * uses LayoutIds.coordinatorFragment, unattached, with an optional addView before bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorFragmentBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    public final FragmentContainerView fragmentContainer;
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    /**
     * The first argument becomes rootView and the second coordinatorRoot; bind passes the same
     * layout for both.
     */
    private CoordinatorFragmentBinding(CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.coordinatorRoot = coordinatorLayout2;
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = toolbar;
    }

    public static CoordinatorFragmentBinding bind(View view) {
        // Cast before any lookup, so a root that is not a CoordinatorLayout fails with a
        // ClassCastException even when the children exist.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        int i = NavigationIds.fragmentContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainerView != null) {
            // Reached only when fragmentContainer was found; otherwise i still names
            // fragmentContainer for the exception.
            i = NavigationIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                return new CoordinatorFragmentBinding(coordinatorLayout, coordinatorLayout, fragmentContainerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CoordinatorFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attach, so the root comes back with no parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, and addView attaches the view after inflation.
     */
    public static CoordinatorFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.coordinatorFragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
