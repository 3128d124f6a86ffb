package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_confirmation_existing_customer. */
public final class FragmentConfirmationExistingCustomerBinding implements ViewBinding {
    private final ScrollView rootView;
    public final RowSectionBinding rowSection;
    public final CoopTextView titleText;
    public final CoopButton bankCustomerBtn;
    public final CoopTextView footerText;
    public final CoopButton applyForAnAccountButton;

    private FragmentConfirmationExistingCustomerBinding(ScrollView rootView,
            RowSectionBinding rowSection, CoopTextView titleText, CoopButton bankCustomerBtn,
            CoopTextView footerText, CoopButton applyForAnAccountButton) {
        this.rootView = rootView;
        this.rowSection = rowSection;
        this.titleText = titleText;
        this.bankCustomerBtn = bankCustomerBtn;
        this.footerText = footerText;
        this.applyForAnAccountButton = applyForAnAccountButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentConfirmationExistingCustomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfirmationExistingCustomerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirmation_existing_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfirmationExistingCustomerBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rowSection;
            View rowSection = ViewBindings.findChildViewById(rootView, id);
            if (rowSection == null) {
                break missingId;
            }
            RowSectionBinding binding_rowSection = RowSectionBinding.bind(rowSection);

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bankCustomerBtn;
            CoopButton bankCustomerBtn = ViewBindings.findChildViewById(rootView, id);
            if (bankCustomerBtn == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.applyForAnAccountButton;
            CoopButton applyForAnAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (applyForAnAccountButton == null) {
                break missingId;
            }

            return new FragmentConfirmationExistingCustomerBinding((ScrollView) rootView,
                    binding_rowSection, titleText, bankCustomerBtn, footerText,
                    applyForAnAccountButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
