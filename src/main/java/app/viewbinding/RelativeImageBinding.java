package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the relative image layout.
 *
 * <p>This binding gives direct access to the main image, the badge layout, a second image
 * and a text view.</p>
 */
public final class RelativeImageBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot(); it is also the object stored in
     * contentLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Never looked up by ID: bind passes the root view here, so contentLayout and getRoot() are
     * the same object.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final CoopTextView text;

    private RelativeImageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView image,
            @NonNull RelativeLayout layout,
            @NonNull ConstraintLayout badge,
            @NonNull ImageView icon,
            @NonNull CoopTextView text
    ) {
        this.rootView = rootView;
        this.image = image;
        this.contentLayout = layout;
        this.badgeLayout = badge;
        this.secondaryIcon = icon;
        this.text = text;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link RelativeImageBinding}.
     *
     * @param rootView The root view of the relative image layout.
     * @return A binding instance for the layout.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static RelativeImageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view. Only
        // the first missing view in this order is reported.
        int id;
        missingId: {
            id = NavigationIds.RELATIVE_IMAGE;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            // The cast follows the image lookup, so a missing image is reported first, but a root
            // that is not a RelativeLayout throws ClassCastException before the badge is looked
            // up.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = NavigationIds.RELATIVE_BADGE;
            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) break missingId;

            id = NavigationIds.RELATIVE_SECONDARY_ICON;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) break missingId;

            id = NavigationIds.RELATIVE_TEXT;
            CoopTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) break missingId;

            // The same root object fills both rootView and contentLayout.
            return new RelativeImageBinding(layout, image, layout, badgeLayout, secondaryImage, text);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the relative image layout and returns its binding.
     *
     * @param inflater The LayoutInflater.
     * @param parent Optional parent view or null.
     * @param attachToParent Should the view be attached to the parent view.
     * @return A binding instance for the layout.
     */
    @NonNull
    public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.RELATIVE_IMAGE;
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
    public RelativeLayout getRoot() {
        return rootView;
    }
}
