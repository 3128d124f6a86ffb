/*
 * Gives typed access to the dual-button layout: two buttons, a message text and a nested
 * ConstraintImagesBinding. inflate loads the layout resource, optionally attaches it, then hands
 * the view to bind. bind resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws naming the first missing id. The root must be a ScrollView for the
 * final cast to succeed.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualButtonBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopButton firstButton;

    public final CoopButton secondButton;

    /**
     * Built from the child view found under dualButtonInnerLayout, so its two images are searched
     * within that child rather than across the whole scroll view.
     */
    public final ConstraintImagesBinding innerLayout;

    public final CoopTextView messageText;

    private DualButtonBinding(ScrollView root, CoopButton firstButton,
            CoopButton secondButton, ConstraintImagesBinding innerLayout,
            CoopTextView messageText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.innerLayout = innerLayout;
        this.messageText = messageText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static DualButtonBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.dualButtonFirstButton;
            CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = AuthResourceIds.dualButtonSecondButton;
            CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = AuthResourceIds.dualButtonInnerLayout;
            View innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }
            // If the inner view lacks one of its images, the NullPointerException comes from
            // ConstraintImagesBinding.bind and names the inner id, and the messageText lookup
            // below never runs.
            ConstraintImagesBinding bindingInnerLayout = ConstraintImagesBinding.bind(innerLayout);

            id = AuthResourceIds.dualButtonMessageText;
            CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new DualButtonBinding((ScrollView) rootView, firstButton, secondButton,
                    bindingInnerLayout, messageText);
        }
        // id still holds the value set just before the failed lookup; with both buttons present
        // but no inner layout, for example, it holds dualButtonInnerLayout and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root with attachToRoot false lets the inflater take layout params from the
        // parent without attaching; attaching is done by hand, so root must be non-null whenever
        // attachToRoot is true.
        View rootView = inflater.inflate(AuthLayouts.layoutDualButton, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
