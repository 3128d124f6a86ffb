/*
 * Binds the image-text screen, a ScrollView holding a label, an image and an action button.
 * inflate loads the layout without attaching, adds it to the parent when requested, and passes it
 * to bind. bind looks up the three children by id in that order and casts the root. If a child is
 * missing, the id stored just before the failed lookup is turned into its resource name and thrown
 * in a NullPointerException, so with the label found but no image the message names
 * imageTextImageView.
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

public final class ImageTextBinding implements ViewBinding {
    private final ScrollView root;

    public final CoopTextView labelText;

    public final ImageView imageView;

    public final CoopButton actionButton;

    private ImageTextBinding(ScrollView root, CoopTextView labelText, ImageView imageView,
            CoopButton actionButton) {
        this.root = root;
        this.labelText = labelText;
        this.imageView = imageView;
        this.actionButton = actionButton;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ImageTextBinding bind(View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = AuthResourceIds.imageTextLabelText;
            CoopTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AuthResourceIds.imageTextImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AuthResourceIds.imageTextActionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a ScrollView,
            // even when all three children exist.
            return new ImageTextBinding((ScrollView) rootView, labelText, imageView,
                    actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is used here only for layout params; attaching is manual, so root must be non-null
        // when attachToRoot is true.
        View rootView = inflater.inflate(AuthLayouts.layoutImageText, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
