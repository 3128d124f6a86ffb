package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_country_of_nationality_input. */
public final class FragmentCountryOfNationalityInputBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopErrorBox errorBox;
    public final ImageView iconImage;
    public final CoopTextView footerText;
    public final RadioGroup radioGroup;
    public final CoopCustomRadioButton firstRadio;
    public final CoopCustomRadioButton secondRadio;
    public final CoopTextView titleText;
    public final LinearLayout contentLayout;
    public final Spinner spinner;
    public final CoopButton submitButton;

    private FragmentCountryOfNationalityInputBinding(ScrollView rootView, CoopErrorBox errorBox,
            ImageView iconImage, CoopTextView footerText, RadioGroup radioGroup,
            CoopCustomRadioButton firstRadio, CoopCustomRadioButton secondRadio,
            CoopTextView titleText, LinearLayout contentLayout, Spinner spinner,
            CoopButton submitButton) {
        this.rootView = rootView;
        this.errorBox = errorBox;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.radioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.spinner = spinner;
        this.submitButton = submitButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentCountryOfNationalityInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCountryOfNationalityInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_country_of_nationality_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCountryOfNationalityInputBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.errorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.firstRadio;
            CoopCustomRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.secondRadio;
            CoopCustomRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.submitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new FragmentCountryOfNationalityInputBinding((ScrollView) rootView, errorBox,
                    iconImage, footerText, radioGroup, firstRadio, secondRadio, titleText,
                    contentLayout, spinner, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
