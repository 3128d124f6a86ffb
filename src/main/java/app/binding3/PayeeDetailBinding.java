/*
 * Binds a ScrollView-rooted payee detail screen (header, buttons, texts, image, barrier, payee
 * container and info box) and exposes them all as final fields. The header is an included layout,
 * so bind looks it up as a plain View and wraps it in IconTextBinding; that binding's own checks
 * run before any later child is looked up. inflate builds the tree from LayoutIds.payeeDetail and
 * calls bind, which throws on the first required id it cannot resolve.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import binding.IconTextBinding;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopPayeeDetailContainer;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayeeDetailBinding implements ViewBinding {
    private final ScrollView rootView;

    public final CoopButton primaryButton;

    /**
     * Exposed like the other children, although a ConstraintLayout Barrier only contributes
     * positioning constraints and draws nothing itself.
     */
    public final Barrier barrier;

    public final ImageView logoImage;

    public final CoopInfoBox infoBox;

    public final CoopTextView labelText;

    public final CoopTextView noteText;

    public final CoopPayeeDetailContainer payeeContainer;

    public final CoopButton secondaryButton;

    public final CoopTextView footerText;

    public final CoopTextView titleText;

    public final CoopTextView valueText;

    /**
     * A nested binding rather than a view; its root and children come from IconTextBinding.bind
     * called on the header view.
     */
    public final IconTextBinding headerView;

    private PayeeDetailBinding(
            ScrollView rootView,
            IconTextBinding headerView,
            Barrier barrier,
            CoopTextView titleText,
            CoopButton primaryButton,
            CoopButton secondaryButton,
            ImageView logoImage,
            CoopTextView labelText,
            CoopTextView valueText,
            CoopTextView noteText,
            CoopPayeeDetailContainer payeeContainer,
            CoopInfoBox infoBox,
            CoopTextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.barrier = barrier;
        this.logoImage = logoImage;
        this.infoBox = infoBox;
        this.labelText = labelText;
        this.noteText = noteText;
        this.payeeContainer = payeeContainer;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.headerView = headerView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PayeeDetailBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then attaches manually, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.payeeDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayeeDetailBinding bind(View rootView) {
        // Stores whichever id is being resolved, so the message after a break names the exact view
        // that was missing.
        int id;
        missingId: {
            id = ResourceIds.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header is an included layout with its own binding
            IconTextBinding headerBinding = IconTextBinding.bind(headerView);

            // Anything IconTextBinding.bind throws propagates straight out of this method, because
            // it is not caught and does not pass through the labelled block. Only after that call
            // returns is the barrier looked up.
            id = ResourceIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ResourceIds.payeeTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.primaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The view stored as logoImage is resolved through ResourceIds.errorView. The result
            // is cast to ImageView at the assignment, so a different view type under that id
            // throws ClassCastException instead of breaking out.
            id = ResourceIds.errorView;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.labelText;
            CoopTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.valueText;
            CoopTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.noteText;
            CoopTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ResourceIds.payeeContainer;
            CoopPayeeDetailContainer payeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (payeeContainer == null) {
                break missingId;
            }

            id = ResourceIds.payeeInfoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = ResourceIds.payeeFooterText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The argument order here differs from the field declaration order. The constructor
            // assigns each field by name, so this call must keep matching its parameter list.
            return new PayeeDetailBinding((ScrollView) rootView, headerBinding, barrier, titleText,
                    primaryButton, secondaryButton, logoImage, labelText, valueText, noteText,
                    payeeContainer, infoBox, footerText);
        }
        // For example, if every view up to noteText is found but payeeContainer is absent, id is
        // ResourceIds.payeeContainer and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
