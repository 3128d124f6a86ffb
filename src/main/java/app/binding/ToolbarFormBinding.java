/*
 * Binds a form layout with a ConstraintLayout root that holds a toolbar with a title, top and
 * bottom layouts, a ScrollView and an action button. bind() finds six ids below the root, throws a
 * NullPointerException naming the first missing one, and casts each view to its field type. Two
 * inflate entry points exist: inflate(inflater) passes a null parent without attaching, and
 * inflateAttached() does the actual inflation and optional add before calling bind().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

/**
 * Klasa powiązania widoków dla layoutu formularza z paskiem narzędzi.
 */
public final class ToolbarFormBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Filled from the view with id ResourceIds.confirmButton; bind() looks up no id named
     * actionButton.
     */
    public final CoopButton actionButton;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Filled from ResourceIds.scrollContainer and cast to the platform ScrollView.
     */
    public final ScrollView scrollView;
    /**
     * Cast to the androidx appcompat Toolbar; bind() does not install it as an action bar.
     */
    public final Toolbar toolbar;
    /**
     * Filled from ResourceIds.toolbarTitle, looked up like any other child of the root.
     */
    public final CoopTextView titleText;

    /**
     * Called only from bind(); it stores the checked views as given.
     */
    private ToolbarFormBinding(ConstraintLayout rootLayout,
                               CoopButton actionButton,
                               ConstraintLayout topLayout,
                               ConstraintLayout bottomLayout,
                               ScrollView scrollView,
                               Toolbar toolbar,
                               CoopTextView titleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Wiąże layout na podstawie widoków root.
     */
    public static ToolbarFormBinding bind(View root) {
        // The error message uses the same id as the lookup, so a missing view is reported as
        // ResourceIds.confirmButton's resource name.
        View actionButtonView = ViewBindings.findChildViewById(root, ResourceIds.confirmButton);
        if (actionButtonView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.confirmButton)));
        }
        CoopButton actionButton = (CoopButton) actionButtonView;

        View topLayoutView = ViewBindings.findChildViewById(root, ResourceIds.topLayout);
        if (topLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.topLayout)));
        }
        ConstraintLayout topLayout = (ConstraintLayout) topLayoutView;

        View bottomLayoutView = ViewBindings.findChildViewById(root, ResourceIds.bottomLayout);
        if (bottomLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.bottomLayout)));
        }
        ConstraintLayout bottomLayout = (ConstraintLayout) bottomLayoutView;

        // The lookup and the message both use ResourceIds.scrollContainer, the id whose view
        // becomes the scrollView field.
        View scrollViewView = ViewBindings.findChildViewById(root, ResourceIds.scrollContainer);
        if (scrollViewView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.scrollContainer)));
        }
        ScrollView scrollView = (ScrollView) scrollViewView;

        View toolbarView = ViewBindings.findChildViewById(root, ResourceIds.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.toolbar)));
        }
        // A toolbar view of another class fails this cast with a ClassCastException after the null
        // check has passed.
        Toolbar toolbar = (Toolbar) toolbarView;

        View titleTextView = ViewBindings.findChildViewById(root, ResourceIds.toolbarTitle);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(ResourceIds.toolbarTitle)));
        }
        CoopTextView titleText = (CoopTextView) titleTextView;

        // The root is cast to ConstraintLayout only after all six lookups succeed.
        return new ToolbarFormBinding((ConstraintLayout) root, actionButton, topLayout, bottomLayout,
                scrollView, toolbar, titleText);
    }

    /**
     * Inflatuje layout i wiąże widoki.
     */
    public static ToolbarFormBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent layout params and
        // is never added anywhere.
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflatuje layout i opcjonalnie dołącza do parenta.
     */
    public static ToolbarFormBinding inflateAttached(LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     boolean attachToParent) {
        // With a null parent, as from inflate(inflater), the root is inflated with no parent to
        // supply layout params.
        View root = inflater.inflate(LayoutIds.toolbarForm, parent, false);
        // Must not be true when parent is null, since addView would then be called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated root, whether or not it was added to parent.
        return bind(root);
    }
}
