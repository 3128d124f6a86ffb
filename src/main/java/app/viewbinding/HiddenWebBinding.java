package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the hidden web layout.
 *
 * <p>This binding gives access to a {@link HiddenWebView}, three text views and a button.</p>
 */
public final class HiddenWebBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot(); it is also the object stored in
     * container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoopTextView titleText;

    @NonNull
    public final CoopButton button;

    @NonNull
    public final CoopTextView subtitleText;

    @NonNull
    public final CoopTextView detailText;

    @NonNull
    public final HiddenWebView webView;

    /**
     * Never looked up by ID: bind passes the root view here, so container and getRoot() are the
     * same object.
     */
    @NonNull
    public final ConstraintLayout container;

    private HiddenWebBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CoopTextView titleText,
            @NonNull CoopButton button,
            @NonNull CoopTextView subtitleText,
            @NonNull CoopTextView detailText,
            @NonNull HiddenWebView webView,
            @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.button = button;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.webView = webView;
        this.container = container;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link HiddenWebBinding}.
     *
     * @param rootView The root view of the hidden web layout.
     * @return A binding that provides access to all named elements.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static HiddenWebBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        // Lookups run in this fixed order and only the first missing view is reported.
        int id;
        missingId: {
            id = NavigationIds.HIDDEN_TITLE;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = NavigationIds.HIDDEN_BUTTON;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;

            id = NavigationIds.HIDDEN_SUBTITLE;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = NavigationIds.HIDDEN_DETAIL;
            CoopTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) break missingId;

            // WebView
            id = NavigationIds.HIDDEN_WEB_VIEW;
            HiddenWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;

            // The root is cast once for rootView and once for container, so both refer to one
            // view. The casts run only after all five children are found, so a missing child is
            // reported before a wrong root type.
            return new HiddenWebBinding(
                    (ConstraintLayout) rootView,
                    titleText, button, subtitleText, detailText,
                    webView,
                    (ConstraintLayout) rootView
            );
        }

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the hidden web layout and returns its binding.
     *
     * @param inflater   The layout inflater.
     * @param parent     Optional parent view or null.
     * @param attachToParent Whether to attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static HiddenWebBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.HIDDEN_WEB;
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
