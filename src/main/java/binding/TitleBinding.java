/*
 * Binds the title layout to a single CoopTextView with ID titleText beneath a ConstraintLayout
 * root, throwing a NullPointerException naming that ID when it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import statements.R;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopTextView titleText;

    private TitleBinding(ConstraintLayout rootView, CoopTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView attaches it only when attachToParent is true, so parent may
        // be null only when it is false.
        View root = inflater.inflate(R.layout.title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleBinding bind(View rootView) {
        CoopTextView titleText = (CoopTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText != null) {
            // The root cast comes after the lookup, so a missing titleText is reported before a
            // wrong root type.
            return new TitleBinding((ConstraintLayout) rootView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleText)));
    }
}
