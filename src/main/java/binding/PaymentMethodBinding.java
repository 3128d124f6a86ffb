/*
 * Binds the payment_method layout: two CoopRightRadioButtons, a RadioGroup, two CoopButtons, a
 * hint text, an info box and a plain separator View, all under a ConstraintLayout root. inflate
 * builds the tree, and bind resolves the eight views in a fixed order, creating the binding only
 * when all are present. A missing view stops the search and raises a NullPointerException naming
 * its resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopRightRadioButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

import statements.R;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopRightRadioButton cardRadio;
    public final CoopRightRadioButton cashRadio;
    public final CoopButton confirmButton;
    public final CoopTextView hintText;
    public final CoopInfoBoxNew infoBox;
    public final RadioGroup paymentGroup;
    public final CoopButton primaryButton;
    public final View separator;

    private PaymentMethodBinding(ConstraintLayout rootView, CoopRightRadioButton cardRadio, CoopRightRadioButton cashRadio, CoopButton confirmButton, CoopTextView hintText, CoopInfoBoxNew infoBox, RadioGroup paymentGroup, CoopButton primaryButton, View separator) {
        this.rootView = rootView;
        this.cardRadio = cardRadio;
        this.cashRadio = cashRadio;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.infoBox = infoBox;
        this.paymentGroup = paymentGroup;
        this.primaryButton = primaryButton;
        this.separator = separator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view by itself; addView attaches it only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentMethodBinding bind(View rootView) {
        // The separator is kept as a plain View, so its lookup needs no cast and any view type
        // with this ID is accepted.
        int id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator != null) {
            id = R.id.infoBox;
            CoopInfoBoxNew infoBox = (CoopInfoBoxNew) ViewBindings.findChildViewById(rootView, id);
            if (infoBox != null) {
                // primaryButton and confirmButton share the CoopButton type but are separate views
                // with distinct IDs, resolved third and eighth.
                id = R.id.primaryButton;
                CoopButton primaryButton = (CoopButton) ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    // Both radio buttons are resolved before paymentGroup; because id advances
                    // before each lookup, a missing cashRadio after a found cardRadio leaves id at
                    // R.id.cashRadio for the exception.
                    id = R.id.cardRadio;
                    CoopRightRadioButton cardRadio = (CoopRightRadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (cardRadio != null) {
                        id = R.id.cashRadio;
                        CoopRightRadioButton cashRadio = (CoopRightRadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (cashRadio != null) {
                            id = R.id.hintText;
                            CoopTextView hintText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                id = R.id.paymentGroup;
                                RadioGroup paymentGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                if (paymentGroup != null) {
                                    id = R.id.confirmButton;
                                    CoopButton confirmButton = (CoopButton) ViewBindings.findChildViewById(rootView, id);
                                    if (confirmButton != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all eight lookups; arguments follow the constructor's
                                        // order rather than lookup order.
                                        return new PaymentMethodBinding((ConstraintLayout) rootView, cardRadio, cashRadio, confirmButton, hintText, infoBox, paymentGroup, primaryButton, separator);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
