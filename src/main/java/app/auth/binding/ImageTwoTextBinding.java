/*
 * Typed references to an image and two CoopTextViews under a ConstraintLayout root, created only
 * through bind.
 */
package app.auth.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTwoTextBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final CoopTextView titleText;

    public final CoopTextView subtitleText;

    /**
     * Private, so every instance has all three child views present.
     */
    private ImageTwoTextBinding(ConstraintLayout rootView, ImageView imageView,
            CoopTextView titleText, CoopTextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up the image, then the title, then the subtitle, and the first one not found leaves
     * its ID in id for the thrown NullPointerException. If the image exists but the title does
     * not, the subtitle is never looked up.
     */
    public static ImageTwoTextBinding bind(View view) {
        int id;
        id = AuthResourceIds.imageTwoTextImage;
        ImageView imageView;
        imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = AuthResourceIds.imageTwoTextTitle;
            CoopTextView titleText;
            titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = AuthResourceIds.imageTwoTextSubtitle;
                CoopTextView subtitleText;
                subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    ImageTwoTextBinding binding;
                    // Casting the root to ConstraintLayout throws ClassCastException if bind is
                    // given a different view type.
                    binding = new ImageTwoTextBinding((ConstraintLayout) view,
                            imageView,
                            titleText,
                            subtitleText);
                    return binding;
                }
            }
        }
        String missingId;
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
