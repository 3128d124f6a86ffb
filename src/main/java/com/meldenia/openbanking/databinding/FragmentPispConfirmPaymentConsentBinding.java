package com.meldenia.openbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding2.AlertMessageBinding;
import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopPickerView;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_pisp_confirm_payment_consent. */
public final class FragmentPispConfirmPaymentConsentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final AlertMessageBinding alertMessageLayout;
    public final CoopErrorBox infoBoxErrorConfirmPayment;
    public final CoopTextView txtLabelFrom;
    public final LinearLayout fromAccountView;
    public final CoopTextView txtProductCategory;
    public final CoopAccountDetailsText balanceText;
    public final CoopTextView valueText8;
    public final CoopTextView valueText9;
    public final CoopTextView txtChooseAccount;
    public final CoopPickerView fromAccountPicker;
    public final CoopTextView txtLabelAmount;
    public final CoopTextView txtAmount;
    public final CoopTextView txtLabelPayee;
    public final LinearLayout payeeAccountView;
    public final CoopTextView txtPayeeName;
    public final CoopAccountDetailsText payeeAccountDetails;
    public final CoopTextView dsoLabelRegularAmount;
    public final CoopTextView dsoValueRegularAmount;
    public final CoopTextView txtLabelDate;
    public final CoopTextView txtDate;
    public final CoopTextView txtLabelReference;
    public final CoopTextView txtReference;
    public final CoopTextView dsoLabelStartDate;
    public final CoopTextView dsoValueStartDate;
    public final CoopTextView dsoLabelPaymentFrequency;
    public final CoopTextView dsoValuePaymentFrequency;
    public final CoopTextView dsoLabelNumberOfPayments;
    public final CoopTextView dsoValueNumberOfPayments;
    public final CoopTextView dsoLabelFinalPaymentDate;
    public final CoopTextView dsoValueFinalPaymentDate;
    public final CoopInfoBox informationText;
    public final CoopTextButton infoAndHelpLink;
    public final CoopButton btnContinue;
    public final CoopButton btnCancel;

    private FragmentPispConfirmPaymentConsentBinding(ScrollView rootView,
            AlertMessageBinding alertMessageLayout, CoopErrorBox infoBoxErrorConfirmPayment,
            CoopTextView txtLabelFrom, LinearLayout fromAccountView,
            CoopTextView txtProductCategory, CoopAccountDetailsText balanceText,
            CoopTextView valueText8, CoopTextView valueText9, CoopTextView txtChooseAccount,
            CoopPickerView fromAccountPicker, CoopTextView txtLabelAmount, CoopTextView txtAmount,
            CoopTextView txtLabelPayee, LinearLayout payeeAccountView, CoopTextView txtPayeeName,
            CoopAccountDetailsText payeeAccountDetails, CoopTextView dsoLabelRegularAmount,
            CoopTextView dsoValueRegularAmount, CoopTextView txtLabelDate, CoopTextView txtDate,
            CoopTextView txtLabelReference, CoopTextView txtReference,
            CoopTextView dsoLabelStartDate, CoopTextView dsoValueStartDate,
            CoopTextView dsoLabelPaymentFrequency, CoopTextView dsoValuePaymentFrequency,
            CoopTextView dsoLabelNumberOfPayments, CoopTextView dsoValueNumberOfPayments,
            CoopTextView dsoLabelFinalPaymentDate, CoopTextView dsoValueFinalPaymentDate,
            CoopInfoBox informationText, CoopTextButton infoAndHelpLink, CoopButton btnContinue,
            CoopButton btnCancel) {
        this.rootView = rootView;
        this.alertMessageLayout = alertMessageLayout;
        this.infoBoxErrorConfirmPayment = infoBoxErrorConfirmPayment;
        this.txtLabelFrom = txtLabelFrom;
        this.fromAccountView = fromAccountView;
        this.txtProductCategory = txtProductCategory;
        this.balanceText = balanceText;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.txtChooseAccount = txtChooseAccount;
        this.fromAccountPicker = fromAccountPicker;
        this.txtLabelAmount = txtLabelAmount;
        this.txtAmount = txtAmount;
        this.txtLabelPayee = txtLabelPayee;
        this.payeeAccountView = payeeAccountView;
        this.txtPayeeName = txtPayeeName;
        this.payeeAccountDetails = payeeAccountDetails;
        this.dsoLabelRegularAmount = dsoLabelRegularAmount;
        this.dsoValueRegularAmount = dsoValueRegularAmount;
        this.txtLabelDate = txtLabelDate;
        this.txtDate = txtDate;
        this.txtLabelReference = txtLabelReference;
        this.txtReference = txtReference;
        this.dsoLabelStartDate = dsoLabelStartDate;
        this.dsoValueStartDate = dsoValueStartDate;
        this.dsoLabelPaymentFrequency = dsoLabelPaymentFrequency;
        this.dsoValuePaymentFrequency = dsoValuePaymentFrequency;
        this.dsoLabelNumberOfPayments = dsoLabelNumberOfPayments;
        this.dsoValueNumberOfPayments = dsoValueNumberOfPayments;
        this.dsoLabelFinalPaymentDate = dsoLabelFinalPaymentDate;
        this.dsoValueFinalPaymentDate = dsoValueFinalPaymentDate;
        this.informationText = informationText;
        this.infoAndHelpLink = infoAndHelpLink;
        this.btnContinue = btnContinue;
        this.btnCancel = btnCancel;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentPispConfirmPaymentConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPispConfirmPaymentConsentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pisp_confirm_payment_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPispConfirmPaymentConsentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.alertMessageLayout;
            View alertMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertMessageLayout == null) {
                break missingId;
            }
            AlertMessageBinding binding_alertMessageLayout = AlertMessageBinding.bind(alertMessageLayout);

            id = R.id.infoBoxErrorConfirmPayment;
            CoopErrorBox infoBoxErrorConfirmPayment = ViewBindings.findChildViewById(rootView, id);
            if (infoBoxErrorConfirmPayment == null) {
                break missingId;
            }

            id = R.id.txtLabelFrom;
            CoopTextView txtLabelFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtLabelFrom == null) {
                break missingId;
            }

            id = R.id.fromAccountView;
            LinearLayout fromAccountView = ViewBindings.findChildViewById(rootView, id);
            if (fromAccountView == null) {
                break missingId;
            }

            id = R.id.txtProductCategory;
            CoopTextView txtProductCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtProductCategory == null) {
                break missingId;
            }

            id = R.id.balanceText;
            CoopAccountDetailsText balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.valueText8;
            CoopTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
            if (valueText8 == null) {
                break missingId;
            }

            id = R.id.valueText9;
            CoopTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
            if (valueText9 == null) {
                break missingId;
            }

            id = R.id.txtChooseAccount;
            CoopTextView txtChooseAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtChooseAccount == null) {
                break missingId;
            }

            id = R.id.fromAccountPicker;
            CoopPickerView fromAccountPicker = ViewBindings.findChildViewById(rootView, id);
            if (fromAccountPicker == null) {
                break missingId;
            }

            id = R.id.txtLabelAmount;
            CoopTextView txtLabelAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtLabelAmount == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            CoopTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtLabelPayee;
            CoopTextView txtLabelPayee = ViewBindings.findChildViewById(rootView, id);
            if (txtLabelPayee == null) {
                break missingId;
            }

            id = R.id.payeeAccountView;
            LinearLayout payeeAccountView = ViewBindings.findChildViewById(rootView, id);
            if (payeeAccountView == null) {
                break missingId;
            }

            id = R.id.txtPayeeName;
            CoopTextView txtPayeeName = ViewBindings.findChildViewById(rootView, id);
            if (txtPayeeName == null) {
                break missingId;
            }

            id = R.id.payeeAccountDetails;
            CoopAccountDetailsText payeeAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (payeeAccountDetails == null) {
                break missingId;
            }

            id = R.id.dsoLabelRegularAmount;
            CoopTextView dsoLabelRegularAmount = ViewBindings.findChildViewById(rootView, id);
            if (dsoLabelRegularAmount == null) {
                break missingId;
            }

            id = R.id.dsoValueRegularAmount;
            CoopTextView dsoValueRegularAmount = ViewBindings.findChildViewById(rootView, id);
            if (dsoValueRegularAmount == null) {
                break missingId;
            }

            id = R.id.txtLabelDate;
            CoopTextView txtLabelDate = ViewBindings.findChildViewById(rootView, id);
            if (txtLabelDate == null) {
                break missingId;
            }

            id = R.id.txtDate;
            CoopTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtLabelReference;
            CoopTextView txtLabelReference = ViewBindings.findChildViewById(rootView, id);
            if (txtLabelReference == null) {
                break missingId;
            }

            id = R.id.txtReference;
            CoopTextView txtReference = ViewBindings.findChildViewById(rootView, id);
            if (txtReference == null) {
                break missingId;
            }

            id = R.id.dsoLabelStartDate;
            CoopTextView dsoLabelStartDate = ViewBindings.findChildViewById(rootView, id);
            if (dsoLabelStartDate == null) {
                break missingId;
            }

            id = R.id.dsoValueStartDate;
            CoopTextView dsoValueStartDate = ViewBindings.findChildViewById(rootView, id);
            if (dsoValueStartDate == null) {
                break missingId;
            }

            id = R.id.dsoLabelPaymentFrequency;
            CoopTextView dsoLabelPaymentFrequency = ViewBindings.findChildViewById(rootView, id);
            if (dsoLabelPaymentFrequency == null) {
                break missingId;
            }

            id = R.id.dsoValuePaymentFrequency;
            CoopTextView dsoValuePaymentFrequency = ViewBindings.findChildViewById(rootView, id);
            if (dsoValuePaymentFrequency == null) {
                break missingId;
            }

            id = R.id.dsoLabelNumberOfPayments;
            CoopTextView dsoLabelNumberOfPayments = ViewBindings.findChildViewById(rootView, id);
            if (dsoLabelNumberOfPayments == null) {
                break missingId;
            }

            id = R.id.dsoValueNumberOfPayments;
            CoopTextView dsoValueNumberOfPayments = ViewBindings.findChildViewById(rootView, id);
            if (dsoValueNumberOfPayments == null) {
                break missingId;
            }

            id = R.id.dsoLabelFinalPaymentDate;
            CoopTextView dsoLabelFinalPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (dsoLabelFinalPaymentDate == null) {
                break missingId;
            }

            id = R.id.dsoValueFinalPaymentDate;
            CoopTextView dsoValueFinalPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (dsoValueFinalPaymentDate == null) {
                break missingId;
            }

            id = R.id.informationText;
            CoopInfoBox informationText = ViewBindings.findChildViewById(rootView, id);
            if (informationText == null) {
                break missingId;
            }

            id = R.id.infoAndHelpLink;
            CoopTextButton infoAndHelpLink = ViewBindings.findChildViewById(rootView, id);
            if (infoAndHelpLink == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            CoopButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            CoopButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            return new FragmentPispConfirmPaymentConsentBinding((ScrollView) rootView,
                    binding_alertMessageLayout, infoBoxErrorConfirmPayment, txtLabelFrom,
                    fromAccountView, txtProductCategory, balanceText, valueText8, valueText9,
                    txtChooseAccount, fromAccountPicker, txtLabelAmount, txtAmount, txtLabelPayee,
                    payeeAccountView, txtPayeeName, payeeAccountDetails, dsoLabelRegularAmount,
                    dsoValueRegularAmount, txtLabelDate, txtDate, txtLabelReference, txtReference,
                    dsoLabelStartDate, dsoValueStartDate, dsoLabelPaymentFrequency,
                    dsoValuePaymentFrequency, dsoLabelNumberOfPayments, dsoValueNumberOfPayments,
                    dsoLabelFinalPaymentDate, dsoValueFinalPaymentDate, informationText,
                    infoAndHelpLink, btnContinue, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
