/*
 * Binds a card layout whose root ConstraintLayout holds two buttons, a CardView, a details layout
 * with its text, and a thumbnail image. bind resolves the six child views by ID, one after
 * another, with each check nested inside the last. It returns a binding only when all six are
 * found; a missing one ends in a NullPointerException naming its resource. The root is stored
 * twice: as the private root behind getRoot and as the public actionsLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

// View binding for a card with two buttons, a text and an image.
public final class CardActionBinding implements ViewBinding {
    public final CoopButton primaryButton;
    public final CardView cardView;
    public final ConstraintLayout detailsLayout;
    public final CoopTextView detailsText;
    // Same view as the root layout.
    public final ConstraintLayout actionsLayout;
    public final ImageView thumbnailImage;
    public final CoopButton secondaryButton;
    private final ConstraintLayout root;

    private CardActionBinding(ConstraintLayout root, CoopButton primaryButton, CardView cardView, ConstraintLayout detailsLayout, CoopTextView detailsText, ConstraintLayout actionsLayout, ImageView thumbnailImage, CoopButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.cardView = cardView;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.actionsLayout = actionsLayout;
        this.thumbnailImage = thumbnailImage;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The lookup order is primary button, card, details layout, details text, thumbnail, secondary
     * button. Only the first absent view is reported, because the chain stops there.
     */
    public static CardActionBinding bind(View view) {
        int id = ResourceIds.primary_button;
        CoopButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ResourceIds.card_view;
            CardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = ResourceIds.details_layout;
                ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, id);
                if (detailsLayout != null) {
                    id = ResourceIds.details_text;
                    CoopTextView detailsText = ViewBindings.findChildViewById(view, id);
                    if (detailsText != null) {
                        // actionsLayout is the root cast, not a lookup, so it never updates id and
                        // can never be the view named in the error. A root that is not a
                        // ConstraintLayout throws ClassCastException here instead.
                        ConstraintLayout actionsLayout = (ConstraintLayout) view;
                        id = ResourceIds.thumbnail_image;
                        ImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
                        if (thumbnailImage != null) {
                            id = ResourceIds.secondary_button;
                            CoopButton secondaryButton = ViewBindings.findChildViewById(view, id);
                            if (secondaryButton != null) {
                                return new CardActionBinding(actionsLayout, primaryButton, cardView, detailsLayout, detailsText, actionsLayout, thumbnailImage, secondaryButton);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if the thumbnail is
        // absent, id is thumbnail_image and the message reads "Missing required view with ID: "
        // followed by that resource's full name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
