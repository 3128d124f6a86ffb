/*
 * Wraps a ConstraintLayout that holds two ImageViews and gives typed references to them. The
 * static bind method looks up both images by id beneath the given view and builds the binding, or
 * throws naming the first id it could not find. It has no inflate method: DualButtonBinding and
 * ImageListBinding call bind on an inner view they have already found.
 */
package app.auth.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopauthentication.AuthResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImagesBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same object as root, since bind passes the cast root view for both.
     */
    public final ConstraintLayout layout;

    public final ImageView imageA;

    public final ImageView imageB;

    private ConstraintImagesBinding(ConstraintLayout root, ConstraintLayout layout,
            ImageView imageA, ImageView imageB) {
        this.root = root;
        this.layout = layout;
        this.imageA = imageA;
        this.imageB = imageB;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintImagesBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        // Lookups run in order, A then B, so when both images are missing the message names
        // imageA's id.
        missingId: {
            // The root itself is the layout.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = AuthResourceIds.constraintImagesImageA;
            ImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
                break missingId;
            }

            id = AuthResourceIds.constraintImagesImageB;
            ImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }

            return new ConstraintImagesBinding((ConstraintLayout) rootView, layout, imageA,
                    imageB);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
