/*
 * Turns an inflated item layout tree into one object that holds typed references to its required
 * views, so callers reach each view through a field instead of a lookup. inflate builds the tree
 * from LayoutIds.itemLayout and hands the root to bind. bind finds each child by its NavActionIds
 * ID, stops at the first one that is absent, wraps the toolbar and footer subtrees in their own
 * nested bindings, and passes everything to the private constructor. The root must be a
 * ConstraintLayout, and it becomes both rootView and badgeLayout. The fields never change after
 * construction, so a binding stays tied to the one tree it was made from.
 */
package ld;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import res.NavActionIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.MultiTextBinding;
import app.ui.binding2.TextImageBinding;

/**
 * Binds the item layout views.
 */
public final class ItemLayoutBinding implements ViewBinding {

    /**
     * Top view of the bound tree, as handed to bind. getRoot returns it, and badgeLayout holds the
     * same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoopTextView titleText;

    /**
     * Not looked up by ID: bind casts the root view to fill it. It is therefore the same instance
     * as rootView, and any change made through it (padding, background, visibility) applies to the
     * whole item.
     */
    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CoopTextView priceText;

    /**
     * Nested binding over the subtree found under the toolbar ID. Views inside that subtree are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final TextImageBinding toolbarBinding;

    @NonNull
    public final View separatorView;

    @NonNull
    public final CoopTextView nameText;

    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * Filled from the secondaryText ID, not from an ID matching its own name. MainLayoutBinding
     * also uses secondaryText, for its subtitleText, so renaming or removing that ID in the
     * layouts affects both bindings.
     */
    @NonNull
    public final CoopTextView quantityText;

    @NonNull
    public final CoopTextView statusText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CoopTextView dateText;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final CoopTextView leftText;

    @NonNull
    public final CoopTextView rightText;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * ConstraintLayout Barrier helper. It is looked up and checked like any other child, so the
     * layout must still declare it even if no code touches this field.
     */
    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final CoopTextView captionText;

    @NonNull
    public final CoopTextView footnoteText;

    /**
     * Nested binding over the subtree found under the footer ID, built the same way as
     * toolbarBinding.
     */
    @NonNull
    public final MultiTextBinding footerBinding;

    @NonNull
    public final ConstraintLayout footerLayout;

