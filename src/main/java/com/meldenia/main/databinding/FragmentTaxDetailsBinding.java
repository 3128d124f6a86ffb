package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_tax_details. */
public final class FragmentTaxDetailsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopErrorBox errorMsgBox;
    public final ImageView logoImage;
    public final CoopTextView captionText;
    public final RadioGroup optionGroup;
    public final CoopCustomRadioButton optionOne;
    public final CoopCustomRadioButton optionTwo;
    public final LinearLayout secondLayout;
    public final CoopTextView hintText;
    public final RadioGroup secondGroup;
    public final CoopCustomRadioButton choiceOne;
    public final CoopCustomRadioButton choiceTwo;
    public final TaxOptionsSectionBinding optionsSection;
    public final CoopButton submitButton;

    private FragmentTaxDetailsBinding(ScrollView rootView, CoopErrorBox errorMsgBox,
            ImageView logoImage, CoopTextView captionText, RadioGroup optionGroup,
            CoopCustomRadioButton optionOne, CoopCustomRadioButton optionTwo,
            LinearLayout secondLayout, CoopTextView hintText, RadioGroup secondGroup,
            CoopCustomRadioButton choiceOne, CoopCustomRadioButton choiceTwo,
            TaxOptionsSectionBinding optionsSection, CoopButton submitButton) {
        this.rootView = rootView;
        this.errorMsgBox = errorMsgBox;
        this.logoImage = logoImage;
        this.captionText = captionText;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.secondLayout = secondLayout;
        this.hintText = hintText;
        this.secondGroup = secondGroup;
        this.choiceOne = choiceOne;
        this.choiceTwo = choiceTwo;
        this.optionsSection = optionsSection;
        this.submitButton = submitButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentTaxDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaxDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tax_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaxDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.errorMsgBox;
            CoopErrorBox errorMsgBox = ViewBindings.findChildViewById(rootView, id);
            if (errorMsgBox == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.captionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.optionGroup;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = R.id.optionOne;
            CoopCustomRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.optionTwo;
            CoopCustomRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.hintText;
            CoopTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.secondGroup;
            RadioGroup secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.choiceOne;
            CoopCustomRadioButton choiceOne = ViewBindings.findChildViewById(rootView, id);
            if (choiceOne == null) {
                break missingId;
            }

            id = R.id.choiceTwo;
            CoopCustomRadioButton choiceTwo = ViewBindings.findChildViewById(rootView, id);
            if (choiceTwo == null) {
                break missingId;
            }

            id = R.id.optionsSection;
            View optionsSection = ViewBindings.findChildViewById(rootView, id);
            if (optionsSection == null) {
                break missingId;
            }
            TaxOptionsSectionBinding binding_optionsSection = TaxOptionsSectionBinding.bind(optionsSection);

            id = R.id.submitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new FragmentTaxDetailsBinding((ScrollView) rootView, errorMsgBox, logoImage,
                    captionText, optionGroup, optionOne, optionTwo, secondLayout, hintText,
                    secondGroup, choiceOne, choiceTwo, binding_optionsSection, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
