/*
 * Binds the item_header layout to an icon and three text views, found by the IDs headerIcon,
 * headerTitleText, headerSubtitleText and detailText, in that order. bind builds the binding only
 * when all four exist and otherwise throws a NullPointerException naming the first missing ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import statements.R;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopTextView detailText;
    public final ImageView icon;
    public final CoopTextView subtitleText;
    public final CoopTextView titleText;

    private ItemHeaderBinding(ConstraintLayout rootView, CoopTextView detailText, ImageView icon, CoopTextView subtitleText, CoopTextView titleText) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView does so only when attachToParent is true,
        // so parent may be null only when it is false.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeaderBinding bind(View rootView) {
        // id moves to the next ID just before each lookup; with headerIcon and headerTitleText
        // found but headerSubtitleText missing, the exception names headerSubtitleText and
        // detailText is never searched.
        int id = R.id.headerIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.headerTitleText;
            CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.headerSubtitleText;
                CoopTextView subtitleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.detailText;
                    CoopTextView detailText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        // The constructor takes detailText first, although it is looked up last;
                        // the root is cast to ConstraintLayout only here.
                        return new ItemHeaderBinding((ConstraintLayout) rootView, detailText, icon, subtitleText, titleText);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
