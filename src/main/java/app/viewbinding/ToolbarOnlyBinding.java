/*
 * Binds a layout whose only required child is a toolbar under a CoordinatorLayout root; bind
 * throws a NullPointerException naming the toolbar ID when it is missing. The root fills both
 * rootView and coordinatorRoot. The inflate overloads inflate LayoutIds.toolbarOnly unattached,
 * optionally add it, then bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarOnlyBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorRoot;
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    private ToolbarOnlyBinding(CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.coordinatorRoot = coordinatorLayout2;
        this.toolbar = toolbar;
    }

    public static ToolbarOnlyBinding bind(View view) {
        // The cast precedes the lookup, so a root of another type throws ClassCastException before
        // the toolbar is searched.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        int i = NavigationIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
        if (toolbar != null) {
            // The same object is passed twice, so rootView and coordinatorRoot always refer to one
            // layout.
            return new ToolbarOnlyBinding(coordinatorLayout, coordinatorLayout, toolbar);
        }
        // With only one lookup, the message can only name NavigationIds.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ToolbarOnlyBinding inflate(LayoutInflater layoutInflater) {
        // Parentless inflate; addView is never called.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, and the view is attached by addView.
     */
    public static ToolbarOnlyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.toolbarOnly, viewGroup, false);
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
