/*
 * Binds the layout LayoutIds.paymentSummary2 to a ConstraintLayout root and ten required children.
 * These include five CoopPaymentDetailsView, a button, an info box and a nested ScrollView.
 * inflate creates the tree and hands it to bind. bind finds each child by ID, throws a
 * NullPointerException naming the first missing one, and only then casts the root for the private
 * constructor. Several field names differ from the IDs behind them; for example, button1 comes
 * from ResourceIds.summaryButton.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopPaymentDetailsView;

public final class PaymentSummaryBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Read from ResourceIds.paymentDetails1.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran2;

    @NonNull
    public final LinearLayout layoutTransferAmount;

    /**
     * Read from ResourceIds.summaryButton, not ResourceIds.button1.
     */
    @NonNull
    public final CoopButton button1;

    /**
     * Read from ResourceIds.paymentDetails2.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1;

    /**
     * Read from ResourceIds.summaryInfoBox.
     */
    @NonNull
    public final CoopInfoBox infoBox;

    /**
     * A LinearLayout in this layout, under the same ID that PaymentConfirmBinding reads as a
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayout layoutInfoBox;

    /**
     * Read from ResourceIds.paymentDetails3; fields 3 to 5 follow the ID numerals, unlike fields 1
     * and 2.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3;

    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4;

    /**
     * A ScrollView nested under the ConstraintLayout root, found by ID like the other children.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran5;

    /**
     * Only bind calls this. Several parameters share the CoopPaymentDetailsView type, so a
     * reordering here would compile yet put views in the wrong fields.
     */
    private PaymentSummaryBinding2(@NonNull ConstraintLayout rootView,
                                  @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran2,
                                  @NonNull LinearLayout layoutTransferAmount,
                                  @NonNull CoopButton button1,
                                  @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1,
                                  @NonNull CoopInfoBox infoBox,
                                  @NonNull LinearLayout layoutInfoBox,
                                  @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3,
                                  @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4,
                                  @NonNull ScrollView scrollView,
                                  @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran5) {
        this.rootView = rootView;
        this.vTsuutyuuSiawasetoIchiran2 = vTsuutyuuSiawasetoIchiran2;
        this.layoutTransferAmount = layoutTransferAmount;
        this.button1 = button1;
        this.vTsuutyuuSiawasetoIchiran1 = vTsuutyuuSiawasetoIchiran1;
        this.infoBox = infoBox;
        this.layoutInfoBox = layoutInfoBox;
        this.vTsuutyuuSiawasetoIchiran3 = vTsuutyuuSiawasetoIchiran3;
        this.vTsuutyuuSiawasetoIchiran4 = vTsuutyuuSiawasetoIchiran4;
        this.scrollView = scrollView;
        this.vTsuutyuuSiawasetoIchiran5 = vTsuutyuuSiawasetoIchiran5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSummaryBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflation does not attach. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(LayoutIds.paymentSummary2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSummaryBinding2 bind(@NonNull View view) {
        // One reused id variable keeps each lookup and its missingId call on the same value.
        int id;

        // Lookups run top to bottom and the first miss ends binding. If summaryButton and
        // scrollView were both missing, only summaryButton's name is reported.
        id = ResourceIds.paymentDetails1;
        // The variable's type drives the generic return, so a view of another class under this ID
        // throws ClassCastException here, not a missing-view error.
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran2 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran2 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.layoutTransferAmount;
        LinearLayout layoutTransferAmount = ViewBindings.findChildViewById(view, id);
        if (layoutTransferAmount == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.summaryButton;
        CoopButton button1 = ViewBindings.findChildViewById(view, id);
        if (button1 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails2;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran1 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.summaryInfoBox;
        CoopInfoBox infoBox = ViewBindings.findChildViewById(view, id);
        if (infoBox == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.layoutInfoBox;
        LinearLayout layoutInfoBox = ViewBindings.findChildViewById(view, id);
        if (layoutInfoBox == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails3;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran3 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran3 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails4;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran4 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran4 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails5;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran5 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran5 == null) {
            throw missingId(view, id);
        }

        // The root is cast after all children are found, so a non-ConstraintLayout root surfaces
        // as ClassCastException only on an otherwise complete tree.
        return new PaymentSummaryBinding2(
                (ConstraintLayout) view,
                vTsuutyuuSiawasetoIchiran2,
                layoutTransferAmount,
                button1,
                vTsuutyuuSiawasetoIchiran1,
                infoBox,
                layoutInfoBox,
                vTsuutyuuSiawasetoIchiran3,
                vTsuutyuuSiawasetoIchiran4,
                scrollView,
                vTsuutyuuSiawasetoIchiran5
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
