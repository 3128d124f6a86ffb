package binding;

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

/**
 * Klasa powiązania widoków dla layoutu z listą i paskiem narzędzi.
 */
public final class ProductRequirementsActivityBinding implements ViewBinding {
    /**
     * bind casts root to LinearLayout, so the layout's top element must be one.
     */
    private final LinearLayout rootLayout;
    public final RecyclerView recycler;
    public final Toolbar toolbar;

    private ProductRequirementsActivityBinding(LinearLayout rootLayout,
                                RecyclerView recycler,
                                Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Wiąże layout na podstawie widoku root.
     */
    public static ProductRequirementsActivityBinding bind(View root) {
        // The local recyclerView holds the uncast View; the field is recycler.
        View recyclerView = ViewBindings.findChildViewById(root, ResourceIds.recycler);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.recycler)));
        }
        RecyclerView recycler = (RecyclerView) recyclerView;

        View toolbarView = ViewBindings.findChildViewById(root, ResourceIds.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.toolbar)));
        }
        Toolbar toolbar = (Toolbar) toolbarView;

        return new ProductRequirementsActivityBinding((LinearLayout) root, recycler, toolbar);
    }

    /**
     * Inflatuje layout i wiąże widoki.
     */
    public static ProductRequirementsActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied. attachToParent is false, so parent is never
        // dereferenced.
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflatuje layout i opcjonalnie dołącza do parenta.
     */
    public static ProductRequirementsActivityBinding inflateAttached(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.toolbarList, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
