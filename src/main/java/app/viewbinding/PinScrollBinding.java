package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.pinview.PinTextView;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the pin scroll layout.
 *
 * <p>This binding exposes a {@link PinTextView} and a {@link CoopTextView}.
 */
public final class PinScrollBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot().
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final PinTextView pinView;

    @NonNull
    public final CoopTextView text;

    private PinScrollBinding(
            @NonNull ScrollView rootView,
            @NonNull PinTextView pinView,
            @NonNull CoopTextView text
    ) {
        this.rootView = rootView;
        this.pinView = pinView;
        this.text = text;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link PinScrollBinding}.
     *
     * @param rootView The root view of the pin scroll layout.
     * @return A binding that provides access to the PIN field and the text view.
     * @throws NullPointerException If any required view is missing.
     */
    @NonNull
    public static PinScrollBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view; the
        // PIN view is checked before the text.
        int id;
        missingId: {
            id = NavigationIds.PIN_VIEW;
            PinTextView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) break missingId;

            id = NavigationIds.PIN_TEXT;
            CoopTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) break missingId;

            // The cast runs only after both children are found, so a missing child is reported
            // before a root that is not a ScrollView.
            return new PinScrollBinding((ScrollView) rootView, pinView, text);
        }

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the pin scroll layout and returns its binding.
     *
     * @param inflater The layout inflater.
     * @param parent Optional parent view or null.
     * @param attachToParent Whether to attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static PinScrollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.PIN_SCROLL;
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
