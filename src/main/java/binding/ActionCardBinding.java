/*
 * Gives typed access to the views of the action_card layout, so callers need no ID lookups of
 * their own. inflate builds the view tree and passes its root to bind. bind casts the root, then
 * finds each required child in a fixed order and builds the binding only when all seven are
 * present. The root is stored twice, as rootView and as container. If any child is missing, the
 * search stops there and a NullPointerException names that child's resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

import statements.R;
import androidx.viewbinding.ViewBindings;

public final class ActionCardBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final CoopButton actionButton;
    public final ConstraintLayout container;
    /**
     * Filled from the view whose ID is detailText.
     */
    public final CoopTextView footerText;
    public final ImageView icon;
    public final CoopInfoBoxNew infoBox;
    public final CoopTextButton secondaryButton;
    public final CoopTextView titleText;
    public final CoopButton primaryButton;

    private ActionCardBinding(ConstraintLayout rootView, CoopButton actionButton, ConstraintLayout container, CoopTextView footerText, ImageView icon, CoopInfoBoxNew infoBox, CoopTextButton secondaryButton, CoopTextView titleText, CoopButton primaryButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.footerText = footerText;
        this.icon = icon;
        this.infoBox = infoBox;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps attaching optional
        // while a given parent still supplies layout params; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.action_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionCardBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id is reassigned before every lookup, so once the chain breaks it holds the ID that was
        // not found; for example, with actionButton and cardIcon present but cardTitleText absent,
        // id stays R.id.cardTitleText.
        int id = R.id.actionButton;
        CoopButton actionButton = (CoopButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.cardIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.cardTitleText;
                CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.infoBox;
                    CoopInfoBoxNew infoBox = (CoopInfoBoxNew) ViewBindings.findChildViewById(rootView, id);
                    if (infoBox != null) {
                        id = R.id.secondaryButton;
                        CoopTextButton secondaryButton = (CoopTextButton) ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = R.id.primaryButton;
                            CoopButton primaryButton = (CoopButton) ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = R.id.detailText;
                                CoopTextView footerText = (CoopTextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    return new ActionCardBinding((ConstraintLayout) rootView, actionButton, container, footerText, icon, infoBox, secondaryButton, titleText, primaryButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; each view that was found was also cast to
        // its field type, and that cast throws instead if the type differs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
