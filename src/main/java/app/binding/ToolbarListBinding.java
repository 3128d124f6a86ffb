/*
 * Binds the toolbar list layout, a LinearLayout root holding a RecyclerView and a Toolbar. inflate
 * builds it from LayoutIds.toolbarListLayout and passes the root to bind, which checks the list
 * first, then the toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ToolbarListBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView itemsList;

    public final Toolbar toolbar;

    private ToolbarListBinding(final LinearLayout root, final RecyclerView itemsList, final Toolbar toolbar) {
        this.root = root;
        this.itemsList = itemsList;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarListBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.itemsList;
        final RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
        if (itemsList != null) {
            id = ResourceIds.toolbar;
            // Looked up only after itemsList is found, so when both are missing the exception
            // names the list.
            final Toolbar toolbarId = ViewBindings.findChildViewById(rootView, id);
            if (toolbarId != null) {
                // The cast runs after both lookups succeed; another root type throws
                // ClassCastException.
                return new ToolbarListBinding((LinearLayout) rootView, itemsList, toolbarId);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    /**
     * Shortcut for inflating without a parent: the root gets no layout params from a parent and is
     * never attached.
     */
    public static ToolbarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int listLayout = LayoutIds.toolbarListLayout;
        // false makes the inflater return the LinearLayout root; with attachToParent true, parent
        // must be non-null or addView throws.
        final View root = inflater.inflate(listLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
