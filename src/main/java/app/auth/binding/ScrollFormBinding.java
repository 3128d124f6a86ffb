/*
 * Binds a ScrollView form page holding a content ConstraintLayout, title, subtitle and body texts,
 * and primary and secondary buttons. inflate builds the page from AuthLayouts.scrollFormPage and
 * hands the root to bind. bind resolves all six children by ID and throws if any is absent.
 * getRoot returns the ScrollView.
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

public final class ScrollFormBinding implements ViewBinding {
    private final ScrollView rootScrollView;

    public final ConstraintLayout contentLayout;

    public final CoopButton primaryButton;

    public final CoopTextView titleText;

    public final CoopTextView subtitleText;

    public final CoopTextView bodyText;

    public final CoopButton secondaryButton;

    private ScrollFormBinding(ScrollView rootScrollView, ConstraintLayout contentLayout,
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
     * Each lookup runs only if the previous one succeeded, so id ends up holding the first missing
     * view's ID. For example, if everything up to subtitleText is found but bodyText is absent,
     * the message names AuthResourceIds.bodyText and secondaryButton is never searched.
     */
    public static ScrollFormBinding bind(View view) {
        int id;
        id = AuthResourceIds.contentLayout;
        ConstraintLayout contentLayout;
        contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            // The primary button, title and subtitle use scrollForm-specific IDs; contentLayout,
            // bodyText and secondaryButton use IDs that are not page-specific.
            id = AuthResourceIds.scrollFormPrimaryButton;
            CoopButton primaryButton;
            primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                id = AuthResourceIds.scrollFormTitle;
                CoopTextView titleText;
                titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = AuthResourceIds.scrollFormSubtitle;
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
                                ScrollFormBinding binding;
                                // The root passed in must be a ScrollView, or this cast throws
                                // ClassCastException.
                                binding = new ScrollFormBinding((ScrollView) view,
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
        // Throwing instead of returning null guarantees that every public field of a returned
        // binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root;
        // attachToRoot is false so the parent only provides layout parameters; the optional attach
        // happens on the next lines.
        root = inflater.inflate(AuthLayouts.scrollFormPage, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw NullPointerException.
            parent.addView(root);
        }
        // The view is already attached by the time bind runs, so a missing child throws after the
        // add.
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        return rootScrollView;
    }
}
