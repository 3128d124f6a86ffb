/*
 * Wraps the recycler layout, a ConstraintLayout root with one required RecyclerView; inflate
 * builds it from LayoutIds.recyclerLayout and bind checks for that single child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RecyclerLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(final ConstraintLayout root, final RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerLayoutBinding bind(View rootView) {
        final int recyclerView = ResourceIds.recyclerView;
        // With one required child there is no chain to track, so the id local is used directly in
        // the error path.
        final RecyclerView recyclerViewId = ViewBindings.findChildViewById(rootView, recyclerView);
        if (recyclerViewId == null) {
            // getResourceName turns the numeric id into its resource name for the message; a
            // NullPointerException is thrown instead of returning null.
            final String missingId = rootView.getResources().getResourceName(recyclerView);
            throw new NullPointerException("Missing required view with ID: " .concat(missingId));
        }
        return new RecyclerLayoutBinding((ConstraintLayout) rootView, recyclerViewId);
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int recyclerLayout = LayoutIds.recyclerLayout;
        // false makes inflate return the ConstraintLayout root itself, which the cast in bind
        // relies on.
        final View root = inflater.inflate(recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
