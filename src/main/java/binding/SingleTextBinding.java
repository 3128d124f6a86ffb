/*
 * Binds the single_text layout to one CoopTextView with ID textView under a ConstraintLayout root,
 * throwing a NullPointerException that names the ID if it is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import statements.R;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopTextView textView;

    private SingleTextBinding(ConstraintLayout rootView, CoopTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params during inflation; attaching happens only through
        // addView when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleTextBinding bind(View rootView) {
        CoopTextView textView = (CoopTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView != null) {
            // The root is cast only after the text view is found; a root that is not a
            // ConstraintLayout then fails with ClassCastException.
            return new SingleTextBinding((ConstraintLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textView)));
    }
}
