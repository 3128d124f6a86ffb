package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the single text layout.
 *
 * <p>This layout contains a single text label.</p>
 */
public final class SingleTextBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CoopTextView text;

    private SingleTextBinding(@NonNull LinearLayout rootView, @NonNull CoopTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link SingleTextBinding}.
     *
     * @param rootView The root view of the single text layout.
     * @return A binding that provides access to the {@link #text} view.
     * @throws NullPointerException if the {@code text} view is missing.
     */
    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // With only one required child, a plain if replaces the labeled block the other bindings
        // use.
        int id = NavigationIds.SINGLE_TEXT;
        CoopTextView text = ViewBindings.findChildViewById(rootView, id);
        // The root is cast only when the text is found, so a missing text is reported before a
        // root that is not a LinearLayout.
        if (text != null) return new SingleTextBinding((LinearLayout) rootView, text);

        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflates the single text layout and returns its binding.
     *
     * @param inflater       The layout inflater.
     * @param parent         Optional parent view or null.
     * @param attachToParent Whether to attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.SINGLE_TEXT;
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
