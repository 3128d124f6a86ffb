package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the progress button layout.
 *
 * <p>This binding provides type-safe access to the UI elements of the progress button layout:
 * a {@link CoopButton}, a {@link CoopTextView} description, and a {@link ProgressBar}.
 */
public final class ProgressButtonBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(); every public field below is looked up
     * under it.
     */
    private final ConstraintLayout rootView;

    public final CoopButton button;

    public final CoopTextView descriptionText;

    public final ProgressBar progressBar;

    private ProgressButtonBinding(
            ConstraintLayout rootView,
            CoopButton button,
            CoopTextView descriptionText,
            ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.button = button;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link ProgressButtonBinding}.
     *
     * @param rootView the root view of the progress button layout
     * @return a binding instance referencing the views within {@code rootView}
     * @throws NullPointerException if any required view is missing
     */
    public static ProgressButtonBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was
        // missing. Lookups run in this fixed order, so only the first missing view is reported.
        int id;
        missingId: {
            id = NavigationIds.PROGRESS_BUTTON;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = NavigationIds.PROGRESS_DESCRIPTION;
            CoopTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = NavigationIds.PROGRESS_BAR;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, so a missing child is
            // reported before a root of the wrong type, which fails with ClassCastException.
            return new ProgressButtonBinding((ConstraintLayout) rootView, button, descriptionText, progressBar);
        }

        // getResourceName turns the numeric ID into its readable resource name for the message; an
        // ID unknown to these resources throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the progress button layout and returns its corresponding binding.
     *
     * @param inflater  the layout inflater
     * @param parent    optional parent view
     * @param attachToParent whether to immediately attach the inflated layout to {@code parent}
     * @return a binding bound to the inflated layout
     */
    public static ProgressButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.PROGRESS_BUTTON;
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
