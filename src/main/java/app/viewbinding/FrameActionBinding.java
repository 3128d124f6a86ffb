package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the frame action layout.
 *
 * <p>This binding gives access to the frame layout that contains a text button
 * and a linear layout with an icon and a label.
 */
public final class FrameActionBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot(); every public field below is looked up
     * under it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CoopTextButton actionButton;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CoopTextView label;

    private FrameActionBinding(
            @NonNull FrameLayout rootView,
            @NonNull CoopTextButton actionButton,
            @NonNull LinearLayout layout,
            @NonNull ImageView icon,
            @NonNull CoopTextView label
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.layout = layout;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link FrameActionBinding}.
     *
     * @param rootView The root view of the frame action layout.
     * @return A binding that provides access to all named elements.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FrameActionBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        // Lookups run in this fixed order and only the first missing view is reported.
        int id;
        missingId: {
            id = NavigationIds.ACTION_BUTTON;
            CoopTextButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = NavigationIds.ACTION_LAYOUT;
            // All four children are looked up from rootView, not from layout.
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) break missingId;

            id = NavigationIds.ACTION_ICON;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = NavigationIds.ACTION_LABEL;
            CoopTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            // The cast runs only after all four children are found, so a missing child is reported
            // before a root of the wrong type, which fails with ClassCastException.
            return new FrameActionBinding(
                    (FrameLayout) rootView,
                    actionButton,
                    layout,
                    icon,
                    label
            );
        }

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the frame action layout and returns its binding.
     *
     * @param inflater   The layout inflater.
     * @param parent     Optional parent view.
     * @param attachToParent Whether to attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static FrameActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.FRAME_ACTION;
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
    public FrameLayout getRoot() {
        return rootView;
    }
}
