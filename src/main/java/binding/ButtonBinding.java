/*
 * Binds the button layout: bind requires one CoopTextButton child with ID button and wraps it
 * together with the root, which must be a ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextButton;

import statements.R;

public final class ButtonBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopTextButton button;

    private ButtonBinding(ConstraintLayout rootView, CoopTextButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonBinding bind(View rootView) {
        CoopTextButton button = (CoopTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            // The root is cast only after the child is found, so a missing button is reported
            // before a wrong root type would be.
            return new ButtonBinding((ConstraintLayout) rootView, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button)));
    }
}
