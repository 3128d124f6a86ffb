package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the scroll detail layout.
 *
 * <p>This layout contains a {@link ScrollView} with an image, a title, a button,
 * and a subtitle.
 */
public final class ScrollDetailBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot(); the image, texts and button are looked
     * up under it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CoopTextView titleText;

    @NonNull
    public final CoopButton button;

    @NonNull
    public final CoopTextView subtitleText;

    private ScrollDetailBinding(
            @NonNull ScrollView rootView,
            @NonNull ImageView image,
            @NonNull CoopTextView titleText,
            @NonNull CoopButton button,
            @NonNull CoopTextView subtitleText
    ) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.button = button;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link ScrollDetailBinding}.
     *
     * @param rootView The root view of the scroll detail layout.
     * @return A binding that provides access to named UI elements.
     * @throws NullPointerException If any required view is missing.
     */
    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        // Lookups run in this fixed order and only the first missing view is reported.
        int id;
        missingId: {
            id = NavigationIds.SCROLL_IMAGE;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = NavigationIds.SCROLL_TITLE;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = NavigationIds.SCROLL_BUTTON;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;

            id = NavigationIds.SCROLL_SUBTITLE;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            // The cast runs only after all four children are found, so a missing child is reported
            // before a root that is not a ScrollView, which fails with ClassCastException.
            return new ScrollDetailBinding(
                    (ScrollView) rootView,
                    image,
                    titleText,
                    button,
                    subtitleText
            );
        }

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the scroll detail layout and returns its binding.
     *
     * @param inflater The layout inflater.
     * @param parent Optional parent view or null.
     * @param attachToParent Whether to attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static ScrollDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.SCROLL_DETAIL;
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
    public ScrollView getRoot() {
        return rootView;
    }
}
