/*
 * Binds a ConstraintLayout-rooted layout that holds an info box and a Space, exposing both as
 * final fields; inflate builds it from LayoutIds.infoSpace and delegates to bind, which requires
 * both children and fails on the first one that is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import com.meldenia.coopui.views.CoopInfoBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoSpaceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CoopInfoBox infoBox;

    public final Space spacer;

    private InfoSpaceBinding(
            ConstraintLayout rootView,
            CoopInfoBox infoBox,
            Space spacer) {
        this.rootView = rootView;
        this.infoBox = infoBox;
        this.spacer = spacer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InfoSpaceBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters only. The root is attached afterwards, so with
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(LayoutIds.infoSpace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoSpaceBinding bind(View rootView) {
        int id;
        // Lookups run in the order spaceInfoBox, then spacer, and id tracks which one failed so
        // the exception below names it; if both are absent, only spaceInfoBox is reported.
        missingId: {
            id = ResourceIds.spaceInfoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = ResourceIds.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a ConstraintLayout.
            return new InfoSpaceBinding((ConstraintLayout) rootView, infoBox, spacer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
