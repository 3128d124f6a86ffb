/*
 * Binds the coordinator_fragment_toolbar layout, whose CoordinatorLayout root is kept both as
 * rootView and as coordinator. bind casts the root, then finds the fragment container and the
 * toolbar in that order, and throws a NullPointerException naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import statements.R;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorFragmentToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    private CoordinatorFragmentToolbarBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CoordinatorFragmentToolbarBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the root is left unattached and addView is never called
        // on the null parent.
        return inflate(inflater, null, false);
    }

    public static CoordinatorFragmentToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation rather than by the inflater, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.coordinator_fragment_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorFragmentToolbarBinding bind(View rootView) {
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        // id tracks the ID being looked up; if the container is absent it stays
        // R.id.fragmentContainer, and if only the toolbar is absent it becomes R.id.toolbar, which
        // the exception then names.
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new CoordinatorFragmentToolbarBinding((CoordinatorLayout) rootView, coordinator, fragmentContainer, toolbar);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
