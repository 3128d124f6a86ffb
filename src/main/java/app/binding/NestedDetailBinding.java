/*
 * Binds the detail screen layout, whose root is a NestedScrollView, to fifteen typed child views.
 * inflate builds the layout from LayoutIds.nestedDetailLayout and always routes the root through
 * bind. bind resolves the children one at a time in a fixed order, first the seven layout and list
 * views and then the eight detail texts. It builds the binding only if every lookup succeeds, and
 * otherwise throws, naming the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class NestedDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose NestedScrollView return type narrows the
     * ViewBinding signature so callers need no cast.
     */
    private final NestedScrollView root;

    public final LinearLayout headerLayout;

    public final LinearLayout detailsLayout;

    public final ConstraintLayout statusLayout;

    public final RecyclerView itemsList;

    public final LinearLayout footerLayout;

    public final LinearLayout actionLayout;

    public final LinearLayout buttonLayout;

    /**
     * The eight detail texts are resolved last in bind, in numeric order, so any missing layout or
     * list view is reported before them.
     */
    public final CoopTextView detailText1;

    public final CoopTextView detailText2;

    public final CoopTextView detailText3;

    public final CoopTextView detailText4;

    public final CoopTextView detailText5;

    public final CoopTextView detailText6;

    public final CoopTextView detailText7;

    public final CoopTextView detailText8;

    /**
     * Private, so instances come only from bind, which passes only non-null arguments.
     */
    private NestedDetailBinding(final NestedScrollView root, final LinearLayout headerLayout, final LinearLayout detailsLayout, final ConstraintLayout statusLayout, final RecyclerView itemsList, final LinearLayout footerLayout, final LinearLayout actionLayout, final LinearLayout buttonLayout, final CoopTextView detailText1, final CoopTextView detailText2, final CoopTextView detailText3, final CoopTextView detailText4, final CoopTextView detailText5, final CoopTextView detailText6, final CoopTextView detailText7, final CoopTextView detailText8) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.statusLayout = statusLayout;
        this.itemsList = itemsList;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.buttonLayout = buttonLayout;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Walks fifteen nested checks; each required view adds a level, and a null at any level falls
     * through every enclosing if to the throw below.
     */
    public static NestedDetailBinding bind(View rootView) {
        // holds the id of the view looked up last, reported when it is missing
        int id = ResourceIds.headerLayout;
        // ViewBindings.findChildViewById returns null instead of throwing when the id is absent,
        // so each result is checked before the next lookup starts.
        final LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = ResourceIds.detailsLayout;
            final LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout != null) {
                id = ResourceIds.statusLayout;
                final ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                if (statusLayout != null) {
                    id = ResourceIds.detailItemsList;
                    final RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
                    if (itemsList != null) {
                        id = ResourceIds.detailFooterLayout;
                        final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                            id = ResourceIds.detailActionLayout;
                            final LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                            if (actionLayout != null) {
                                id = ResourceIds.detailButtonLayout;
                                final LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
                                if (buttonLayout != null) {
                                    id = ResourceIds.detailText1;
                                    final CoopTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
                                    if (detailText1 != null) {
                                        id = ResourceIds.detailText2;
                                        final CoopTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
                                        if (detailText2 != null) {
                                            id = ResourceIds.detailText3;
                                            final CoopTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
                                            if (detailText3 != null) {
                                                id = ResourceIds.detailText4;
                                                final CoopTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
                                                if (detailText4 != null) {
                                                    id = ResourceIds.detailText5;
                                                    final CoopTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (detailText5 != null) {
                                                        id = ResourceIds.detailText6;
                                                        final CoopTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (detailText6 != null) {
                                                            id = ResourceIds.detailText7;
                                                            final CoopTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
                                                            if (detailText7 != null) {
                                                                id = ResourceIds.detailText8;
                                                                final CoopTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
                                                                if (detailText8 != null) {
                                                                    // The root cast happens only after all fifteen
                                                                    // lookups succeed; a root of another type throws
                                                                    // ClassCastException here rather than the
                                                                    // missing-view error.
                                                                    return new NestedDetailBinding((NestedScrollView) rootView, headerLayout, detailsLayout, statusLayout, itemsList, footerLayout, actionLayout, buttonLayout, detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the chain stopped: if detailText3 and detailText6
        // are both absent, the lookup for detailText3 returns null, id never moves past
        // ResourceIds.detailText3, and only that name appears in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null returned, so callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: " .concat(missingId));
    }

    public static NestedDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final int nestedDetail = LayoutIds.nestedDetailLayout;
        // Inflating with attachToParent false makes the inflater return the new root instead of
        // parent, so bind receives the NestedScrollView; parent, when non-null, still supplies its
        // layout params.
        final View root = inflater.inflate(nestedDetail, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true and parent null,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a layout missing a required view
        // fails here after it may already have been added to parent.
        return bind(root);
    }
}
