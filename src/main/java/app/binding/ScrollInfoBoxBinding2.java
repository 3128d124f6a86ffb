/*
 * Binds a scrolling info layout: a ScrollView root with title and body texts, two buttons and an
 * info box. inflate builds it from LayoutIds.scrollInfoBoxLayout and hands the root to bind, which
 * checks the five children in field order and builds the binding only when none is missing;
 * otherwise it throws, naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class ScrollInfoBoxBinding2 implements ViewBinding {
    private final ScrollView root;

    public final CoopTextView titleText;

    public final CoopTextView bodyText;

    public final CoopButton primaryButton;

    public final CoopButton secondaryButton;

    /**
     * Looked up last in bind, so it is reported missing only when the texts and both buttons are
     * present.
     */
    public final CoopInfoBox infoBox;

    private ScrollInfoBoxBinding2(final ScrollView root, final CoopTextView titleText, final CoopTextView bodyText, final CoopButton primaryButton, final CoopButton secondaryButton, final CoopInfoBox infoBox) {
        this.root = root;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoBox = infoBox;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Each lookup sets id before calling findChildViewById, so when a result is null the value
     * left in id is exactly the view that failed.
     */
    public static ScrollInfoBoxBinding2 bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.infoTitleText;
        final CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.infoBodyText;
            final CoopTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText != null) {
                id = ResourceIds.infoPrimaryButton;
                final CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ResourceIds.infoSecondaryButton;
                    final CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = ResourceIds.infoBox;
                        final CoopInfoBox infoBoxId = ViewBindings.findChildViewById(rootView, id);
                        if (infoBoxId != null) {
                            // The ScrollView cast runs only after all five lookups succeed;
                            // another root type throws ClassCastException here.
                            return new ScrollInfoBoxBinding2((ScrollView) rootView, titleText, bodyText, primaryButton, secondaryButton, infoBoxId);
                        }
                    }
                }
            }
        }
        // For example, if primaryButton is absent, id still equals ResourceIds.infoPrimaryButton,
        // and secondaryButton and infoBox are never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    public static ScrollInfoBoxBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int scrollLayout = LayoutIds.scrollInfoBoxLayout;
        // attachToParent false makes the inflater return the ScrollView root rather than parent;
        // addView below attaches it on request and needs a non-null parent.
        final View root = inflater.inflate(scrollLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
