/*
 * Binds the layout LayoutIds.paymentReview to a ScrollView root and ten required children, five of
 * them CoopPaymentDetailsView. inflate creates the tree and calls bind. bind reads each child by
 * ID in a fixed order and throws a NullPointerException naming the first missing ID. It then casts
 * the root and fills the final fields through the private constructor. Several fields are read
 * from IDs whose names point elsewhere; for example, layoutInfoBox holds an ImageView from
 * ResourceIds.detailsIcon. The mapping in bind is the one to follow.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import com.meldenia.coopui.views.CoopTextView;

public final class PaymentReviewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Read from ResourceIds.paymentDetails1.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran2;

    @NonNull
    public final LinearLayout layoutTransferAmount;

    /**
     * Read from ResourceIds.paymentDetails2.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1;

    /**
     * Read from ResourceIds.layoutInfoBox as a LinearLayout, while the field named layoutInfoBox
     * holds a different view.
     */
    @NonNull
    public final LinearLayout layoutInfoRow;

    /**
     * Read from ResourceIds.paymentDetails3.
     */
    @NonNull
    public final CoopPaymentDetailsView paymentDetails;

    /**
     * An ImageView read from ResourceIds.detailsIcon, not from ResourceIds.layoutInfoBox.
     */
    @NonNull
    public final ImageView layoutInfoBox;

    @NonNull
    public final CoopTextView detailsText;

    /**
     * Read from ResourceIds.paymentDetails4.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3;

    @NonNull
    public final CoopButton detailsButton;

    /**
     * Read from ResourceIds.paymentDetails5.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4;

    /**
     * Parameter order must stay in step with the constructor call at the end of bind, since
     * several parameters share a type and a swap would still compile.
     */
    private PaymentReviewBinding(@NonNull ScrollView rootView,
                                @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran2,
                                @NonNull LinearLayout layoutTransferAmount,
                                @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1,
                                @NonNull LinearLayout layoutInfoRow,
                                @NonNull CoopPaymentDetailsView paymentDetails,
                                @NonNull ImageView layoutInfoBox,
                                @NonNull CoopTextView detailsText,
                                @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3,
                                @NonNull CoopButton detailsButton,
                                @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4) {
        this.rootView = rootView;
        this.vTsuutyuuSiawasetoIchiran2 = vTsuutyuuSiawasetoIchiran2;
        this.layoutTransferAmount = layoutTransferAmount;
        this.vTsuutyuuSiawasetoIchiran1 = vTsuutyuuSiawasetoIchiran1;
        this.layoutInfoRow = layoutInfoRow;
        this.paymentDetails = paymentDetails;
        this.layoutInfoBox = layoutInfoBox;
        this.detailsText = detailsText;
        this.vTsuutyuuSiawasetoIchiran3 = vTsuutyuuSiawasetoIchiran3;
        this.detailsButton = detailsButton;
        this.vTsuutyuuSiawasetoIchiran4 = vTsuutyuuSiawasetoIchiran4;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentReviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent only supplies layout params during inflation. A true attachToParent with a null
        // parent fails in addView with a NullPointerException.
        View root = inflater.inflate(LayoutIds.paymentReview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentReviewBinding bind(@NonNull View view) {
        // The shared id variable ties each lookup to its error report, so the message always names
        // the ID that was searched.
        int id;

        // The first missing view in this order stops binding. With paymentDetails2 and detailsText
        // both absent, only paymentDetails2 is reported.
        id = ResourceIds.paymentDetails1;
        // A view found under this ID but of another class throws ClassCastException at this
        // assignment, because the generic return type is inferred from the variable.
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran2 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran2 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.layoutTransferAmount;
        LinearLayout layoutTransferAmount = ViewBindings.findChildViewById(view, id);
        if (layoutTransferAmount == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails2;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran1 == null) {
            throw missingId(view, id);
        }

        // The same ID is bound as a ConstraintLayout in PaymentConfirmBinding; here the layout
        // must give it a LinearLayout.
        id = ResourceIds.layoutInfoBox;
        LinearLayout layoutInfoRow = ViewBindings.findChildViewById(view, id);
        if (layoutInfoRow == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails3;
        CoopPaymentDetailsView paymentDetails = ViewBindings.findChildViewById(view, id);
        if (paymentDetails == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.detailsIcon;
        ImageView layoutInfoBox = ViewBindings.findChildViewById(view, id);
        if (layoutInfoBox == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.detailsText;
        CoopTextView detailsText = ViewBindings.findChildViewById(view, id);
        if (detailsText == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails4;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran3 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.detailsButton;
        CoopButton detailsButton = ViewBindings.findChildViewById(view, id);
        if (detailsButton == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails5;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran4 == null) {
            throw missingId(view, id);
        }

        // The root cast follows all ten lookups, so a non-ScrollView root is reported only when
        // every child is present.
        return new PaymentReviewBinding(
                (ScrollView) view,
                vTsuutyuuSiawasetoIchiran2,
                layoutTransferAmount,
                vTsuutyuuSiawasetoIchiran1,
                layoutInfoRow,
                paymentDetails,
                layoutInfoBox,
                detailsText,
                vTsuutyuuSiawasetoIchiran3,
                detailsButton,
                vTsuutyuuSiawasetoIchiran4
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
