/*
 * Binds the nested list layout, a NestedScrollView root holding a title text, a linear items
 * container and a RecyclerView. inflate builds it from LayoutIds.nestedListLayout and passes the
 * root to bind, which requires all three children in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class NestedListBinding implements ViewBinding {
    private final NestedScrollView root;

    public final CoopTextView titleText;

    public final LinearLayout itemsLayout;

    public final RecyclerView itemsList;

    private NestedListBinding(final NestedScrollView root, final CoopTextView titleText, final LinearLayout itemsLayout, final RecyclerView itemsList) {
        this.root = root;
        this.titleText = titleText;
        this.itemsLayout = itemsLayout;
        this.itemsList = itemsList;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Returns a binding only when all three lookups succeed; the first null ends the chain and the
     * throw below names that view, so a missing title hides any later gap.
     */
    public static NestedListBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.listTitleText;
        final CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.itemsLayout;
            final LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout != null) {
                id = ResourceIds.nestedItemsList;
                final RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
                if (itemsList != null) {
                    // Casts the root only after every child is found; a root that is not a
                    // NestedScrollView throws ClassCastException here.
                    return new NestedListBinding((NestedScrollView) rootView, titleText, itemsLayout, itemsList);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    public static NestedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int nestedList = LayoutIds.nestedListLayout;
        // attachToParent false makes the inflater return the layout root, which bind needs;
        // attaching, if asked, is done by hand and needs a non-null parent.
        final View root = inflater.inflate(nestedList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
