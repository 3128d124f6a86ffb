/*
 * Binds the fragment_toolbar layout to its fragment container and toolbar. bind looks them up in
 * that order and keeps the CoordinatorLayout root only as rootView, with no separate coordinator
 * field.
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

public final class FragmentToolbarBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    private FragmentToolbarBinding(CoordinatorLayout rootView, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentToolbarBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so addView is never reached with the
        // null parent.
        return inflate(inflater, null, false);
    }

    public static FragmentToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentToolbarBinding bind(View rootView) {
        // Because id is updated before each lookup, the exception names whichever of
        // fragmentContainer or toolbar was missing first.
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast here only after both children are found, so a missing child is
                // reported before a wrong root type.
                return new FragmentToolbarBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
