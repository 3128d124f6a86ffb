/*
 * Binds the layout LayoutIds.paymentConfirm to a ScrollView root and nine required children, four
 * of them CoopPaymentDetailsView. inflate creates the tree and hands its root to bind. bind looks
 * each child up by ID in a fixed order and throws a NullPointerException naming the first ID that
 * is absent. It then casts the root and stores everything in final fields through the private
 * constructor. Field names and numerals do not always match the IDs they are read from, so check
 * bind before relying on a field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopPaymentDetailsView;
import com.meldenia.coopui.views.CoopTextView;

public final class PaymentConfirmBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Read from ResourceIds.paymentDetails1; the numeral in the field name differs from the ID's.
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
     * A ConstraintLayout in this layout; other bindings read the same ResourceIds.layoutInfoBox as
     * a LinearLayout, so the type depends on each layout.
     */
    @NonNull
    public final ConstraintLayout layoutInfoBox;

    /**
     * Read from ResourceIds.paymentDetails3.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3;

    @NonNull
    public final CoopTextView detailsText;

    @NonNull
    public final CoopButton detailsButton;

    @NonNull
    public final ImageView detailsImage;

    /**
     * Read from ResourceIds.paymentDetails5; bind looks up no view with paymentDetails4.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4;

    /**
     * Argument order matches the final constructor call in bind; both lists must change together.
     */
    private PaymentConfirmBinding(@NonNull ScrollView rootView,
                                 @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran2,
                                 @NonNull LinearLayout layoutTransferAmount,
                                 @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1,
                                 @NonNull ConstraintLayout layoutInfoBox,
                                 @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3,
                                 @NonNull CoopTextView detailsText,
                                 @NonNull CoopButton detailsButton,
                                 @NonNull ImageView detailsImage,
                                 @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4) {
        this.rootView = rootView;
        this.vTsuutyuuSiawasetoIchiran2 = vTsuutyuuSiawasetoIchiran2;
        this.layoutTransferAmount = layoutTransferAmount;
        this.vTsuutyuuSiawasetoIchiran1 = vTsuutyuuSiawasetoIchiran1;
        this.layoutInfoBox = layoutInfoBox;
        this.vTsuutyuuSiawasetoIchiran3 = vTsuutyuuSiawasetoIchiran3;
        this.detailsText = detailsText;
        this.detailsButton = detailsButton;
        this.detailsImage = detailsImage;
        this.vTsuutyuuSiawasetoIchiran4 = vTsuutyuuSiawasetoIchiran4;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent is used only for layout params here. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(LayoutIds.paymentConfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentConfirmBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup, so the value searched for and the value
        // reported by missingId always match.
        int id;

        // Lookups run in field order and the first miss ends binding. For example, if both
        // detailsText and detailsImage are absent, only detailsText's ID appears in the message.
        id = ResourceIds.paymentDetails1;
        // findChildViewById infers its return type, so a view found under this ID but of another
        // class fails with ClassCastException at this assignment instead of returning null.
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

        id = ResourceIds.layoutInfoBox;
        ConstraintLayout layoutInfoBox = ViewBindings.findChildViewById(view, id);
        if (layoutInfoBox == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails3;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran3 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.detailsText;
        CoopTextView detailsText = ViewBindings.findChildViewById(view, id);
        if (detailsText == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.detailsButton;
        CoopButton detailsButton = ViewBindings.findChildViewById(view, id);
        if (detailsButton == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.detailsImage;
        ImageView detailsImage = ViewBindings.findChildViewById(view, id);
        if (detailsImage == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails5;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran4 == null) {
            throw missingId(view, id);
        }

        // The root cast comes last, so a wrong root type is reported only after every child lookup
        // has passed.
        return new PaymentConfirmBinding(
                (ScrollView) view,
                vTsuutyuuSiawasetoIchiran2,
                layoutTransferAmount,
                vTsuutyuuSiawasetoIchiran1,
                layoutInfoBox,
                vTsuutyuuSiawasetoIchiran3,
                detailsText,
                detailsButton,
                detailsImage,
                vTsuutyuuSiawasetoIchiran4
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
