/*
 * Gives typed access to eight child views of a layout with a ConstraintLayout root: a Toolbar, a
 * ScrollView, content and footer layouts, two buttons and two texts. inflate and inflateWithParent
 * both end in bind. bind resolves the children in a fixed order and throws on the first missing
 * one, so a returned binding has no null view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ToolbarScrollBinding implements ViewBinding {
    public final CoopButton primaryButton;
    public final CoopButton secondaryButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Unlike the form and list bindings, the ScrollView here is a child found by id, not the root.
     */
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    private final ConstraintLayout root;
    public final CoopTextView titleText;
    public final CoopTextView subtitleText;

    /**
     * Private so only bind creates instances; the parameter order matches bind's lookup order.
     */
    private ToolbarScrollBinding(ConstraintLayout root,
            CoopButton primaryButton,
            CoopButton secondaryButton,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            ScrollView scrollView,
            Toolbar toolbar, CoopTextView titleText,
            CoopTextView subtitleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * id is reassigned before each lookup, so a failure reports the view that was not found. For
     * example, a layout missing only footerLayout passes three checks and the message names
     * scrollFooterLayout.
     */
    public static ToolbarScrollBinding bind(View view) {
        int id = ResourceIds.scrollPrimaryButton;
        CoopButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ResourceIds.scrollSecondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = ResourceIds.scrollContentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ResourceIds.scrollFooterLayout;
                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                    if (footerLayout != null) {
                        id = ResourceIds.scrollView;
                        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            // Looks up ResourceIds.toolbar, the same id ToolbarBinding uses.
                            id = ResourceIds.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = ResourceIds.scrollTitleText;
                                CoopTextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = ResourceIds.scrollSubtitleText;
                                    CoopTextView subtitleText = ViewBindings.findChildViewById(view, id);
                                    if (subtitleText != null) {
                                        // The ConstraintLayout cast runs only after all eight
                                        // lookups succeed, so a wrong root type throws
                                        // ClassCastException.
                                        return new ToolbarScrollBinding((ConstraintLayout) view,
                                                primaryButton,
                                                secondaryButton,
                                                contentLayout,
                                                footerLayout,
                                                scrollView,
                                                toolbar,
                                                titleText,
                                                subtitleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id last assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so addView is never reached.
     */
    public static ToolbarScrollBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The layout is inflated detached so bind gets its root, and added to parent only when
     * attachToParent is true; parent must then be non-null.
     */
    public static ToolbarScrollBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view1 = inflater.inflate(LayoutIds.toolbarScroll, parent, false);
        if (attachToParent) {
            parent.addView(view1);
        }
        return bind(view1);
    }

    /**
     * Narrows the ViewBinding root type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
