/*
 * Binds a ConstraintLayout-rooted layout that holds a single RecyclerView, exposing it as
 * itemList; inflate builds it from LayoutIds.recyclerList and bind requires that one child.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView itemList;

    private RecyclerBinding(ConstraintLayout rootView, RecyclerView itemList) {
        this.rootView = rootView;
        this.itemList = itemList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToParent) {
        // The layout id and the child id share the name recyclerList but come from different
        // classes, LayoutIds and ResourceIds.
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        // Manual attach: parent must be non-null whenever attachToParent is true, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.recyclerList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new RecyclerBinding((ConstraintLayout) rootView, itemList);
        }
        // Reached only when the RecyclerView lookup returns null, so the message always names
        // ResourceIds.recyclerList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
