/*
 * Binds the layout LayoutIds.paymentDetails3 to a ConstraintLayout root and nine required
 * children. These include two input containers, two buttons, an error box and a nested ScrollView.
 * inflate creates the view tree and passes it to bind. bind finds each child by ID, throws a
 * NullPointerException naming the first missing one, and then casts the root for the private
 * constructor. Because the ScrollView and contentLayout are looked up like any other child, the
 * root itself is never one of them.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopPaymentDetailsView;

public final class PaymentDetailsBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Read from ResourceIds.inputBackground1.
     */
    @NonNull
    public final CoopInputContainerWithOutline inputBackground;

    @NonNull
    public final CoopButton button1;

    @NonNull
    public final CoopErrorBox errorBox;

    /**
     * Read from ResourceIds.paymentDetails2; the field numeral does not follow the ID.
     */
    @NonNull
    public final CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1;

    @NonNull
    public final CoopInputContainerWithOutline inputBackground2;

    @NonNull
    public final CoopButton button2;

    /**
     * A ScrollView inside the ConstraintLayout root, not the root; findChildViewById searches
     * below the root.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Read from ResourceIds.paymentDetails5.
     */
    @NonNull
    public final CoopPaymentDetailsView paymentDetails;

    /**
     * Private; bind is the only caller and passes views in this exact order.
     */
    private PaymentDetailsBinding3(@NonNull ConstraintLayout rootView,
                                  @NonNull CoopInputContainerWithOutline inputBackground,
                                  @NonNull CoopButton button1,
                                  @NonNull CoopErrorBox errorBox,
                                  @NonNull CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1,
                                  @NonNull CoopInputContainerWithOutline inputBackground2,
                                  @NonNull CoopButton button2,
                                  @NonNull ScrollView scrollView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull CoopPaymentDetailsView paymentDetails) {
        this.rootView = rootView;
        this.inputBackground = inputBackground;
        this.button1 = button1;
        this.errorBox = errorBox;
        this.vTsuutyuuSiawasetoIchiran1 = vTsuutyuuSiawasetoIchiran1;
        this.inputBackground2 = inputBackground2;
        this.button2 = button2;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.paymentDetails = paymentDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDetailsBinding3 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is not attached during inflation. With attachToParent true, parent must be
        // non-null, otherwise addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.paymentDetails3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDetailsBinding3 bind(@NonNull View view) {
        // Holding each ID in one variable keeps the lookup and the missingId report on the same
        // value.
        int id;

        // Order of lookups sets which ID is reported. If inputBackground1 and errorBox were both
        // missing, the message names inputBackground1.
        id = ResourceIds.inputBackground1;
        // The inferred generic return means a view of the wrong class under this ID throws
        // ClassCastException here, not the missing-view NullPointerException.
        CoopInputContainerWithOutline inputBackground = ViewBindings.findChildViewById(view, id);
        if (inputBackground == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.button1;
        CoopButton button1 = ViewBindings.findChildViewById(view, id);
        if (button1 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.errorBox;
        CoopErrorBox errorBox = ViewBindings.findChildViewById(view, id);
        if (errorBox == null) {
            throw missingId(view, id);
        }

        // This view is stored in vTsuutyuuSiawasetoIchiran1, not in the field named
        // paymentDetails.
        id = ResourceIds.paymentDetails2;
        CoopPaymentDetailsView vTsuutyuuSiawasetoIchiran1 = ViewBindings.findChildViewById(view, id);
        if (vTsuutyuuSiawasetoIchiran1 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.inputBackground2;
        CoopInputContainerWithOutline inputBackground2 = ViewBindings.findChildViewById(view, id);
        if (inputBackground2 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.button2;
        CoopButton button2 = ViewBindings.findChildViewById(view, id);
        if (button2 == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw missingId(view, id);
        }

        id = ResourceIds.paymentDetails5;
        CoopPaymentDetailsView paymentDetails = ViewBindings.findChildViewById(view, id);
        if (paymentDetails == null) {
            throw missingId(view, id);
        }

        // The cast runs only after all nine children were found, so a root that is not a
        // ConstraintLayout shows up as ClassCastException only on an otherwise complete layout.
        return new PaymentDetailsBinding3(
                (ConstraintLayout) view,
                inputBackground,
                button1,
                errorBox,
                vTsuutyuuSiawasetoIchiran1,
                inputBackground2,
                button2,
                scrollView,
                contentLayout,
                paymentDetails
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
