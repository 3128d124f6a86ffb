package com.meldenia.coopauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_pisp_consent_pre_auth. */
public final class FragmentPispConsentPreAuthBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView messageText;
    public final CoopTextView descriptionText;
    public final CoopTextView footerText;
    public final CoopTextView noticeText;
    public final CoopTextView hintText;
    public final CoopTextView detailText;
    public final CoopInfoBox infoBoxPispConfirmPayment;
    public final CoopTextView captionText;
    public final CoopTextButton infoAndHelpLink;
    public final CoopButton confirmButton;
    public final CoopButton cancelButton;
    public final WebView webView;

    private FragmentPispConsentPreAuthBinding(LinearLayout rootView, CoopTextView messageText,
            CoopTextView descriptionText, CoopTextView footerText, CoopTextView noticeText,
            CoopTextView hintText, CoopTextView detailText, CoopInfoBox infoBoxPispConfirmPayment,
            CoopTextView captionText, CoopTextButton infoAndHelpLink, CoopButton confirmButton,
            CoopButton cancelButton, WebView webView) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.noticeText = noticeText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.infoBoxPispConfirmPayment = infoBoxPispConfirmPayment;
        this.captionText = captionText;
        this.infoAndHelpLink = infoAndHelpLink;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPispConsentPreAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPispConsentPreAuthBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pisp_consent_pre_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPispConsentPreAuthBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.messageText;
            CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            CoopTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.noticeText;
            CoopTextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.hintText;
            CoopTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.detailText;
            CoopTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.infoBoxPispConfirmPayment;
            CoopInfoBox infoBoxPispConfirmPayment = ViewBindings.findChildViewById(rootView, id);
            if (infoBoxPispConfirmPayment == null) {
                break missingId;
            }

            id = R.id.captionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.infoAndHelpLink;
            CoopTextButton infoAndHelpLink = ViewBindings.findChildViewById(rootView, id);
            if (infoAndHelpLink == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            CoopButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            CoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentPispConsentPreAuthBinding((LinearLayout) rootView, messageText,
                    descriptionText, footerText, noticeText, hintText, detailText,
                    infoBoxPispConfirmPayment, captionText, infoAndHelpLink, confirmButton,
                    cancelButton, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
