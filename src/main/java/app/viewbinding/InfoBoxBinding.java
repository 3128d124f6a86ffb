package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the info box layout.
 *
 * <p>This binding provides direct access to the {@link ConstraintLayout} root and its child views:
 * an information {@link CoopInfoBox}, a title {@link CoopTextView}, and a subtitle {@link CoopTextView}.</p>
 *
 * <p>Use one of the static factory methods to obtain an instance:</p>
 * <ul>
 *   <li>{@link #bind(View)} — when you already have the inflated root view.</li>
 *   <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)} — when you need to inflate the layout.</li>
 * </ul>
 */
public final class InfoBoxBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(); the three public views are looked up
     * under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Title view.
     */
    @NonNull
    public final CoopTextView titleText;

    /**
     * Subtitle view.
     */
    @NonNull
    public final CoopTextView subtitleText;

    /**
     * Information box view.
     */
    @NonNull
    public final CoopInfoBox infoBox;

    /**
     * Argument order is root, title, subtitle, info box, which matches the lookup order in bind.
     */
    private InfoBoxBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CoopTextView titleText,
            @NonNull CoopTextView subtitleText,
            @NonNull CoopInfoBox infoBox
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoBox = infoBox;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link InfoBoxBinding}.
     *
     * @param rootView The root view of the info box layout.
     * @return A binding that gives access to the title, subtitle and info box views.
     * @throws NullPointerException if any required view is missing from {@code rootView}.
     */
    @NonNull
    public static InfoBoxBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        // Lookups run title, subtitle, then info box, and only the first missing view is reported.
        int id;
        missingId: {
            id = NavigationIds.INFO_TITLE;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = NavigationIds.INFO_SUBTITLE;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = NavigationIds.INFO_BOX;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) break missingId;

            // The cast runs only after all three children are found, so a missing child is
            // reported before a root that is not a ConstraintLayout.
            return new InfoBoxBinding((ConstraintLayout) rootView, titleText, subtitleText, infoBox);
        }

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the info box layout and returns its binding.
     *
     * @param inflater      The layout inflater.
     * @param parent        Optional parent view/group to attach to.
     * @param attachToParent If {@code true}, the inflated layout is added to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static InfoBoxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.INFO_BOX;
        // Passing parent lets the inflater build layout params for it, while false keeps the view
        // detached until the addView below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
