/*
 * Gives typed access to a screen that combines a WebView, an info box, confirm and cancel buttons
 * and eight text views under a ScrollView root. inflate loads the layout with attachment deferred,
 * adds it to the parent when asked, and returns the result of bind. bind resolves all twelve
 * children by id in a fixed order, then casts the root and passes everything to the private
 * constructor, so a returned binding never has a null field. The first lookup to return null ends
 * the labeled block, and its id is reported by resource name in a NullPointerException.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebInfoBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopButton confirmButton;

    public final CoopButton cancelButton;

    /**
     * Requires the view under webInfoWebView to be an android.webkit.WebView; a view of another
     * class there fails the generic cast with ClassCastException rather than the missing-view
     * message.
     */
    public final WebView webView;

    public final CoopInfoBoxNew infoBox;

    public final CoopTextView titleText;

    public final CoopTextView descriptionText;

    public final CoopTextView footerText;

    public final CoopTextView noticeText;

    public final CoopTextView hintText;

    public final CoopTextView messageText;

    public final CoopTextView captionText;

    public final CoopTextView detailText;

    /**
     * Parameter order differs from field order, with titleText before infoBox; bind follows this
     * order in its lookups and in its constructor call, so reordering one means checking the
     * other.
     */
    private WebInfoBinding(ScrollView root, CoopButton confirmButton,
            CoopButton cancelButton, WebView webView, CoopTextView titleText,
            CoopInfoBoxNew infoBox, CoopTextView descriptionText,
            CoopTextView footerText, CoopTextView noticeText, CoopTextView hintText,
            CoopTextView messageText, CoopTextView captionText, CoopTextView detailText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.webView = webView;
        this.titleText = titleText;
        this.infoBox = infoBox;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.noticeText = noticeText;
        this.hintText = hintText;
        this.messageText = messageText;
        this.captionText = captionText;
        this.detailText = detailText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static WebInfoBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.webInfoConfirmButton;
            CoopButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoCancelButton;
            CoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoWebView;
            // The WebView is stored as found in the inflated tree; this binding applies no
            // settings to it.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoInfoBox;
            CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoDescriptionText;
            CoopTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoFooterText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoNoticeText;
            CoopTextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoHintText;
            CoopTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoMessageText;
            CoopTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoCaptionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = AuthResourceIds.webInfoDetailText;
            CoopTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            return new WebInfoBinding((ScrollView) rootView, confirmButton, cancelButton,
                    webView, titleText, infoBox, descriptionText, footerText, noticeText,
                    hintText, messageText, captionText, detailText);
        }
        // id is the one set just before the failed lookup; for example, with the first nine views
        // present but no messageText, webInfoMessageText is named and the caption and detail texts
        // are never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WebInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent is used only for layout params during inflation; because addView is manual, a
        // null root combined with attachToRoot true throws there.
        View rootView = inflater.inflate(AuthLayouts.layoutWebInfo, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
