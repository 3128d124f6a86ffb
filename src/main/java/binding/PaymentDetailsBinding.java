package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopTextView;

import statements.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds payment_details, the rows of one CoopPaymentDetailsView; every listed view is required, and
 * any absent one makes bind throw.
 */
public final class PaymentDetailsBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView headerText;
    public final CoopTextView valueText;
    public final CoopTextView editTextView;
    public final CoopTextView accountText;
    public final CoopAccountDetailsText accountDetails;
    public final CoopTextView overdraftText;
    public final CoopTextView nicknameText;

    private PaymentDetailsBinding(LinearLayout rootView, CoopTextView headerText, CoopTextView valueText, CoopTextView editTextView, CoopTextView accountText, CoopAccountDetailsText accountDetails, CoopTextView overdraftText, CoopTextView nicknameText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.valueText = valueText;
        this.editTextView = editTextView;
        this.accountText = accountText;
        this.accountDetails = accountDetails;
        this.overdraftText = overdraftText;
        this.nicknameText = nicknameText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentDetailsBinding bind(View rootView) {
        int id = R.id.headerText;
        CoopTextView headerText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = R.id.valueText;
            CoopTextView valueText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
                id = R.id.editTextView;
                CoopTextView editTextView = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                if (editTextView != null) {
                    id = R.id.accountText;
                    CoopTextView accountText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                    if (accountText != null) {
                        id = R.id.accountDetails;
                        CoopAccountDetailsText accountDetails = (CoopAccountDetailsText) ViewBindings.findChildViewById(rootView, id);
                        if (accountDetails != null) {
                            id = R.id.overdraftText;
                            CoopTextView overdraftText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                            if (overdraftText != null) {
                                id = R.id.nicknameText;
                                CoopTextView nicknameText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                                if (nicknameText != null) {
                                    return new PaymentDetailsBinding((LinearLayout) rootView, headerText, valueText, editTextView, accountText, accountDetails, overdraftText, nicknameText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
