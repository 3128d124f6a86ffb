/*
 * Binds the toolbar_layout layout to its toolbar, keeping the CoordinatorLayout root both as
 * rootView and as coordinator. bind has one lookup to check and throws at once when it fails.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import statements.R;

public final class ToolbarLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator, Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root stays unattached and addView
        // is never called.
        return inflate(inflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarLayoutBinding bind(View rootView) {
        // Casting first means a root that is not a CoordinatorLayout fails with ClassCastException
        // before the toolbar is searched.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            // Turns the ID into its full resource name for the message; no binding is created.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarLayoutBinding((CoordinatorLayout) rootView, coordinator, toolbar);
    }
}
