/*
 * Binds a scrollable screen: a ConstraintLayout root with a toolbar, a ScrollView, content and
 * footer layouts, header and subtitle texts, and a submit button. inflate builds the view from the
 * scroll_form layout and passes it to bind. bind checks the seven child IDs in order and returns
 * the binding, or throws naming the first missing ID. getRoot returns the view that was given to
 * bind.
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

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

// View binding for a scrollable screen with a toolbar, two texts and a button.
public final class ScrollFormBinding4 implements ViewBinding {
    public final CoopTextView headerText;
    public final CoopTextView subtitleText;
    public final CoopButton submitButton;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    private final ConstraintLayout root;

    /**
     * The constructor takes views in lookup order, while the fields are declared in a different
     * order. headerText and subtitleText are both CoopTextView, so their positions in bind's call
     * must be kept matched by hand.
     */
    private ScrollFormBinding4(ConstraintLayout root, CoopButton submitButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ScrollView scrollView, Toolbar toolbar, CoopTextView headerText, CoopTextView subtitleText) {
        this.root = root;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
    }

    public static ScrollFormBinding4 bind(View view) {
        int id = ResourceIds.submit_button;
        CoopButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = ResourceIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                // footer_layout is the same ID that DetailRowBinding uses for its footer layout.
                id = ResourceIds.footer_layout;
                ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                if (footerLayout != null) {
                    id = ResourceIds.scroll_view;
                    ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = ResourceIds.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            id = ResourceIds.header_text;
                            CoopTextView headerText = ViewBindings.findChildViewById(view, id);
                            if (headerText != null) {
                                id = ResourceIds.subtitle_text;
                                CoopTextView subtitleText = ViewBindings.findChildViewById(view, id);
                                if (subtitleText != null) {
                                    // The root must be a ConstraintLayout. Otherwise this cast
                                    // throws ClassCastException after all seven lookups have
                                    // succeeded.
                                    return new ScrollFormBinding4((ConstraintLayout) view, submitButton, contentLayout, footerLayout, scrollView, toolbar, headerText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the lookup that returned null. For example, it is toolbar when the submit button,
        // content, footer and scroll view were all found.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ScrollFormBinding4 inflate(LayoutInflater inflater) {
        // This overload passes null and false, so the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call, so the optional parent only supplies
     * layout params. addView then attaches the root when asked, which needs a non-null parent.
     * bind runs after the attach, so a failed bind leaves the root already inside the parent.
     */
    public static ScrollFormBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
