/*
 * Binds a layout whose ConstraintLayout root holds a single text view, created by inflate from
 * LayoutIds.singleText or wrapped by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class SingleTextBinding implements ViewBinding {
    public final CoopTextView label;
    private final ConstraintLayout root;

    private SingleTextBinding(ConstraintLayout root, CoopTextView label) {
        this.root = root;
        this.label = label;
    }

    /**
     * With one required view there is no nesting: a missing singleTextLabel throws at once, and
     * the root is cast only after the label is found.
     */
    public static SingleTextBinding bind(View view) {
        int id = ResourceIds.singleTextLabel;
        CoopTextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new SingleTextBinding((ConstraintLayout) view, label);
    }

    /**
     * Inflates detached so bind receives the layout root, then attaches to parent only when
     * requested.
     */
    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view1 = inflater.inflate(LayoutIds.singleText, parent, false);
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