    private ItemLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CoopTextView titleText,
            @NonNull ConstraintLayout badgeLayout,
            @NonNull ImageView iconImage,
            @NonNull CoopTextView priceText,
            @NonNull TextImageBinding toolbarBinding,
            @NonNull View separatorView,
            @NonNull CoopTextView nameText,
            @NonNull ConstraintLayout detailLayout,
            @NonNull CoopTextView quantityText,
            @NonNull CoopTextView statusText,
            @NonNull View dividerView,
            @NonNull CoopTextView dateText,
            @NonNull ConstraintLayout actionLayout,
            @NonNull CoopTextView leftText,
            @NonNull CoopTextView rightText,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull Barrier contentBarrier,
            @NonNull ImageView thumbnailImage,
            @NonNull CoopTextView captionText,
            @NonNull CoopTextView footnoteText,
            @NonNull MultiTextBinding footerBinding,
            @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.badgeLayout = badgeLayout;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.toolbarBinding = toolbarBinding;
        this.separatorView = separatorView;
        this.nameText = nameText;
        this.detailLayout = detailLayout;
        this.quantityText = quantityText;
        this.statusText = statusText;
        this.dividerView = dividerView;
        this.dateText = dateText;
        this.actionLayout = actionLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.summaryLayout = summaryLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.contentBarrier = contentBarrier;
        this.thumbnailImage = thumbnailImage;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.footerBinding = footerBinding;
        this.footerLayout = footerLayout;
    }

    /**
     * Looks up each required ID among the descendants of view, in the same order as the fields,
     * and throws a NullPointerException at the first ID it cannot find. Only that first missing
     * view is named, even if several are absent. For example, if the title is present but the icon
     * is missing, the title lookup succeeds and the icon check throws with the icon ID's resource
     * name. The given view must be a ConstraintLayout, or the cast to badgeLayout fails.
     */
    @NonNull
    public static ItemLayoutBinding bind(@NonNull View view) {
        // findChildViewById returns null when no descendant carries the ID. The check turns that
        // into an immediate failure instead of leaving a null in a @NonNull field.
        ConstraintLayout cardLayout = ViewBindings.findChildViewById(view, NavActionIds.cardLayout);
        if (cardLayout == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // message says which layout entry is missing rather than printing a bare integer.
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.cardLayout));
        }

        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, NavActionIds.itemContentLayout);
        if (contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.itemContentLayout));
        }

        CoopTextView titleText = ViewBindings.findChildViewById(view, NavActionIds.itemTitleText);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.itemTitleText));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout. Because this comes
        // after the first three lookups, a wrong root type that also lacks one of those IDs
        // reports the missing view instead.
        ConstraintLayout badgeLayout = (ConstraintLayout) view;

        ImageView iconImage = ViewBindings.findChildViewById(view, NavActionIds.itemIconImage);
        if (iconImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.itemIconImage));
        }

        CoopTextView priceText = ViewBindings.findChildViewById(view, NavActionIds.priceText);
        if (priceText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.priceText));
        }

        // Kept as a plain View because its concrete type is left to the nested binding that takes
        // it next.
        View toolbarView = ViewBindings.findChildViewById(view, NavActionIds.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.toolbar));
        }
        // Runs only after the null check, so TextImageBinding.bind always receives a real view.
        // Any lookups inside that subtree are its own.
        TextImageBinding toolbarBinding = TextImageBinding.bind(toolbarView);

        View separatorView = ViewBindings.findChildViewById(view, NavActionIds.separatorView);
        if (separatorView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.separatorView));
        }

        CoopTextView nameText = ViewBindings.findChildViewById(view, NavActionIds.nameText);
        if (nameText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.nameText));
        }

        ConstraintLayout detailLayout = ViewBindings.findChildViewById(view, NavActionIds.detailLayout);
        if (detailLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.detailLayout));
        }

        // Same secondaryText ID that MainLayoutBinding binds to its subtitleText.
        CoopTextView quantityText = ViewBindings.findChildViewById(view, NavActionIds.secondaryText);
        if (quantityText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.secondaryText));
        }

        CoopTextView statusText = ViewBindings.findChildViewById(view, NavActionIds.statusText);
        if (statusText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.statusText));
        }

        View dividerView = ViewBindings.findChildViewById(view, NavActionIds.dividerView);
        if (dividerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.dividerView));
        }

        CoopTextView dateText = ViewBindings.findChildViewById(view, NavActionIds.dateText);
        if (dateText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.dateText));
        }

        ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, NavActionIds.actionLayout);
        if (actionLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.actionLayout));
        }

        CoopTextView leftText = ViewBindings.findChildViewById(view, NavActionIds.leftText);
        if (leftText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.leftText));
        }

        CoopTextView rightText = ViewBindings.findChildViewById(view, NavActionIds.rightText);
        if (rightText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.rightText));
        }

        ConstraintLayout summaryLayout = ViewBindings.findChildViewById(view, NavActionIds.summaryLayout);
        if (summaryLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.summaryLayout));
        }

        View topDivider = ViewBindings.findChildViewById(view, NavActionIds.topDivider);
        if (topDivider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.topDivider));
        }

        View bottomDivider = ViewBindings.findChildViewById(view, NavActionIds.bottomDivider);
        if (bottomDivider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.bottomDivider));
        }

        // A Barrier is a child of the ConstraintLayout like any drawn view, so findChildViewById
        // finds it the same way.
        Barrier contentBarrier = ViewBindings.findChildViewById(view, NavActionIds.contentBarrier);
        if (contentBarrier == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.contentBarrier));
        }

        ImageView thumbnailImage = ViewBindings.findChildViewById(view, NavActionIds.thumbnailImage);
        if (thumbnailImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.thumbnailImage));
        }

        CoopTextView captionText = ViewBindings.findChildViewById(view, NavActionIds.captionText);
        if (captionText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.captionText));
        }

        CoopTextView footnoteText = ViewBindings.findChildViewById(view, NavActionIds.footnoteText);
        if (footnoteText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.footnoteText));
        }

        View footerView = ViewBindings.findChildViewById(view, NavActionIds.footer);
        if (footerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.footer));
        }
        // Delegates the footer subtree, in the same way as the toolbar at step 205.
        MultiTextBinding footerBinding = MultiTextBinding.bind(footerView);

        // Last lookup. Reaching the return means every required ID was found.
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, NavActionIds.itemFooterLayout);
        if (footerLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.itemFooterLayout));
        }

        // The root is cast again here for rootView. It is the same object already stored as
        // badgeLayout, so the two fields always agree.
        return new ItemLayoutBinding(
                (ConstraintLayout) view,
                cardLayout,
                contentLayout,
                titleText,
                badgeLayout,
                iconImage,
                priceText,
                toolbarBinding,
                separatorView,
                nameText,
                detailLayout,
                quantityText,
                statusText,
                dividerView,
                dateText,
                actionLayout,
                leftText,
                rightText,
                summaryLayout,
                topDivider,
                bottomDivider,
                contentBarrier,
                thumbnailImage,
                captionText,
                footnoteText,
                footerBinding,
                footerLayout
        );
    }

    /**
     * Inflates with attachToRoot set to false, so parent only supplies layout parameters for the
     * new root. When attachToParent is true, the root is then added to parent by hand. bind runs
     * on the new root either way, so a missing ID fails right here at inflation time.
     */
    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while still asking for no attachment lets the root's layout_width and
        // layout_height be resolved against parent's LayoutParams type.
        View root = inflater.inflate(LayoutIds.itemLayout, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, which gives the same result as inflating
            // with attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root given to bind, which is the same instance as badgeLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
