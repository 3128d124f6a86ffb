/*
 * Binds the progress layout to its single ProgressBar, found by ID progressBar under a
 * ConstraintLayout root, and throws a NullPointerException if that child is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import statements.R;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;

    private ProgressBinding(ConstraintLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added with addView only when attachToParent is true; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressBinding bind(View rootView) {
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar != null) {
            // The root is cast only after the bar is found, so a missing bar is reported before a
            // wrong root type.
            return new ProgressBinding((ConstraintLayout) rootView, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
    }
}
