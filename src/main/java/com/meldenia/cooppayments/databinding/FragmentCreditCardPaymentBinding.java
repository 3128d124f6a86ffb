package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_credit_card_payment. */
public final class FragmentCreditCardPaymentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView scrollContent;
    public final CoopErrorBox errorBox;
    public final ImageView icon;
    public final AccountsTransferPickerView accountPicker;
    public final LinearLayout secondLayout;
    public final CoopTextView firstTitle;
    public final CoopTextView secondText;
    public final CoopTextView thirdText;
    public final RadioGroup radioGroup;
    public final CoopCustomRadioButton firstRadio;
    public final CoopCustomRadioButton secondRadio;
    public final CoopCustomRadioButton thirdRadio;
    public final CoopInfoBox firstInfo;
    public final CoopInfoBox secondInfo;
    public final CoopTextView fourthText;
    public final CoopTextView fifthText;
    public final LinearLayout thirdLayout;
    public final CoopInputContainerWithOutline firstInput;
    public final CoopInfoBox thirdInfo;
    public final CoopTextView sixthText;
    public final CoopButton continueButton;

    private FragmentCreditCardPaymentBinding(LinearLayout rootView, ScrollView scrollContent,
            CoopErrorBox errorBox, ImageView icon, AccountsTransferPickerView accountPicker,
            LinearLayout secondLayout, CoopTextView firstTitle, CoopTextView secondText,
            CoopTextView thirdText, RadioGroup radioGroup, CoopCustomRadioButton firstRadio,
            CoopCustomRadioButton secondRadio, CoopCustomRadioButton thirdRadio,
            CoopInfoBox firstInfo, CoopInfoBox secondInfo, CoopTextView fourthText,
            CoopTextView fifthText, LinearLayout thirdLayout,
            CoopInputContainerWithOutline firstInput, CoopInfoBox thirdInfo, CoopTextView sixthText,
            CoopButton continueButton) {
        this.rootView = rootView;
        this.scrollContent = scrollContent;
        this.errorBox = errorBox;
        this.icon = icon;
        this.accountPicker = accountPicker;
        this.secondLayout = secondLayout;
        this.firstTitle = firstTitle;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.radioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.thirdLayout = thirdLayout;
        this.firstInput = firstInput;
        this.thirdInfo = thirdInfo;
        this.sixthText = sixthText;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCreditCardPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreditCardPaymentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_credit_card_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreditCardPaymentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.scrollContent;
            ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.errorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.accountPicker;
            AccountsTransferPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
            if (accountPicker == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.firstTitle;
            CoopTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }

            id = R.id.secondText;
            CoopTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            CoopTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioButton3;
            CoopCustomRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.radioButton4;
            CoopCustomRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = R.id.radioButton2;
            CoopCustomRadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadio == null) {
                break missingId;
            }

            id = R.id.firstInfo;
            CoopInfoBox firstInfo = ViewBindings.findChildViewById(rootView, id);
            if (firstInfo == null) {
                break missingId;
            }

            id = R.id.secondInfo;
            CoopInfoBox secondInfo = ViewBindings.findChildViewById(rootView, id);
            if (secondInfo == null) {
                break missingId;
            }

            id = R.id.fourthText;
            CoopTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fifthText;
            CoopTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.firstInput;
            CoopInputContainerWithOutline firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.thirdInfo;
            CoopInfoBox thirdInfo = ViewBindings.findChildViewById(rootView, id);
            if (thirdInfo == null) {
                break missingId;
            }

            id = R.id.sixthText;
            CoopTextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.continueButton;
            CoopButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            return new FragmentCreditCardPaymentBinding((LinearLayout) rootView, scrollContent,
                    errorBox, icon, accountPicker, secondLayout, firstTitle, secondText, thirdText,
                    radioGroup, firstRadio, secondRadio, thirdRadio, firstInfo, secondInfo,
                    fourthText, fifthText, thirdLayout, firstInput, thirdInfo, sixthText,
                    continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
