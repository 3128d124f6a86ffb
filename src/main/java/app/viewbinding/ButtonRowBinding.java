package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.LayoutIds;
import calendar.NavigationIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the button row layout.
 *
 * <p>This binding gives access to a {@link LinearLayout} containing:
 * <ul>
 *   <li>A title {@link TextView}</li>
 *   <li>Two {@link Button} elements</li>
 *   <li>A footer {@link TextView}</li>
 * </ul>
 */
public final class ButtonRowBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot(); it is also the object stored in
     * contentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never looked up by ID: bind passes the root view here, so contentLayout and getRoot() are
     * the same object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button button;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView footerText;

    private ButtonRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layout,
            @NonNull TextView title,
            @NonNull Button button,
            @NonNull Button secondButton,
            @NonNull TextView footerText
    ) {
        this.rootView = rootView;
        this.contentLayout = layout;
        this.title = title;
        this.button = button;
        this.secondButton = secondButton;
        this.footerText = footerText;
    }

    /**
     * Binds an existing inflated button row hierarchy to a {@link ButtonRowBinding}.
     *
     * @param rootView The root view of the button row layout.
     * @return A binding that provides access to title, buttons, and footer text.
     * @throws NullPointerException if any view with the specified ID is missing.
     */
    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view. Only
        // the first missing view in this order is reported.
        int id;
        missingId: {
            // Unlike the lookups, this cast runs first, so a root that is not a LinearLayout
            // throws ClassCastException before any missing child can be reported.
            LinearLayout layout = (LinearLayout) rootView;

            id = NavigationIds.BUTTON_ROW_TITLE;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = NavigationIds.BUTTON_ROW_BUTTON;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;

            id = NavigationIds.BUTTON_ROW_SECOND_BUTTON;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) break missingId;

            id = NavigationIds.BUTTON_ROW_FOOTER;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            // The same root object fills both rootView and contentLayout.
            return new ButtonRowBinding(layout, layout, title, button, secondButton, footerText);
        }

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the button row layout without a parent and returns its binding.
     *
     * @param inflater       The layout inflater.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater);
    }

    public static ButtonRowBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflater has no parent to build layout params
        // from, so the root's own layout attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the button row layout and returns its binding.
     *
     * @param inflater       The layout inflater.
     * @param parent         Optional parent view or null.
     * @param attachToParent Whether to attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.BUTTON_ROW;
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
    public LinearLayout getRoot() {
        return rootView;
    }
}
