package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout cancel_payment_call_us_fragment. */
public final class CancelPaymentCallUsFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView bodyText;
    public final CoopTextView footerText;
    public final CoopButton submitButton;
    public final CoopTextButton cydaVoLink;

    private CancelPaymentCallUsFragmentBinding(ScrollView rootView, CoopTextView bodyText,
            CoopTextView footerText, CoopButton submitButton, CoopTextButton cydaVoLink) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.cydaVoLink = cydaVoLink;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static CancelPaymentCallUsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CancelPaymentCallUsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cancel_payment_call_us_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancelPaymentCallUsFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.bodyText;
            CoopTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.submitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.cydaVoLink;
            CoopTextButton cydaVoLink = ViewBindings.findChildViewById(rootView, id);
            if (cydaVoLink == null) {
                break missingId;
            }

            return new CancelPaymentCallUsFragmentBinding((ScrollView) rootView, bodyText,
                    footerText, submitButton, cydaVoLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
