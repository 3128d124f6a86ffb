/*
 * Binds the toolbar layout, a LinearLayout root holding one Toolbar, and offers inflation with or
 * without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ToolbarBinding implements ViewBinding {
    public final Toolbar toolbar;
    private final LinearLayout root;

    private ToolbarBinding(LinearLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    /**
     * Throws naming the toolbar id if no child carries it; the root cast follows the successful
     * lookup.
     */
    public static ToolbarBinding bind(View view) {
        int id = ResourceIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ToolbarBinding((LinearLayout) view, toolbar);
    }

    /**
     * Passes a null parent and false, so no parent layout params apply and addView is never
     * reached with the null parent.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * inflate always uses attachToRoot false so bind sees the layout's own root; attaching happens
     * here by hand.
     */
    public static ToolbarBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view1 = inflater.inflate(LayoutIds.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view1);
        }
        return bind(view1);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
