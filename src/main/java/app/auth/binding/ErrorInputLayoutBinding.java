/*
 * Binds a variant of the error-input layout that adds a ConstraintLayout and a nested
 * EditFieldsBinding to the title, subtitle, error box, buttons and outlined input container.
 * inflate loads the layout without attaching, adds it to the parent when asked, then calls bind.
 * bind resolves the children in a fixed order, each by id beneath the root ScrollView. The first
 * missing one ends the labeled block, and its id becomes the resource name in the thrown
 * NullPointerException. The nested binding is created last, after every other lookup has
 * succeeded.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorInputLayoutBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopTextView titleText;

    public final CoopErrorBox errorBox;

    public final CoopButton primaryButton;

    /**
     * Found by id among the descendants, so unlike ConstraintImagesBinding.layout it is a child of
     * the root, not the root itself.
     */
    public final ConstraintLayout layout;

    public final CoopButton secondaryButton;

    public final CoopInputContainerWithOutline inputContainer;

    public final CoopTextView subtitleText;

    /**
     * Same object as root; both come from casting rootView.
     */
    public final ScrollView scrollView;

    /**
     * Produced by passing the view found under errorInputLayoutInnerLayout to
     * EditFieldsBinding.bind.
     */
    public final EditFieldsBinding innerLayout;

    private ErrorInputLayoutBinding(ScrollView root, CoopTextView titleText,
            CoopErrorBox errorBox, CoopButton primaryButton, ConstraintLayout layout,
            CoopButton secondaryButton, CoopInputContainerWithOutline inputContainer,
            CoopTextView subtitleText, ScrollView scrollView,
            EditFieldsBinding innerLayout) {
        this.root = root;
        this.titleText = titleText;
        this.errorBox = errorBox;
        this.primaryButton = primaryButton;
        this.layout = layout;
        this.secondaryButton = secondaryButton;
        this.inputContainer = inputContainer;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.innerLayout = innerLayout;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ErrorInputLayoutBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.errorInputLayoutTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Shares the unprefixed errorBox id with ErrorInputBinding, so the error box in both
            // layouts must carry that exact id.
            id = AuthResourceIds.errorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputLayoutPrimaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputLayoutLayout;
            // A child with this id that is not a ConstraintLayout fails the generic cast with
            // ClassCastException instead of reaching the missing-view message.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputLayoutSecondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputLayoutInputContainer;
            CoopInputContainerWithOutline inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputLayoutSubtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root itself is the scroll view.
            ScrollView scrollView = (ScrollView) rootView;

            id = AuthResourceIds.errorInputLayoutInnerLayout;
            View innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }
            // Nothing here catches an exception from EditFieldsBinding.bind, so any failure inside
            // it propagates directly, after all outer views have already been found.
            EditFieldsBinding bindingInnerLayout = EditFieldsBinding.bind(innerLayout);

            return new ErrorInputLayoutBinding((ScrollView) rootView, titleText, errorBox,
                    primaryButton, layout, secondaryButton, inputContainer, subtitleText,
                    scrollView, bindingInnerLayout);
        }
        // id holds the lookup that failed; for example, with the layout present but the secondary
        // button absent, the message names errorInputLayoutSecondaryButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ErrorInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent is passed only for layout params; attaching happens below, so a null root
        // with attachToRoot true fails at addView.
        View rootView = inflater.inflate(AuthLayouts.layoutErrorInputLayout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
