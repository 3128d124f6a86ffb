/*
 * Binds the details-scroll layout to ten typed fields. bind looks up nine required children by ID
 * in a fixed order: seven text views, then the scroll view, then the toolbar. It throws a
 * NullPointerException naming the first one not found. The root is cast to ConstraintLayout only
 * once all nine exist. Both inflate overloads inflate LayoutIds.detailsScroll without attaching
 * and end in bind, so an incomplete layout fails at inflation time.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsScrollBinding implements ViewBinding {
    public final CoopTextView amountText;
    public final CoopTextView balanceText;
    public final CoopTextView dateText;
    public final CoopTextView descriptionText;
    public final CoopTextView noteText;
    private final ConstraintLayout rootView;
    public final ScrollView scrollView;
    public final CoopTextView statusText;
    public final Toolbar toolbar;
    public final CoopTextView titleText;

    /**
     * Argument order differs from field declaration order; bind passes the views in lookup order,
     * title through toolbar.
     */
    private DetailsScrollBinding(ConstraintLayout rootView, CoopTextView titleText, CoopTextView descriptionText, CoopTextView amountText, CoopTextView dateText, CoopTextView statusText, CoopTextView balanceText, CoopTextView noteText, ScrollView scrollView, Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.noteText = noteText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public static DetailsScrollBinding bind(View view) {
        // i is reassigned before each lookup so the fall-through throw names the failed one. For
        // example, if dateText is absent, i equals NavigationIds.detailsDateText, and statusText
        // and the later views are never searched.
        int i = NavigationIds.detailsTitleText;
        CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = NavigationIds.detailsDescriptionText;
            CoopTextView descriptionText = (CoopTextView) ViewBindings.findChildViewById(view, i);
            if (descriptionText != null) {
                i = NavigationIds.detailsAmountText;
                CoopTextView amountText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                if (amountText != null) {
                    i = NavigationIds.detailsDateText;
                    CoopTextView dateText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                    if (dateText != null) {
                        i = NavigationIds.detailsStatusText;
                        CoopTextView statusText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                        if (statusText != null) {
                            i = NavigationIds.detailsBalanceText;
                            CoopTextView balanceText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                            if (balanceText != null) {
                                i = NavigationIds.detailsNoteText;
                                CoopTextView noteText = (CoopTextView) ViewBindings.findChildViewById(view, i);
                                if (noteText != null) {
                                    // The scroll view and toolbar are checked only after all seven
                                    // text views succeed.
                                    i = NavigationIds.scrollView;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                    if (scrollView != null) {
                                        i = NavigationIds.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                        if (toolbar != null) {
                                            // A ClassCastException is raised here if the root is
                                            // not a ConstraintLayout; the root type is not checked
                                            // earlier.
                                            return new DetailsScrollBinding((ConstraintLayout) view, titleText, descriptionText, amountText, dateText, statusText, balanceText, noteText, scrollView, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves i through the view's resources; an ID absent from them would
        // raise Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DetailsScrollBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent with no attach, so the root is returned without a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The inflater never attaches the view; addView
     * does.
     */
    public static DetailsScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.detailsScroll, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // When attaching, addView has already run, so a failing bind leaves the view in viewGroup.
        return bind(root);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
