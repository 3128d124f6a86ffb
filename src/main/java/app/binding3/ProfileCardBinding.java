/*
 * Binds a ConstraintLayout-rooted profile card and exposes its children as final fields: a title,
 * two dividers, an icon, primary and secondary texts and an inner layout. inflate builds it from
 * LayoutIds.profileCard and calls bind, which resolves seven required children in order and throws
 * naming the first missing id. The root layout itself is stored twice, as rootView and as
 * secondLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout firstLayout;

    public final ImageView iconImage;

    public final CoopTextView primaryText;

    /**
     * Refers to the root ConstraintLayout, not a looked-up child, because bind passes the cast
     * root for this parameter.
     */
    public final ConstraintLayout secondLayout;

    public final CoopTextView secondaryText;

    public final CoopTextView titleText;

    /**
     * Both dividers are plain View references: this one is resolved by ResourceIds.dividerBottom
     * and dividerTop by ResourceIds.divider. Any view type under those ids is accepted.
     */
    public final View dividerBottom;

    public final View dividerTop;

    private ProfileCardBinding(
            ConstraintLayout rootView,
            CoopTextView titleText,
            View dividerTop,
            View dividerBottom,
            ConstraintLayout firstLayout,
            ImageView iconImage,
            CoopTextView primaryText,
            CoopTextView secondaryText,
            ConstraintLayout secondLayout) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondLayout = secondLayout;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters. If attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(LayoutIds.profileCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileCardBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id whose lookup returned null.
        int id;
        missingId: {
            id = ResourceIds.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ResourceIds.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = ResourceIds.firstLayout;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = ResourceIds.cardIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.primaryText;
            CoopTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.secondaryText;
            CoopTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // One cast is reused for both the root and secondLayout; it throws ClassCastException
            // if the root is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ProfileCardBinding(rootLayout, titleText, dividerTop, dividerBottom,
                    layout1, iconImage, primaryText, secondaryText, rootLayout);
        }
        // For example, if the title and both dividers are found but ResourceIds.firstLayout is
        // not, the message ends with firstLayout's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
