/*
 * Binds the motion-list layout. bind requires six children in order: listContainer, infoBox,
 * motionLayout, recyclerView, emptyText and toolbar. It throws a NullPointerException naming the
 * first whose lookup returns null. The root is cast to LinearLayout only after all six are found.
 * Both inflate overloads inflate LayoutIds.motionList unattached and pass the view to bind; the
 * one-argument form passes no parent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MotionListBinding implements ViewBinding {
    /**
     * Bound from NavigationIds.subtitleText, not from an ID named after the field.
     */
    public final CoopTextView emptyText;
    public final CoopInfoBox infoBox;
    public final LinearLayout listContainer;
    public final MotionLayout motionLayout;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private MotionListBinding(LinearLayout rootView, LinearLayout listContainer, CoopInfoBox infoBox, MotionLayout motionLayout, RecyclerView recyclerView, CoopTextView emptyText, Toolbar toolbar) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.infoBox = infoBox;
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public static MotionListBinding bind(View view) {
        // Each step overwrites i before searching, so on failure i identifies the view not found.
        // For example, a missing recyclerView leaves i at NavigationIds.recyclerView and skips the
        // emptyText and toolbar lookups.
        int i = NavigationIds.listContainer;
        LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (listContainer != null) {
            i = NavigationIds.infoBox;
            CoopInfoBox infoBox = (CoopInfoBox) ViewBindings.findChildViewById(view, i);
            if (infoBox != null) {
                i = NavigationIds.motionLayout;
                MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(view, i);
                if (motionLayout != null) {
                    i = NavigationIds.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = NavigationIds.subtitleText;
                        CoopTextView emptyText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                        if (emptyText != null) {
                            i = NavigationIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (toolbar != null) {
                                // A root that is not a LinearLayout fails here with a
                                // ClassCastException, after every child check has passed.
                                return new MotionListBinding((LinearLayout) view, listContainer, infoBox, motionLayout, recyclerView, emptyText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix joined with the resource name of i via String.concat.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MotionListBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and attachToParent false, so the view is inflated detached and addView is
        // skipped.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The inflater never attaches the view; addView
     * does.
     */
    public static MotionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.motionList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Runs after the optional addView, so a bind failure leaves an attached view behind in
        // viewGroup.
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
