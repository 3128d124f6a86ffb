/*
 * Binds a card layout to typed references for its title text, action button and icon image. The
 * static bind looks up each child by ID in a fixed order. It builds the binding only when all
 * three are found; otherwise it throws, naming the first one that was not found. Callers then use
 * the public fields, and getRoot for the ConstraintLayout itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

// View binding for a layout with a title, an action button and an icon.
public final class ActionCardBinding implements ViewBinding {
    public final CoopTextView titleText;
    public final CoopButton actionButton;
    public final AppCompatImageView iconImage;
    private final ConstraintLayout root;

    private ActionCardBinding(ConstraintLayout root, CoopTextView titleText, CoopButton actionButton, AppCompatImageView iconImage) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
    }

    /**
     * `id` is reassigned before each lookup, so when the chain falls through it names the missing
     * view. For example, if the title is found but the button is not, id is action_card_button.
     */
    public static ActionCardBinding bind(View view) {
        int id = ResourceIds.action_card_title;
        CoopTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds.action_card_button;
            CoopButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = ResourceIds.action_card_icon;
                AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    // The bound view itself must be a ConstraintLayout; a root of any other type
                    // throws ClassCastException at this cast.
                    return new ActionCardBinding((ConstraintLayout) view, titleText, actionButton, iconImage);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
