/*
 * Binds the icon_text layout, pairing an ImageView found by ID labelIcon with a CoopTextView found
 * by ID labelText under a ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import statements.R;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final CoopTextView labelText;

    private IconTextBinding(ConstraintLayout rootView, ImageView icon, CoopTextView labelText) {
        this.rootView = rootView;
        this.icon = icon;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextBinding bind(View rootView) {
        // findChildViewById searches the root's children and their descendants, never the root
        // itself. The icon is looked up first; if it is missing, id still holds R.id.labelIcon and
        // the label is never searched.
        int id = R.id.labelIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.labelText;
            CoopTextView labelText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                // The root is cast only after both lookups succeed.
                return new IconTextBinding((ConstraintLayout) rootView, icon, labelText);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
