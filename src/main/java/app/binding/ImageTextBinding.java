/*
 * Binds the icon-and-label layout under a ConstraintLayout root: inflate builds
 * LayoutIds.imageText and passes it to bind, which resolves both children or throws naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ImageTextBinding implements ViewBinding {
    public final ImageView icon;
    public final CoopTextView label;
    private final ConstraintLayout root;

    private ImageTextBinding(ConstraintLayout root, ImageView icon, CoopTextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    /**
     * The icon is checked first, so when both views are absent the message names imageTextIcon;
     * the root cast runs only after both lookups succeed.
     */
    public static ImageTextBinding bind(View view) {
        int id = ResourceIds.imageTextIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.imageTextLabel;
            CoopTextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new ImageTextBinding((ConstraintLayout) view, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot stays false so the returned view is the layout root; addView runs only on
     * request, before bind checks the children.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view1 = inflater.inflate(LayoutIds.imageText, parent, false);
        if (attachToParent) {
            parent.addView(view1);
        }
        return bind(view1);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
