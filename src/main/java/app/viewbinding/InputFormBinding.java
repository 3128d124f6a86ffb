package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopInputContainerWithOutline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the input form layout.
 * <p>
 * This binding provides direct access to the input form's views.
 */
public final class InputFormBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot(); contentLayout holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** First outlined input container. */
    @NonNull
    public final CoopInputContainerWithOutline outline;

    /** First compose view. */
    @NonNull
    public final ComposeView composeView;

    /** Second outlined input container. */
    @NonNull
    public final CoopInputContainerWithOutline secondOutline;

    /** The root layout itself. */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** Inner constraint layout. */
    @NonNull
    public final ConstraintLayout innerLayout;

    /** Third outlined input container. */
    @NonNull
    public final CoopInputContainerWithOutline thirdOutline;

    /** Second compose view. */
    @NonNull
    public final ComposeView secondComposeView;

    /**
     * The layout argument becomes contentLayout; bind passes the root here, while innerLayout is a
     * separate view found by ID.
     */
    private InputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CoopInputContainerWithOutline outline,
            @NonNull ComposeView composeView,
            @NonNull CoopInputContainerWithOutline secondOutline,
            @NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout innerLayout,
            @NonNull CoopInputContainerWithOutline thirdOutline,
            @NonNull ComposeView secondComposeView
    ) {
        this.rootView = rootView;
        this.outline = outline;
        this.composeView = composeView;
        this.secondOutline = secondOutline;
        this.contentLayout = layout;
        this.innerLayout = innerLayout;
        this.thirdOutline = thirdOutline;
        this.secondComposeView = secondComposeView;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link InputFormBinding}.
     *
     * @param rootView The root view of the input form layout.
     * @return A binding providing access to the outlined inputs and compose views.
     * @throws NullPointerException if any required view is missing from {@code rootView}.
     */
    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        // Lookups run in constructor order and only the first missing view is reported.
        int id;
        missingId:
        {
            id = NavigationIds.INPUT_OUTLINE;
            CoopInputContainerWithOutline outline = ViewBindings.findChildViewById(rootView, id);
            if (outline == null) break missingId;

            id = NavigationIds.INPUT_COMPOSE;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) break missingId;

            id = NavigationIds.INPUT_SECOND_OUTLINE;
            CoopInputContainerWithOutline secondOutline = ViewBindings.findChildViewById(rootView, id);
            if (secondOutline == null) break missingId;

            // The cast sits between lookups: the first three children are checked first, and a
            // root that is not a ConstraintLayout throws ClassCastException before the inner
            // layout is looked up.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Unlike contentLayout, this layout must exist as a descendant with its own ID.
            id = NavigationIds.INPUT_INNER_LAYOUT;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) break missingId;

            id = NavigationIds.INPUT_THIRD_OUTLINE;
            CoopInputContainerWithOutline thirdOutline = ViewBindings.findChildViewById(rootView, id);
            if (thirdOutline == null) break missingId;

            id = NavigationIds.INPUT_SECOND_COMPOSE;
            ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
            if (secondComposeView == null) break missingId;

            // layout fills both the root and the contentLayout argument, so getRoot() and
            // contentLayout are one object.
            return new InputFormBinding(layout, outline, composeView, secondOutline, layout, innerLayout, thirdOutline, secondComposeView);
        }
        // This local shares its name with the block label; Java keeps labels in a separate
        // namespace, so they do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the input form layout and returns its binding.
     *
     * @param inflater The layout inflater.
     * @param parent Optional parent view.
     * @param attachToParent Whether to immediately attach the inflated layout to {@code parent}.
     * @return A binding bound to the inflated layout.
     */
    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.INPUT_FORM;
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
