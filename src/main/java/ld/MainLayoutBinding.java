/*
 * Turns an inflated main-screen layout tree into one object holding typed references to its
 * required views, including twelve two-text rows that each get their own nested binding. inflate
 * builds the tree from LayoutIds.mainLayout and hands the root to bind. bind looks up each
 * NavActionIds ID in field order, stops at the first missing one with a NullPointerException,
 * wraps the toolbar and each row subtree in nested bindings, and passes the results to the private
 * constructor. The root must be a ConstraintLayout, and it is stored twice, as rootView and as
 * bottomLayout. All fields are final, so the object stays tied to the one tree it was made from.
 */
package ld;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.coopui.views.CoopGridView;
import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import res.NavActionIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.TextImageBinding;
import app.ui.binding2.TwoTextBinding3;

/**
 * Binds the main layout views.
 */
public final class MainLayoutBinding implements ViewBinding {

    /**
     * Top view of the bound tree, as handed to bind. getRoot returns it, and bottomLayout holds
     * the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding over the subtree under the toolbar ID. It is the same binding class and the
     * same ID that ItemLayoutBinding uses for its own toolbar.
     */
    @NonNull
    public final TextImageBinding toolbarBinding;

    @NonNull
    public final CoopTextView titleText;

    /**
     * Filled from the secondaryText ID. ItemLayoutBinding binds that ID to its quantityText, so
     * the two layouts share it.
     */
    @NonNull
    public final CoopTextView subtitleText;

    /**
     * First of the twelve row bindings, topItemBinding through twelfthItemBinding. Each wraps the
     * subtree under its own ID with TwoTextBinding3, and the rows' inner views are reached only
     * through these objects.
     */
    @NonNull
    public final TwoTextBinding3 topItemBinding;

    @NonNull
    public final TwoTextBinding3 secondItemBinding;

    @NonNull
    public final TwoTextBinding3 thirdItemBinding;

    @NonNull
    public final TwoTextBinding3 fourthItemBinding;

    /**
     * Plain View, so no type is assumed for it beyond View.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TwoTextBinding3 fifthItemBinding;

    /**
     * CoopGridView is used through the field as found. This binding sets no adapter or columns.
     */
    @NonNull
    public final CoopGridView gridView;

    /**
     * Comes from the contentLayout ID, while ItemLayoutBinding uses itemContentLayout. The two
     * layouts therefore do not share this ID.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TwoTextBinding3 sixthItemBinding;

    @NonNull
    public final TwoTextBinding3 seventhItemBinding;

    @NonNull
    public final TwoTextBinding3 eighthItemBinding;

    @NonNull
    public final TwoTextBinding3 ninthItemBinding;

    @NonNull
    public final TwoTextBinding3 tenthItemBinding;

    @NonNull
    public final TwoTextBinding3 eleventhItemBinding;

    @NonNull
    public final TwoTextBinding3 twelfthItemBinding;

    /**
     * Not looked up by ID: bind casts the root to fill it. It is the same instance as rootView, so
     * changes made through it apply to the whole screen.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CoopTextView footerText;

    /**
     * Space views take up room but draw nothing. They are still required children, so removing one
     * from the layout makes bind throw.
     */
    @NonNull
    public final Space topSpacer;

    @NonNull
    public final Space bottomSpacer;

