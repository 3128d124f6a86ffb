/*
 * Binds a receipt detail layout rooted in a NestedScrollView. Its children are title, subtitle,
 * caption and footer texts, a divider, an icon, an info box, an action button and a RecyclerView
 * list. inflate builds it from LayoutIds.receiptDetail and hands off to bind, which resolves nine
 * required children in order and throws naming the first missing id. The class only locates the
 * RecyclerView and does not set an adapter on it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptDetailBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final CoopButton actionButton;

    public final CoopTextView captionText;

    public final View divider;

    public final ImageView iconImage;

    /**
     * Exposed as found; the binding neither configures it nor fills it with items.
     */
    public final RecyclerView itemList;

    public final CoopInfoBox infoBox;

    public final CoopTextView footerText;

    public final CoopTextView subtitleText;

    public final CoopTextView titleText;

    private ReceiptDetailBinding(
            NestedScrollView rootView,
            CoopTextView titleText,
            CoopButton actionButton,
            View divider,
            CoopTextView subtitleText,
            CoopInfoBox infoBox,
            CoopTextView footerText,
            RecyclerView itemList,
            ImageView iconImage,
            CoopTextView captionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.infoBox = infoBox;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ReceiptDetailBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the explicit addView afterwards requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.receiptDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReceiptDetailBinding bind(View rootView) {
        // Records the id of the current lookup, so a break carries the failing id down to the
        // exception.
        int id;
        missingId: {
            id = ResourceIds.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.actionButton;
            CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The divider only has to be a View, so any widget with ResourceIds.divider passes
            // this check.
            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Uses the generic ResourceIds.infoBox, whereas other bindings in this package look up
            // info boxes by screen-specific ids such as payeeInfoBox.
            id = ResourceIds.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.captionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // Casts the root to NestedScrollView, so a plain ScrollView or any other root throws
            // ClassCastException here.
            return new ReceiptDetailBinding((NestedScrollView) rootView, titleText, actionButton,
                    divider, subtitleText, infoBox, footerText, itemList, iconImage, captionText);
        }
        // For example, if every lookup succeeds except captionText, the last one, all eight
        // earlier views were found but nothing is returned and the message names captionText's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
