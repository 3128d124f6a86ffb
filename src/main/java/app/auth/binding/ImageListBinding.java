/*
 * Gives typed access to the image-list screen: five text views, two buttons, three image views and
 * a nested ConstraintImagesBinding, all beneath a ScrollView root. inflate loads the layout with
 * attachment deferred, adds it to the parent if asked, and returns bind's result. bind resolves
 * eleven children in a fixed order, binding the inner layout as the third step, then casts the
 * root for the constructor. Any missing view ends the labeled block, and the last id stored before
 * the break is reported by resource name in a NullPointerException.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.meldenia.coopauthentication.AuthLayouts;
import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopTextView titleText;

    public final CoopTextView subtitleText;

    /**
     * Holds the two images of the inner constraint layout, searched within the view found under
     * imageListInnerLayout rather than across the whole scroll view.
     */
    public final ConstraintImagesBinding innerLayout;

    public final CoopButton primaryButton;

    /**
     * leftImage, rightImage and bottomImage are looked up beneath the root by their own ids,
     * separately from the two images held by innerLayout.
     */
    public final ImageView leftImage;

    public final CoopTextView captionText;

    public final ImageView rightImage;

    public final CoopTextView bodyText;

    public final CoopButton secondaryButton;

    public final CoopTextView footerText;

    public final ImageView bottomImage;

    private ImageListBinding(ScrollView root, CoopTextView titleText,
            CoopTextView subtitleText, ConstraintImagesBinding innerLayout,
            CoopButton primaryButton, ImageView leftImage, CoopTextView captionText,
            ImageView rightImage, CoopTextView bodyText, CoopButton secondaryButton,
            CoopTextView footerText, ImageView bottomImage) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.innerLayout = innerLayout;
        this.primaryButton = primaryButton;
        this.leftImage = leftImage;
        this.captionText = captionText;
        this.rightImage = rightImage;
        this.bodyText = bodyText;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.bottomImage = bottomImage;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ImageListBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.imageListTitleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListSubtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListInnerLayout;
            View innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }
            // Binding happens at once, so if the inner view lacks an image, the exception names
            // the inner image id and none of the eight later lookups run.
            ConstraintImagesBinding bindingInnerLayout = ConstraintImagesBinding.bind(innerLayout);

            id = AuthResourceIds.imageListPrimaryButton;
            CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListLeftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListCaptionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListRightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListBodyText;
            CoopTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListSecondaryButton;
            CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListFooterText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = AuthResourceIds.imageListBottomImage;
            ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            // Every argument is non-null here, since each lookup above either succeeded or broke
            // out of the block.
            return new ImageListBinding((ScrollView) rootView, titleText, subtitleText, bindingInnerLayout, primaryButton, leftImage, captionText, rightImage, bodyText, secondaryButton, footerText, bottomImage);
        }
        // For example, with all views present except footerText, id was last set to
        // imageListFooterText, so that name is reported and bottomImage is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The parent supplies layout params but is not attached to yet; addView below requires a
        // non-null root when attachToRoot is true.
        View rootView = inflater.inflate(AuthLayouts.layoutImageList, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