    private MainLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextImageBinding toolbarBinding,
            @NonNull CoopTextView titleText,
            @NonNull CoopTextView subtitleText,
            @NonNull TwoTextBinding3 topItemBinding,
            @NonNull TwoTextBinding3 secondItemBinding,
            @NonNull TwoTextBinding3 thirdItemBinding,
            @NonNull TwoTextBinding3 fourthItemBinding,
            @NonNull View divider,
            @NonNull TwoTextBinding3 fifthItemBinding,
            @NonNull CoopGridView gridView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull TwoTextBinding3 sixthItemBinding,
            @NonNull TwoTextBinding3 seventhItemBinding,
            @NonNull TwoTextBinding3 eighthItemBinding,
            @NonNull TwoTextBinding3 ninthItemBinding,
            @NonNull TwoTextBinding3 tenthItemBinding,
            @NonNull TwoTextBinding3 eleventhItemBinding,
            @NonNull TwoTextBinding3 twelfthItemBinding,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull CoopTextView footerText,
            @NonNull Space topSpacer,
            @NonNull Space bottomSpacer) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topItemBinding = topItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.thirdItemBinding = thirdItemBinding;
        this.fourthItemBinding = fourthItemBinding;
        this.divider = divider;
        this.fifthItemBinding = fifthItemBinding;
        this.gridView = gridView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.sixthItemBinding = sixthItemBinding;
        this.seventhItemBinding = seventhItemBinding;
        this.eighthItemBinding = eighthItemBinding;
        this.ninthItemBinding = ninthItemBinding;
        this.tenthItemBinding = tenthItemBinding;
        this.eleventhItemBinding = eleventhItemBinding;
        this.twelfthItemBinding = twelfthItemBinding;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Looks up each required ID among the descendants of view, in field order. A missing ID throws
     * a NullPointerException naming only that first ID, even if others are missing too. For
     * example, with the header present but the recycler list absent, the second check throws, and
     * nothing after it, including the twelve row bindings, is attempted. The view must be a
     * ConstraintLayout for the root casts.
     */
    @NonNull
    public static MainLayoutBinding bind(@NonNull View view) {
        // findChildViewById yields null when no descendant carries the ID. Each check turns that
        // into an immediate failure instead of a null field.
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, NavActionIds.headerLayout);
        if (headerLayout == null) {
            // getResourceName gives the package:type/entry form of the ID, so the failure names
            // the layout entry instead of a number.
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.headerLayout));
        }

        RecyclerView recyclerView = ViewBindings.findChildViewById(view, NavActionIds.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.recyclerView));
        }

        // Kept as a plain View because TwoTextBinding3 and TextImageBinding decide the subtree's
        // concrete type themselves.
        View toolbarView = ViewBindings.findChildViewById(view, NavActionIds.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.toolbar));
        }
        // Called only after the null check, so the nested binding always receives a real view.
        TextImageBinding toolbarBinding = TextImageBinding.bind(toolbarView);

        // Uses the titleText ID, not the itemTitleText ID used by ItemLayoutBinding, so the two
        // title fields come from different IDs.
        CoopTextView titleText = ViewBindings.findChildViewById(view, NavActionIds.titleText);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.titleText));
        }

        // Same secondaryText ID that ItemLayoutBinding binds to quantityText.
        CoopTextView subtitleText = ViewBindings.findChildViewById(view, NavActionIds.secondaryText);
        if (subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.secondaryText));
        }

        View topItemView = ViewBindings.findChildViewById(view, NavActionIds.topItem);
        if (topItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.topItem));
        }
        // Each row follows the same pattern: find the container by its own ID, check for null,
        // then delegate the subtree to TwoTextBinding3.bind. The twelve rows use twelve distinct
        // IDs, topItem through twelfthItem.
        TwoTextBinding3 topItemBinding = TwoTextBinding3.bind(topItemView);

        View secondItemView = ViewBindings.findChildViewById(view, NavActionIds.secondItem);
        if (secondItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.secondItem));
        }
        TwoTextBinding3 secondItemBinding = TwoTextBinding3.bind(secondItemView);

        View thirdItemView = ViewBindings.findChildViewById(view, NavActionIds.thirdItem);
        if (thirdItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.thirdItem));
        }
        TwoTextBinding3 thirdItemBinding = TwoTextBinding3.bind(thirdItemView);

        View fourthItemView = ViewBindings.findChildViewById(view, NavActionIds.fourthItem);
        if (fourthItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.fourthItem));
        }
        TwoTextBinding3 fourthItemBinding = TwoTextBinding3.bind(fourthItemView);

        // The divider sits between the fourth and fifth rows in lookup order. That order only
        // decides which missing ID is reported first.
        View divider = ViewBindings.findChildViewById(view, NavActionIds.divider);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.divider));
        }

        View fifthItemView = ViewBindings.findChildViewById(view, NavActionIds.fifthItem);
        if (fifthItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.fifthItem));
        }
        TwoTextBinding3 fifthItemBinding = TwoTextBinding3.bind(fifthItemView);

        // The grid, content container and icon are checked before rows six to twelve. A layout
        // missing one of them fails before any later row binding is made.
        CoopGridView gridView = ViewBindings.findChildViewById(view, NavActionIds.gridView);
        if (gridView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.gridView));
        }

        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, NavActionIds.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.contentLayout));
        }

        ImageView iconImage = ViewBindings.findChildViewById(view, NavActionIds.iconImage);
        if (iconImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.iconImage));
        }

        // Rows six to twelve repeat the pattern used for the first five.
        View sixthItemView = ViewBindings.findChildViewById(view, NavActionIds.sixthItem);
        if (sixthItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.sixthItem));
        }
        TwoTextBinding3 sixthItemBinding = TwoTextBinding3.bind(sixthItemView);

        View seventhItemView = ViewBindings.findChildViewById(view, NavActionIds.seventhItem);
        if (seventhItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.seventhItem));
        }
        TwoTextBinding3 seventhItemBinding = TwoTextBinding3.bind(seventhItemView);

        View eighthItemView = ViewBindings.findChildViewById(view, NavActionIds.eighthItem);
        if (eighthItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.eighthItem));
        }
        TwoTextBinding3 eighthItemBinding = TwoTextBinding3.bind(eighthItemView);

        View ninthItemView = ViewBindings.findChildViewById(view, NavActionIds.ninthItem);
        if (ninthItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.ninthItem));
        }
        TwoTextBinding3 ninthItemBinding = TwoTextBinding3.bind(ninthItemView);

        View tenthItemView = ViewBindings.findChildViewById(view, NavActionIds.tenthItem);
        if (tenthItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.tenthItem));
        }
        TwoTextBinding3 tenthItemBinding = TwoTextBinding3.bind(tenthItemView);

        View eleventhItemView = ViewBindings.findChildViewById(view, NavActionIds.eleventhItem);
        if (eleventhItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.eleventhItem));
        }
        TwoTextBinding3 eleventhItemBinding = TwoTextBinding3.bind(eleventhItemView);

        View twelfthItemView = ViewBindings.findChildViewById(view, NavActionIds.twelfthItem);
        if (twelfthItemView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.twelfthItem));
        }
        TwoTextBinding3 twelfthItemBinding = TwoTextBinding3.bind(twelfthItemView);

        // Throws ClassCastException if the root is not a ConstraintLayout. This runs only after
        // the twenty-odd lookups above have all succeeded, so a wrong root type that also lacks a
        // child ID reports the missing view instead.
        ConstraintLayout bottomLayout = (ConstraintLayout) view;

        // The footer container and text are found after the root cast. These two, and the two
        // spacers, are the last checks.
        LinearLayout footerLayout = ViewBindings.findChildViewById(view, NavActionIds.footerLayout);
        if (footerLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.footerLayout));
        }

        CoopTextView footerText = ViewBindings.findChildViewById(view, NavActionIds.footerText);
        if (footerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.footerText));
        }

        // Looked up as Space, so the layout must declare these IDs on Space views.
        Space topSpacer = ViewBindings.findChildViewById(view, NavActionIds.topSpacer);
        if (topSpacer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.topSpacer));
        }

        // Last lookup. Reaching the return means every required ID was found.
        Space bottomSpacer = ViewBindings.findChildViewById(view, NavActionIds.bottomSpacer);
        if (bottomSpacer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(NavActionIds.bottomSpacer));
        }

        // The root is cast again for rootView. It is the same object already stored as
        // bottomLayout, so the two fields always match.
        return new MainLayoutBinding(
                (ConstraintLayout) view,
                headerLayout,
                recyclerView,
                toolbarBinding,
                titleText,
                subtitleText,
                topItemBinding,
                secondItemBinding,
                thirdItemBinding,
                fourthItemBinding,
                divider,
                fifthItemBinding,
                gridView,
                contentLayout,
                iconImage,
                sixthItemBinding,
                seventhItemBinding,
                eighthItemBinding,
                ninthItemBinding,
                tenthItemBinding,
                eleventhItemBinding,
                twelfthItemBinding,
                bottomLayout,
                footerLayout,
                footerText,
                topSpacer,
                bottomSpacer
        );
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters for the new root, then
     * adds the root to parent when attachToParent is true. bind runs either way, so a layout
     * missing a required ID fails at inflation time, not later at first use.
     */
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment turned off lets the root's size attributes resolve
        // against parent's LayoutParams type.
        View root = inflater.inflate(LayoutIds.mainLayout, parent, false);
        if (attachToParent) {
            // Adds the root as parent's last child, which gives the same result as inflating with
            // attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root given to bind, which is the same instance as bottomLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
