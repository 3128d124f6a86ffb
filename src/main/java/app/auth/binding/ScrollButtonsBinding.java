/*
 * Wraps a layout rooted at a ScrollView that holds two buttons, a title, a footer and an included
 * row section. inflate builds it from AuthLayouts.scrollButtons and defers to bind. bind finds
 * each view in a fixed order, wraps the row section in its own ConstraintImagesBinding, and throws
 * with the resource name of the first view it cannot find.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class ScrollButtonsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CoopButton firstButton;

    @NonNull
    public final CoopButton secondButton;

    @NonNull
    public final CoopTextView titleText;

    /**
     * Holds a nested binding rather than a view; its own fields reach into the included section.
     */
    @NonNull
    public final ConstraintImagesBinding rowSection;

    @NonNull
    public final CoopTextView footerText;

    private ScrollButtonsBinding(@NonNull ScrollView rootView, @NonNull CoopButton firstButton,
                                 @NonNull CoopButton secondButton, @NonNull CoopTextView titleText,
                                 @NonNull ConstraintImagesBinding rowSection,
                                 @NonNull CoopTextView footerText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.rowSection = rowSection;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attaching off gives the root layout parameters derived from parent
        // while keeping the returned view the inflated root. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(AuthLayouts.scrollButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollButtonsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves the id of the first absent view. For
        // example, with both buttons present and the title missing, the message names
        // buttonsTitleText and the row section is never searched.
        missingId: {
            id = AuthResourceIds.firstButton;
            CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = AuthResourceIds.secondButton;
            CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = AuthResourceIds.buttonsTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.buttonsRowSection;
            // Looked up as a plain View because the included section is turned into a binding
            // next. Only the presence of the view is checked here; anything missing inside it is
            // left to ConstraintImagesBinding.bind.
            View rowSection = ViewBindings.findChildViewById(rootView, id);
            if (rowSection == null) {
                break missingId;
            }
            ConstraintImagesBinding binding_rowSection = ConstraintImagesBinding.bind(rowSection);

            id = AuthResourceIds.buttonsFooterText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a ScrollView.
            return new ScrollButtonsBinding((ScrollView) rootView, firstButton, secondButton,
                    titleText, binding_rowSection, footerText);
        }
        // Resolves the numeric id to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
