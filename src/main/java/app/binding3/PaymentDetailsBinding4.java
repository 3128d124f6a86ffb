/*
 * Binds a ScrollView-rooted payment details screen and exposes its children as final fields:
 * several CoopPaymentDetailsView rows, two LinearLayout columns, a heading, a confirm button and
 * an image. inflate builds the tree from LayoutIds.paymentDetails and delegates to bind. bind
 * resolves eleven child ids in a fixed order and throws a NullPointerException naming the first
 * one that is absent. The private constructor takes already-checked views, and bind is the only
 * caller of it here.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentDetailsBinding4 implements ViewBinding {
    private final ScrollView rootView;

    /**
     * Fields are public final and set once in the constructor; callers read them directly instead
     * of calling findViewById.
     */
    public final CoopPaymentDetailsView detailsBottom;

    public final ConstraintLayout contentLayout;

    public final CoopButton confirmButton;

    public final CoopPaymentDetailsView detailsExtra;

    public final ImageView logoImage;

    public final CoopPaymentDetailsView detailsFooter;

    public final CoopPaymentDetailsView detailsMiddle;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final CoopTextView headingText;

    public final CoopPaymentDetailsView detailsTop;

    private PaymentDetailsBinding4(
            ScrollView rootView,
            CoopPaymentDetailsView detailsTop,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            CoopPaymentDetailsView detailsMiddle,
            ConstraintLayout contentLayout,
            CoopPaymentDetailsView detailsBottom,
            CoopTextView headingText,
            CoopPaymentDetailsView detailsExtra,
            CoopButton confirmButton,
            ImageView logoImage,
            CoopPaymentDetailsView detailsFooter) {
        // Assignments are by name, so the differing parameter and field orders have no effect on
        // which view ends up in which field.
        this.rootView = rootView;
        this.detailsBottom = detailsBottom;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.detailsExtra = detailsExtra;
        this.logoImage = logoImage;
        this.detailsFooter = detailsFooter;
        this.detailsMiddle = detailsMiddle;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.headingText = headingText;
        this.detailsTop = detailsTop;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PaymentDetailsBinding4 inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters only. When attachToParent is true the root is added
        // afterwards, so a null parent then throws.
        View root = inflater.inflate(LayoutIds.paymentDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentDetailsBinding4 bind(View rootView) {
        // Holds the id currently being resolved. Because each assignment precedes its lookup, a
        // break leaves id naming the failing view.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // with both leftColumn and detailsFooter absent, only leftColumn is named.
            id = ResourceIds.detailsTop;
            CoopPaymentDetailsView detailsTop = ViewBindings.findChildViewById(rootView, id);
            if (detailsTop == null) {
                break missingId;
            }

            id = ResourceIds.leftColumn;
            // Each result is cast to the declared type at assignment, so a view of another type
            // under that id throws ClassCastException rather than breaking out.
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = ResourceIds.rightColumn;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = ResourceIds.detailsMiddle;
            CoopPaymentDetailsView detailsMiddle = ViewBindings.findChildViewById(rootView, id);
            if (detailsMiddle == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.detailsBottom;
            CoopPaymentDetailsView detailsBottom = ViewBindings.findChildViewById(rootView, id);
            if (detailsBottom == null) {
                break missingId;
            }

            id = ResourceIds.headingText;
            CoopTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = ResourceIds.detailsExtra;
            CoopPaymentDetailsView detailsExtra = ViewBindings.findChildViewById(rootView, id);
            if (detailsExtra == null) {
                break missingId;
            }

            id = ResourceIds.confirmButton;
            CoopButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.detailsFooter;
            CoopPaymentDetailsView detailsFooter = ViewBindings.findChildViewById(rootView, id);
            if (detailsFooter == null) {
                break missingId;
            }

            // Requires the root to be a ScrollView; the argument order follows the constructor
            // parameters, not the field declarations.
            return new PaymentDetailsBinding4((ScrollView) rootView, detailsTop, leftColumn,
                    rightColumn, detailsMiddle, contentLayout, detailsBottom, headingText,
                    detailsExtra, confirmButton, logoImage, detailsFooter);
        }
        // Resources.getResourceName turns the int id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
