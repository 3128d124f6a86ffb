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

/**
 * Typed holder for the views of LayoutIds.accountDetails. containerLayout and the root are the
 * same LinearLayout.
 */
public final class AccountDetailsBinding implements ViewBinding {
    public final LinearLayout accountLayout;
    public final LinearLayout containerLayout;
    public final CoopAccountDetailsText detailsText;
    public final LinearLayout footerLayout;
    public final ImageView arrowImageView;
    private final LinearLayout rootView;
    public final CoopTextView overdraftTextView;
    public final CoopTextView titleText;
    public final CoopTextView balanceTextView;

    private AccountDetailsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, CoopTextView coopTextView, CoopAccountDetailsText coopAccountDetailsText, ImageView imageView, CoopTextView coopTextView2, LinearLayout linearLayout4, CoopTextView coopTextView3) {
        this.rootView = linearLayout;
        this.accountLayout = linearLayout2;
        this.containerLayout = linearLayout3;
        this.titleText = coopTextView;
        this.detailsText = coopAccountDetailsText;
        this.arrowImageView = imageView;
        this.balanceTextView = coopTextView2;
        this.footerLayout = linearLayout4;
        this.overdraftTextView = coopTextView3;
    }

    /**
     * Looks up each required child in a fixed order. i always holds the id being tried, so the
     * exception names the first missing view.
     */
    public static AccountDetailsBinding bind(View view) {
        int i = NavigationIds.accountLayout;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout2 != null) {
            // The root cast runs only after accountLayout is found, and throws ClassCastException
            // if the view is not a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) view;
            i = NavigationIds.accountTitleText;
            CoopTextView coopTextView = (CoopTextView) ViewBindings.findChildViewById(view, i);
            if (coopTextView != null) {
                i = NavigationIds.accountDetailsText;
                CoopAccountDetailsText coopAccountDetailsText = (CoopAccountDetailsText) ViewBindings.findChildViewById(view, i);
                if (coopAccountDetailsText != null) {
                    i = NavigationIds.accountIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = NavigationIds.accountAmountText;
                        CoopTextView coopTextView2 = (CoopTextView) ViewBindings.findChildViewById(view, i);
                        if (coopTextView2 != null) {
                            i = NavigationIds.accountFooter;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout3 != null) {
                                i = NavigationIds.accountStatusText;
                                CoopTextView coopTextView3 = (CoopTextView) ViewBindings.findChildViewById(view, i);
                                if (coopTextView3 != null) {
                                    // The root is passed twice, so containerLayout and getRoot()
                                    // return the same object.
                                    return new AccountDetailsBinding(linearLayout, linearLayout2, linearLayout, coopTextView, coopAccountDetailsText, imageView, coopTextView2, linearLayout3, coopTextView3);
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
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
