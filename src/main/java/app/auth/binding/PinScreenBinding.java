/*
 * Wraps a pin-entry screen layout and gives typed access to its seventeen public view fields plus
 * the root. A caller either calls inflate, which builds the layout from AuthLayouts.pinScreen and
 * then delegates to bind, or calls bind directly on a view hierarchy that already exists. bind
 * looks up every required id in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name, so an instance is created only when all views were found. Every
 * field is final, so the references never change after construction.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.meldenia.coopui.pinview.PinTextView;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;
import com.meldenia.coopui.views.keyboardview.KeyboardView;

/**
 * Instances come only from bind, because the constructor is private; inflate also goes through
 * bind.
 */
public final class PinScreenBinding implements ViewBinding {
    /**
     * This is the same object as contentLayout. It stays private and is exposed through getRoot to
     * satisfy ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideBottom;

    @NonNull
    public final Guideline guideCenter;

    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    @NonNull
    public final Guideline guideTop;

    /**
     * Not looked up by id: bind assigns the root view itself here, so contentLayout and getRoot()
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoopInfoBoxNew infoBox;

    @NonNull
    public final ConstraintLayout layoutB;

    @NonNull
    public final ConstraintLayout layoutC;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final PinTextView pinView;

    @NonNull
    public final CoopTextView headerText;

    @NonNull
    public final CoopTextView textOne;

    @NonNull
    public final CoopTextView textTwo;

    @NonNull
    public final CoopTextView titleText;

    @NonNull
    public final KeyboardView keyboardView;

    /**
     * Found under the same AuthResourceIds.hiddenWebView id that WebViewInfoBinding uses, so both
     * layouts must give their web view this id.
     */
    @NonNull
    public final HiddenWebView webView;

    private PinScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideBottom,
                             @NonNull Guideline guideCenter, @NonNull Guideline guideLeft,
                             @NonNull Guideline guideRight, @NonNull Guideline guideTop,
                             @NonNull ConstraintLayout contentLayout, @NonNull CoopInfoBoxNew infoBox,
                             @NonNull ConstraintLayout layoutB, @NonNull ConstraintLayout layoutC,
                             @NonNull ScrollView scrollView, @NonNull PinTextView pinView,
                             @NonNull CoopTextView headerText, @NonNull CoopTextView textOne,
                             @NonNull CoopTextView textTwo, @NonNull CoopTextView titleText,
                             @NonNull KeyboardView keyboardView, @NonNull HiddenWebView webView) {
        this.rootView = rootView;
        this.guideBottom = guideBottom;
        this.guideCenter = guideCenter;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.contentLayout = contentLayout;
        this.infoBox = infoBox;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.scrollView = scrollView;
        this.pinView = pinView;
        this.headerText = headerText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.titleText = titleText;
        this.keyboardView = keyboardView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing parent while refusing to attach lets the inflater take layout parameters from
        // parent and makes it return the inflated root rather than the parent; attaching is then
        // done by hand so bind always receives that root.
        View root = inflater.inflate(AuthLayouts.pinScreen, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException; with false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the view that was
        // not found. For example, if headerText and guideBottom exist but guideCenter does not,
        // the block exits with id equal to pinGuideCenter and the later lookups never run.
        missingId: {
            id = AuthResourceIds.pinHeaderText;
            // findChildViewById returns null when no view under rootView carries the id. The
            // checks run in this order, so only the first absent view is ever reported.
            CoopTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = AuthResourceIds.pinGuideBottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = AuthResourceIds.pinGuideCenter;
            Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
            if (guideCenter == null) {
                break missingId;
            }

            id = AuthResourceIds.pinGuideLeft;
            Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideLeft == null) {
                break missingId;
            }

            id = AuthResourceIds.pinGuideRight;
            Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
            if (guideRight == null) {
                break missingId;
            }

            id = AuthResourceIds.pinGuideTop;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = AuthResourceIds.hiddenWebView;
            HiddenWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = AuthResourceIds.pinKeyboardView;
            KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            // Casts without a lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the first eight views were already found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = AuthResourceIds.pinTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.pinInfoBox;
            CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = AuthResourceIds.pinLayoutB;
            ConstraintLayout layoutB = ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = AuthResourceIds.pinScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AuthResourceIds.pinView;
            PinTextView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = AuthResourceIds.pinLayoutC;
            ConstraintLayout layoutC = ViewBindings.findChildViewById(rootView, id);
            if (layoutC == null) {
                break missingId;
            }

            id = AuthResourceIds.pinTextOne;
            CoopTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = AuthResourceIds.pinTextTwo;
            CoopTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Reuses the cast root both as rootView and, through contentLayout, as a public field.
            return new PinScreenBinding((ConstraintLayout) rootView, guideBottom, guideCenter,
                    guideLeft, guideRight, guideTop, contentLayout, infoBox, layoutB, layoutC,
                    scrollView, pinView, headerText, textOne, textTwo, titleText, keyboardView,
                    webView);
        }
        // Reached only through a break. The local named missingId does not clash with the label,
        // because Java keeps labels and variables in separate namespaces. getResourceName turns
        // the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the absent view with a NullPointerException rather than returning null, which
        // keeps the @NonNull return type true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
