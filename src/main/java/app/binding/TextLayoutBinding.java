/*
 * Wraps the text layout, a ConstraintLayout root with one required title text; inflate builds it
 * from LayoutIds.textLayout and bind checks that single child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class TextLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CoopTextView titleText;

    private TextLayoutBinding(final ConstraintLayout root, final CoopTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TextLayoutBinding bind(View rootView) {
        // Only one view is required, so the id is a final local and the throw sits inside the null
        // check.
        final int title = ResourceIds.textTitle;
        final CoopTextView titleText = ViewBindings.findChildViewById(rootView, title);
        if (titleText == null) {
            final String missingId = rootView.getResources().getResourceName(title);
            throw new NullPointerException("Missing required view with ID: " .concat(missingId));
        }
        // Reached only with a non-null title; the root cast throws ClassCastException if the
        // layout root is not a ConstraintLayout.
        return new TextLayoutBinding((ConstraintLayout) rootView, titleText);
    }

    public static TextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int textLayout = LayoutIds.textLayout;
        // Unattached inflation returns the layout root itself, which bind needs; addView attaches
        // it only on request.
        final View root = inflater.inflate(textLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
