/*
 * Gives typed access to the card image layout: inflate builds it from LayoutIds.cardImageLayout
 * and passes the new root to bind, which finds four required children by id and fails on the first
 * one absent. The root is a CardView and is held twice, as root and as cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class CardImageBinding implements ViewBinding {
    private final CardView root;

    public final ImageView leadingImage;

    /**
     * Same object as root; bind passes one cast reference for both fields.
     */
    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final CoopTextView titleText;

    public final ImageView trailingImage;

    private CardImageBinding(final CardView root, final ImageView leadingImage, final CardView cardView, final ConstraintLayout contentLayout, final CoopTextView titleText, final ImageView trailingImage) {
        this.root = root;
        this.leadingImage = leadingImage;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.trailingImage = trailingImage;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardImageBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.leadingImage;
        final ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
        if (leadingImage != null) {
            // The cast runs only after leadingImage is found, so a root that is not a CardView
            // throws ClassCastException here instead of the missing-view error.
            final CardView cardView = (CardView) rootView;
            id = ResourceIds.cardContentLayout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.cardTitleText;
                final CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.trailingImage;
                    final ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
                    if (trailingImage != null) {
                        // Reached only when all four lookups returned non-null, so no field of the
                        // binding is ever null.
                        return new CardImageBinding(cardView, leadingImage, cardView, contentLayout, titleText, trailingImage);
                    }
                }
            }
        }
        // id still holds the id of the first view found null, so a missing titleText is reported
        // even when trailingImage is also missing, because the chain stops before trailingImage is
        // looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int cardImageLayout = LayoutIds.cardImageLayout;
        // false keeps the inflater from attaching, so it returns the layout root rather than
        // parent; attaching is done by hand below.
        final View root = inflater.inflate(cardImageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
