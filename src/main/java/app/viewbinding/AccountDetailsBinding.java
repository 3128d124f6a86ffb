/*
 * Binds an inflated account-details layout to typed fields. bind looks up seven required children
 * by ID, one after another, and stops at the first missing one with a NullPointerException naming
 * its resource. The root itself must be a LinearLayout and is stored twice, as rootView and as
 * containerLayout. inflate creates the layout unattached from LayoutIds.accountDetails, optionally
 * adds it to the parent, then hands it to bind.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopTextView;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountDetailsBinding implements ViewBinding {
    public final LinearLayout accountLayout;
    public final LinearLayout containerLayout;
    public final CoopAccountDetailsText detailsText;
    public final LinearLayout footerLayout;
    /**
     * Bound from NavigationIds.accountIcon. balanceTextView and overdraftTextView likewise come
     * from accountAmountText and accountStatusText, so search by those IDs rather than by field
     * names.
     */
    public final ImageView arrowImageView;
    private final LinearLayout rootView;
    public final CoopTextView overdraftTextView;
    public final CoopTextView titleText;
    public final CoopTextView balanceTextView;

    private AccountDetailsBinding(LinearLayout rootView, LinearLayout accountLayout, LinearLayout containerLayout, CoopTextView titleText, CoopAccountDetailsText detailsText, ImageView arrowImageView, CoopTextView balanceTextView, LinearLayout footerLayout, CoopTextView overdraftTextView) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.detailsText = detailsText;
        this.arrowImageView = arrowImageView;
        this.balanceTextView = balanceTextView;
        this.footerLayout = footerLayout;
        this.overdraftTextView = overdraftTextView;
    }

    public static AccountDetailsBinding bind(View view) {
        // i always holds the ID of the lookup just attempted, so the final throw can name
        // whichever view was missing. For example, if detailsText is absent, i is
        // accountDetailsText when the chain falls through.
        int i = NavigationIds.accountLayout;
        LinearLayout accountLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (accountLayout != null) {
            // The cast comes only after accountLayout is found. A non-LinearLayout root with no
            // accountLayout child therefore fails with the NullPointerException rather than a
            // ClassCastException.
            LinearLayout rootView = (LinearLayout) view;
            i = NavigationIds.accountTitleText;
            CoopTextView titleText = (CoopTextView) ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = NavigationIds.accountDetailsText;
                CoopAccountDetailsText detailsText = (CoopAccountDetailsText) ViewBindings.findChildViewById(view, i);
                if (detailsText != null) {
                    i = NavigationIds.accountIcon;
                    ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (arrowImageView != null) {
                        i = NavigationIds.accountAmountText;
                        CoopTextView balanceTextView = (CoopTextView) ViewBindings.findChildViewById(view, i);
                        if (balanceTextView != null) {
                            i = NavigationIds.accountFooter;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (footerLayout != null) {
                                i = NavigationIds.accountStatusText;
                                CoopTextView overdraftTextView = (CoopTextView) ViewBindings.findChildViewById(view, i);
                                if (overdraftTextView != null) {
                                    // rootView is passed for both the root and containerLayout;
                                    // containerLayout is never looked up by ID.
                                    return new AccountDetailsBinding(rootView, accountLayout, rootView, titleText, detailsText, arrowImageView, balanceTextView, footerLayout, overdraftTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching, so layout params still come from viewGroup. When attachToParent is true,
     * viewGroup must be non-null and the view is added by hand.
     */
    public static AccountDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.accountDetails, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so if a required ID is missing, the exception is thrown with
        // the view already added to viewGroup.
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
