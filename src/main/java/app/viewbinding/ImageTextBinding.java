package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the image text layout.
 *
 * <p>This binding provides direct access to an image and a text label
 * inside a {@link ConstraintLayout}.
 */
public final class ImageTextBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(); it is also the object stored in
     * container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Never looked up by ID: bind passes the root view here, so container and getRoot() are the
     * same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CoopTextView text;

    private ImageTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull ConstraintLayout layout,
            @NonNull CoopTextView text
    ) {
        this.rootView = rootView;
        this.image = image;
        this.container = layout;
        this.text = text;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link ImageTextBinding}.
     *
     * @param rootView The root view of the image text layout.
     * @return A binding that gives access to the image and text elements.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        int id;
        missingId: {
            id = NavigationIds.IMAGE_TEXT_IMAGE;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            // The cast sits between the two lookups: a missing image is reported first, but a root
            // that is not a ConstraintLayout throws ClassCastException before the text is looked
            // up.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = NavigationIds.IMAGE_TEXT_TEXT;
            CoopTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) break missingId;

            // The same root object fills both rootView and container.
            return new ImageTextBinding(layout, image, layout, text);
        }

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the image text layout and returns its binding.
     *
     * @param inflater   The layout inflater.
     * @param parent     Optional parent view or null.
     * @param attachToParent Whether to attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static ImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.IMAGE_TEXT;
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
