/*
 * Binds a ScrollView page that holds a content ConstraintLayout, title, subtitle and body texts,
 * and primary and secondary buttons. inflate creates the page from AuthLayouts.scrollButtonsPage
 * and passes the root to bind. bind looks up the six children and returns a binding only when all
 * of them exist. getRoot gives back the ScrollView.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollButtonsBinding2 implements ViewBinding {
    private final ScrollView rootScrollView;

    public final ConstraintLayout contentLayout;

    public final CoopButton primaryButton;

    public final CoopTextView titleText;

    public final CoopTextView subtitleText;

    public final CoopTextView bodyText;

    public final CoopButton secondaryButton;

    private ScrollButtonsBinding2(ScrollView rootScrollView, ConstraintLayout contentLayout,
            CoopButton primaryButton, CoopTextView titleText, CoopTextView subtitleText,
            CoopTextView bodyText, CoopButton secondaryButton) {
        this.rootScrollView = rootScrollView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Children are looked up in declaration order and the search stops at the first null, leaving
     * that view's ID in id. For example, if contentLayout and primaryButton are found but
     * titleText is missing, the exception names AuthResourceIds.scrollButtonsTitle and the last
     * three lookups are skipped.
     */
    public static ScrollButtonsBinding2 bind(View view) {
        int id;
        id = AuthResourceIds.contentLayout;
        ConstraintLayout contentLayout;
        contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            // The title, subtitle and primary button use IDs specific to this page, while
            // contentLayout, bodyText and secondaryButton use IDs that are not page-specific.
            id = AuthResourceIds.scrollButtonsPrimaryButton;
            CoopButton primaryButton;
            primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                id = AuthResourceIds.scrollButtonsTitle;
                CoopTextView titleText;
                titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = AuthResourceIds.scrollButtonsSubtitle;
                    CoopTextView subtitleText;
                    subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = AuthResourceIds.bodyText;
                        CoopTextView bodyText;
                        bodyText = ViewBindings.findChildViewById(view, id);
                        if (bodyText != null) {
                            id = AuthResourceIds.secondaryButton;
                            CoopButton secondaryButton;
                            secondaryButton = ViewBindings.findChildViewById(view, id);
                            if (secondaryButton != null) {
                                ScrollButtonsBinding2 binding;
                                // view must be a ScrollView, or this cast throws
                                // ClassCastException.
                                binding = new ScrollButtonsBinding2((ScrollView) view,
                                        contentLayout,
                                        primaryButton,
                                        titleText,
                                        subtitleText,
                                        bodyText,
                                        secondaryButton);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        String missingId;
        missingId = view.getResources().getResourceName(id);
        // Reported as NullPointerException so no caller ever holds a binding with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollButtonsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Inflated with attachToRoot false, so parent only supplies layout parameters; attaching
        // is done explicitly below.
        root = inflater.inflate(AuthLayouts.scrollButtonsPage, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Because binding happens after the view is attached, a missing child throws while the
        // view is already added to parent.
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        return rootScrollView;
    }
}
