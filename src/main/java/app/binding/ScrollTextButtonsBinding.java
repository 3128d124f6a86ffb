/*
 * Binds a scrolling text and buttons layout: a ScrollView root with a title, a body text and two
 * buttons. inflate builds it from LayoutIds.scrollTextButtonsLayout and passes the root to bind,
 * which requires all four children in that order and throws naming the first missing one. The
 * views match ScrollInfoBoxBinding2 without its info box, though they are found under different
 * ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ScrollTextButtonsBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopTextView titleText;

    public final CoopTextView bodyText;

    public final CoopButton primaryButton;

    public final CoopButton secondaryButton;

    private ScrollTextButtonsBinding(final ScrollView root, final CoopTextView titleText, final CoopTextView bodyText, final CoopButton primaryButton, final CoopButton secondaryButton) {
        this.root = root;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Returns only a complete binding: the four nested checks must all see a non-null view before
     * the constructor runs.
     */
    public static ScrollTextButtonsBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.titleText;
        final CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.bodyText;
            final CoopTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText != null) {
                id = ResourceIds.primaryButton;
                final CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ResourceIds.secondaryButton;
                    final CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        // The cast runs after every lookup succeeds; a root of another type throws
                        // ClassCastException here rather than the missing-view error.
                        return new ScrollTextButtonsBinding((ScrollView) rootView, titleText, bodyText, primaryButton, secondaryButton);
                    }
                }
            }
        }
        // id still holds the id of the first null lookup, for example ResourceIds.bodyText when
        // the body is absent, whatever the later lookups would have returned.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    public static ScrollTextButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int scrollLayout = LayoutIds.scrollTextButtonsLayout;
        // Inflated unattached so the returned view is the ScrollView root, not parent.
        final View root = inflater.inflate(scrollLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
