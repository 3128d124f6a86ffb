/*
 * Binds a ScrollView-rooted payment summary layout and exposes its children as final fields: four
 * CoopPaymentDetailsView rows, an info box, an action button and a content ConstraintLayout.
 * inflate builds it from LayoutIds.paymentSummary and calls bind, which resolves seven required
 * children in order and throws naming the first missing id. The detail rows and the content layout
 * are found through the same ResourceIds constants that PaymentDetailsBinding4 uses: detailsTop,
 * detailsMiddle, detailsBottom, detailsFooter and contentLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSummaryBinding3 implements ViewBinding {
    private final ScrollView rootView;

    public final CoopButton actionButton;

    public final ConstraintLayout contentLayout;

    public final CoopPaymentDetailsView leftDetails;

    public final CoopPaymentDetailsView middleDetails;

    public final CoopInfoBox infoBox;

    public final CoopPaymentDetailsView rightDetails;

    public final CoopPaymentDetailsView topDetails;

    private PaymentSummaryBinding3(
            ScrollView rootView,
            CoopPaymentDetailsView topDetails,
            CoopButton actionButton,
            CoopPaymentDetailsView middleDetails,
            CoopInfoBox infoBox,
            ConstraintLayout contentLayout,
            CoopPaymentDetailsView leftDetails,
            CoopPaymentDetailsView rightDetails) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.leftDetails = leftDetails;
        this.middleDetails = middleDetails;
        this.infoBox = infoBox;
        this.rightDetails = rightDetails;
        this.topDetails = topDetails;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PaymentSummaryBinding3 inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then attaches manually when asked; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.paymentSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentSummaryBinding3 bind(View rootView) {
        // Tracks the id being resolved, so the exception after a break names the missing view.
        int id;
        missingId: {
            id = ResourceIds.detailsTop;
            CoopPaymentDetailsView topDetails = ViewBindings.findChildViewById(rootView, id);
            if (topDetails == null) {
                break missingId;
            }

            // The button and the info box use summary-specific ids, while the detail rows reuse
            // shared ids.
            id = ResourceIds.summaryActionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.detailsMiddle;
            CoopPaymentDetailsView middleDetails = ViewBindings.findChildViewById(rootView, id);
            if (middleDetails == null) {
                break missingId;
            }

            id = ResourceIds.summaryInfoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The field name and the id differ here: leftDetails is looked up by detailsBottom,
            // and rightDetails below by detailsFooter. Any change to the layout ids must follow
            // these constants, not the field names.
            id = ResourceIds.detailsBottom;
            CoopPaymentDetailsView leftDetails = ViewBindings.findChildViewById(rootView, id);
            if (leftDetails == null) {
                break missingId;
            }

            id = ResourceIds.detailsFooter;
            CoopPaymentDetailsView rightDetails = ViewBindings.findChildViewById(rootView, id);
            if (rightDetails == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ScrollView.
            return new PaymentSummaryBinding3((ScrollView) rootView, topDetails, actionButton,
                    middleDetails, infoBox, contentLayout, leftDetails, rightDetails);
        }
        // For example, with the action button absent the message names
        // ResourceIds.summaryActionButton, and no later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
