/*
 * Provides typed references to the error-input screen: title and subtitle texts, an error box,
 * primary and secondary buttons and an outlined input container, all inside a ScrollView root.
 * inflate loads the layout with attachment deferred, adds it to the parent if asked, and calls
 * bind. bind looks up each required child by id in a fixed order. The first null ends the labeled
 * block, and the stored id becomes a resource name in the thrown NullPointerException.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorInputBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopTextView titleText;

    public final CoopErrorBox errorBox;

    public final CoopButton primaryButton;

    public final CoopButton secondaryButton;

    public final CoopTextView subtitleText;

    /**
     * The same object as root; bind casts rootView once for this field and again for the
     * constructor's root argument.
     */
    public final ScrollView scrollView;

    public final CoopInputContainerWithOutline inputContainer;

    private ErrorInputBinding(ScrollView root, CoopTextView titleText,
            CoopErrorBox errorBox, CoopButton primaryButton, CoopButton secondaryButton,
            CoopTextView subtitleText, ScrollView scrollView,
            CoopInputContainerWithOutline inputContainer) {
        this.root = root;
        this.titleText = titleText;
        this.errorBox = errorBox;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.inputContainer = inputContainer;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ErrorInputBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.errorInputTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Unlike the other ids here, this constant has no per-layout prefix, so the error box
            // is found by the same id in this layout and in ErrorInputLayoutBinding.
            id = AuthResourceIds.errorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputPrimaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputSecondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AuthResourceIds.errorInputSubtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root itself is the scroll view.
            ScrollView scrollView = (ScrollView) rootView;

            id = AuthResourceIds.errorInputInputContainer;
            // The result is cast to the declared type, so a view of another class under this id
            // fails with ClassCastException rather than the missing-view message.
            CoopInputContainerWithOutline inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            return new ErrorInputBinding((ScrollView) rootView, titleText, errorBox,
                    primaryButton, secondaryButton, subtitleText, scrollView, inputContainer);
        }
        // Reached only through a break, so id is the last one assigned: if the subtitle is
        // missing, the subtitle id is reported and the input container is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ErrorInputBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root with attachToRoot false lets the parent supply layout params without
        // attaching; because addView is called manually, root may be null only when attachToRoot
        // is false.
        View rootView = inflater.inflate(AuthLayouts.layoutErrorInput, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
