package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binds eleven required views under a ConstraintLayout root. The root stays private and is
 * reachable only through getRoot.
 */
public final class FormCardBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CoopTextView titleText;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    public final CoopCheckbox checkbox;

    public final CoopInfoBox infoBox;

    public final CoopTextView subtitleText;

    public final CoopButton actionButton;

    public final ConstraintLayout footerLayout;

    public final ScrollView scrollView;

    public final CoopTextView footerText;

    public final CoopButton footerButton;

    private FormCardBinding(final ConstraintLayout root, final CoopTextView titleText, final ConstraintLayout contentLayout, final CardView cardView, final CoopCheckbox checkbox, final CoopInfoBox infoBox, final CoopTextView subtitleText, final CoopButton actionButton, final ConstraintLayout footerLayout, final ScrollView scrollView, final CoopTextView footerText, final CoopButton footerButton) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.checkbox = checkbox;
        this.infoBox = infoBox;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.footerButton = footerButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The lookup order follows the nested ifs: title, content, card, checkbox, info box, subtitle,
     * action button, footer layout, scroll view, footer text, footer button. Adding a view means
     * one more nesting level here and one more constructor argument.
     */
    public static FormCardBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.formTitleText;
        final CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.formContentLayout;
            // A view of another type under this id throws ClassCastException here rather than the
            // missing-view error.
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.formCardView;
                final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = ResourceIds.formCheckbox;
                    final CoopCheckbox checkboxId = (CoopCheckbox) ViewBindings.findChildViewById(rootView, id);
                    if (checkboxId != null) {
                        id = ResourceIds.formInfoBox;
                        final CoopInfoBox infoBoxId = (CoopInfoBox) ViewBindings.findChildViewById(rootView, id);
                        if (infoBoxId != null) {
                            id = ResourceIds.formSubtitleText;
                            final CoopTextView subtitleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ResourceIds.formActionButton;
                                final CoopButton actionButton = (CoopButton) ViewBindings.findChildViewById(rootView, id);
                                if (actionButton != null) {
                                    id = ResourceIds.formFooterLayout;
                                    final ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = ResourceIds.formScrollView;
                                        // This ScrollView is a child found by id. The root itself
                                        // is the ConstraintLayout.
                                        final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = ResourceIds.formFooterText;
                                            final CoopTextView footerTextId = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (footerTextId != null) {
                                                id = ResourceIds.formFooterButton;
                                                final CoopButton footerButtonId = (CoopButton) ViewBindings.findChildViewById(rootView, id);
                                                if (footerButtonId != null) {
                                                    // The arguments must follow the constructor's order.
                                                    // Several share a type, so swapping two of them
                                                    // still compiles.
                                                    return new FormCardBinding((ConstraintLayout) rootView, titleText, contentLayout, cardView, checkboxId, infoBoxId, subtitleText, actionButton, footerLayout, scrollView, footerTextId, footerButtonId);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view found missing. Later views in the chain were never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    /**
     * Inflates detached so the returned View is the layout root. parent must be non-null when
     * attachToParent is true.
     */
    public static FormCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int formLayout = LayoutIds.formCardLayout;
        final View root = inflater.inflate(formLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
