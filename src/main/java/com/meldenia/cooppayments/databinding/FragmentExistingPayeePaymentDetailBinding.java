package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;
import com.meldenia.coopcomponents.standing_order.StandingOrderInputView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopSwitchButton;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_existing_payee_payment_detail. */
public final class FragmentExistingPayeePaymentDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView contentLayout;
    public final CoopErrorBox errorInfoBox;
    public final AccountsTransferPickerView transferPicker;
    public final CoopInputContainerWithOutline amountInputContainer;
    public final CoopInputContainerWithOutline referenceInputContainer;
    public final CoopInfoBox infoBox;
    public final CoopTextButton paymentLimitsButton;
    public final LinearLayout standingOrderToggle;
    public final CoopTextView standingOrderToggleText;
    public final CoopSwitchButton switchButton;
    public final CoopInputContainerWithOutline futurePaymentDateContainer;
    public final StandingOrderInputView standingOrderView;
    public final CoopButton continueButton;

    private FragmentExistingPayeePaymentDetailBinding(LinearLayout rootView,
            ScrollView contentLayout, CoopErrorBox errorInfoBox,
            AccountsTransferPickerView transferPicker,
            CoopInputContainerWithOutline amountInputContainer,
            CoopInputContainerWithOutline referenceInputContainer, CoopInfoBox infoBox,
            CoopTextButton paymentLimitsButton, LinearLayout standingOrderToggle,
            CoopTextView standingOrderToggleText, CoopSwitchButton switchButton,
            CoopInputContainerWithOutline futurePaymentDateContainer,
            StandingOrderInputView standingOrderView, CoopButton continueButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorInfoBox = errorInfoBox;
        this.transferPicker = transferPicker;
        this.amountInputContainer = amountInputContainer;
        this.referenceInputContainer = referenceInputContainer;
        this.infoBox = infoBox;
        this.paymentLimitsButton = paymentLimitsButton;
        this.standingOrderToggle = standingOrderToggle;
        this.standingOrderToggleText = standingOrderToggleText;
        this.switchButton = switchButton;
        this.futurePaymentDateContainer = futurePaymentDateContainer;
        this.standingOrderView = standingOrderView;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentExistingPayeePaymentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentExistingPayeePaymentDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_existing_payee_payment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExistingPayeePaymentDetailBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.contentLayout;
            ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.errorInfoBox;
            CoopErrorBox errorInfoBox = ViewBindings.findChildViewById(rootView, id);
            if (errorInfoBox == null) {
                break missingId;
            }

            id = R.id.transferPicker;
            AccountsTransferPickerView transferPicker = ViewBindings.findChildViewById(rootView, id);
            if (transferPicker == null) {
                break missingId;
            }

            id = R.id.amountInputContainer;
            CoopInputContainerWithOutline amountInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (amountInputContainer == null) {
                break missingId;
            }

            id = R.id.referenceInputContainer;
            CoopInputContainerWithOutline referenceInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (referenceInputContainer == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.paymentLimitsButton;
            CoopTextButton paymentLimitsButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentLimitsButton == null) {
                break missingId;
            }

            id = R.id.standingOrderToggle;
            LinearLayout standingOrderToggle = ViewBindings.findChildViewById(rootView, id);
            if (standingOrderToggle == null) {
                break missingId;
            }

            id = R.id.standingOrderToggleText;
            CoopTextView standingOrderToggleText = ViewBindings.findChildViewById(rootView, id);
            if (standingOrderToggleText == null) {
                break missingId;
            }

            id = R.id.switchButton;
            CoopSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.futurePaymentDateContainer;
            CoopInputContainerWithOutline futurePaymentDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (futurePaymentDateContainer == null) {
                break missingId;
            }

            id = R.id.standingOrderView;
            StandingOrderInputView standingOrderView = ViewBindings.findChildViewById(rootView, id);
            if (standingOrderView == null) {
                break missingId;
            }

            id = R.id.continueButton;
            CoopButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            return new FragmentExistingPayeePaymentDetailBinding((LinearLayout) rootView,
                    contentLayout, errorInfoBox, transferPicker, amountInputContainer,
                    referenceInputContainer, infoBox, paymentLimitsButton, standingOrderToggle,
                    standingOrderToggleText, switchButton, futurePaymentDateContainer,
                    standingOrderView, continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
