/*
 * Wraps a ConstraintLayout-rooted layout holding an info box, a hidden web view and a button.
 * inflate builds it from AuthLayouts.webViewInfo and defers to bind, which looks up the three
 * views in order and throws with the resource name of the first missing one.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class WebViewInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoopInfoBoxNew infoBox;

    /**
     * Found under AuthResourceIds.hiddenWebView, the same id PinScreenBinding uses for its web
     * view.
     */
    @NonNull
    public final HiddenWebView webView;

    @NonNull
    public final CoopButton button;

    private WebViewInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CoopInfoBoxNew infoBox,
                               @NonNull HiddenWebView webView, @NonNull CoopButton button) {
        this.rootView = rootView;
        this.infoBox = infoBox;
        this.webView = webView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent only supplies layout parameters here. When attachToParent is true, the root is
        // added by hand and parent must be non-null.
        View root = inflater.inflate(AuthLayouts.webViewInfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so a break reports the view that was not found; for
        // example, a missing button leaves id at webViewInfoButton.
        missingId: {
            id = AuthResourceIds.webViewInfoBox;
            CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = AuthResourceIds.hiddenWebView;
            HiddenWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = AuthResourceIds.webViewInfoButton;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new WebViewInfoBinding((ConstraintLayout) rootView, infoBox, webView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
