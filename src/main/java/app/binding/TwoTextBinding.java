/*
 * Binds a two-text layout under a ConstraintLayout root; bind requires both text views and throws
 * naming the first one missing, title before subtitle.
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

public final class TwoTextBinding implements ViewBinding {
    public final CoopTextView subtitle;
    private final ConstraintLayout root;
    public final CoopTextView title;
    /** The postcode list's footer shows its add-address-manually link in the first text view. */
    public final CoopTextView addAddressManuallyText;

    private TwoTextBinding(ConstraintLayout root, CoopTextView title, CoopTextView subtitle) {
        this.root = root;
        this.title = title;
        // Aliases title rather than a separate view, so text set through addAddressManuallyText
        // replaces the title's text, and the reverse.
        this.addAddressManuallyText = title;
        this.subtitle = subtitle;
    }

    /**
     * If both views are absent the message names twoTextTitle, since the subtitle lookup is never
     * reached.
     */
    public static TwoTextBinding bind(View view) {
        int id = ResourceIds.twoTextTitle;
        CoopTextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ResourceIds.twoTextSubtitle;
            CoopTextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                return new TwoTextBinding((ConstraintLayout) view, title, subtitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached so bind sees the layout root, attaching to parent by hand only when asked;
     * parent must then be non-null.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view1 = inflater.inflate(LayoutIds.twoText, parent, false);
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
