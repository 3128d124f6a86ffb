package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout product_form_complete_fragment. */
public final class ProductFormCompleteFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView imageView;
    public final CoopTextView successfulApplicationTextView;
    public final CoopTextView applicationCompleteTextView;
    public final CoopTextView receiveEmailTextView;
    public final CoopTextView postLetterTextView;
    public final CoopTextView signReturnTextView;
    public final CoopTextView pleaseReadSyleLio;
    public final CoopButton viewSyleLioButton;
    public final CoopButton returnToMyAccountsButton;

    private ProductFormCompleteFragmentBinding(ScrollView rootView, ImageView imageView,
            CoopTextView successfulApplicationTextView, CoopTextView applicationCompleteTextView,
            CoopTextView receiveEmailTextView, CoopTextView postLetterTextView,
            CoopTextView signReturnTextView, CoopTextView pleaseReadSyleLio,
            CoopButton viewSyleLioButton, CoopButton returnToMyAccountsButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.successfulApplicationTextView = successfulApplicationTextView;
        this.applicationCompleteTextView = applicationCompleteTextView;
        this.receiveEmailTextView = receiveEmailTextView;
        this.postLetterTextView = postLetterTextView;
        this.signReturnTextView = signReturnTextView;
        this.pleaseReadSyleLio = pleaseReadSyleLio;
        this.viewSyleLioButton = viewSyleLioButton;
        this.returnToMyAccountsButton = returnToMyAccountsButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ProductFormCompleteFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductFormCompleteFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_form_complete_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductFormCompleteFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.successfulApplicationTextView;
            CoopTextView successfulApplicationTextView = ViewBindings.findChildViewById(rootView, id);
            if (successfulApplicationTextView == null) {
                break missingId;
            }

            id = R.id.applicationCompleteTextView;
            CoopTextView applicationCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (applicationCompleteTextView == null) {
                break missingId;
            }

            id = R.id.receiveEmailTextView;
            CoopTextView receiveEmailTextView = ViewBindings.findChildViewById(rootView, id);
            if (receiveEmailTextView == null) {
                break missingId;
            }

            id = R.id.postLetterTextView;
            CoopTextView postLetterTextView = ViewBindings.findChildViewById(rootView, id);
            if (postLetterTextView == null) {
                break missingId;
            }

            id = R.id.signReturnTextView;
            CoopTextView signReturnTextView = ViewBindings.findChildViewById(rootView, id);
            if (signReturnTextView == null) {
                break missingId;
            }

            id = R.id.pleaseReadSyleLio;
            CoopTextView pleaseReadSyleLio = ViewBindings.findChildViewById(rootView, id);
            if (pleaseReadSyleLio == null) {
                break missingId;
            }

            id = R.id.viewSyleLioButton;
            CoopButton viewSyleLioButton = ViewBindings.findChildViewById(rootView, id);
            if (viewSyleLioButton == null) {
                break missingId;
            }

            id = R.id.returnToMyAccountsButton;
            CoopButton returnToMyAccountsButton = ViewBindings.findChildViewById(rootView, id);
            if (returnToMyAccountsButton == null) {
                break missingId;
            }

            return new ProductFormCompleteFragmentBinding((ScrollView) rootView, imageView,
                    successfulApplicationTextView, applicationCompleteTextView,
                    receiveEmailTextView, postLetterTextView, signReturnTextView, pleaseReadSyleLio,
                    viewSyleLioButton, returnToMyAccountsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
