/*
 * Wraps a form screen rooted at a ScrollView. It holds action and submit buttons, a divider,
 * title, label, hint and footer texts, an error box, an outlined input container and two
 * ConstraintLayout sections. inflate builds it from AuthLayouts.scrollErrorForm and hands it to
 * bind. bind resolves the views one at a time in a fixed order and throws with the resource name
 * of the first one missing; otherwise it returns an instance whose final fields keep those
 * references.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;

public final class ScrollErrorFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CoopButton actionButton;

    /**
     * Shares the AuthResourceIds.divider id with ScrollDetailBinding.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final CoopTextView titleText;

    @NonNull
    public final CoopErrorBox errorBox;

    @NonNull
    public final CoopTextView labelText;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final CoopTextView hintText;

    /**
     * Not a child: bind stores the root itself here, so scrollContent and getRoot() are the same
     * ScrollView.
     */
    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final CoopButton submitButton;

    @NonNull
    public final CoopInputContainerWithOutline inputOutline;

    @NonNull
    public final CoopTextView footerText;

    /**
     * Private, and bind is its only caller, so every field is set from a view that was already
     * checked for null.
     */
    private ScrollErrorFormBinding(@NonNull ScrollView rootView, @NonNull CoopButton actionButton,
                        @NonNull View dividerView, @NonNull CoopTextView titleText,
                        @NonNull CoopErrorBox errorBox, @NonNull CoopTextView labelText,
                        @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutBottom,
                        @NonNull CoopTextView hintText, @NonNull ScrollView scrollContent,
                        @NonNull CoopButton submitButton,
                        @NonNull CoopInputContainerWithOutline inputOutline,
                        @NonNull CoopTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.errorBox = errorBox;
        this.labelText = labelText;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.hintText = hintText;
        this.scrollContent = scrollContent;
        this.submitButton = submitButton;
        this.inputOutline = inputOutline;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollErrorFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Passing parent with attaching off keeps the inflated root as the result and gives it
        // layout parameters from parent. When attaching is requested, the add is done by hand and
        // needs a non-null parent.
        View root = inflater.inflate(AuthLayouts.scrollErrorForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollErrorFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id always names the lookup in progress, so a break leaves it on the missing view. For
        // example, if the error box is absent, the action button, divider and title were found, id
        // is formErrorBox, and the search stops before labelText.
        missingId: {
            id = AuthResourceIds.formActionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AuthResourceIds.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = AuthResourceIds.formTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.formErrorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = AuthResourceIds.formLabelText;
            CoopTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AuthResourceIds.formLayoutTop;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = AuthResourceIds.formLayoutBottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = AuthResourceIds.formHintText;
            CoopTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The cast happens after eight lookups and before the submit button. A root that is
            // not a ScrollView throws ClassCastException here, not the missing-view exception.
            ScrollView scrollContent = (ScrollView) rootView;
            id = AuthResourceIds.formSubmitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = AuthResourceIds.formInputOutline;
            CoopInputContainerWithOutline inputOutline = ViewBindings.findChildViewById(rootView, id);
            if (inputOutline == null) {
                break missingId;
            }

            id = AuthResourceIds.formFooterText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast a second time and passed both as rootView and, through
            // scrollContent, as a public field.
            return new ScrollErrorFormBinding((ScrollView) rootView, actionButton, dividerView,
                    titleText, errorBox, labelText, layoutTop, layoutBottom, hintText, scrollContent,
                    submitButton, inputOutline, footerText);
        }
        // Converts the numeric id into its resource name so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
