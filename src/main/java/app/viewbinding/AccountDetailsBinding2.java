/*
 * Ties an inflated account-details layout to typed fields for its details text, icon, inner layout
 * and two labels. inflate builds the layout without attaching it, adds it to the parent if asked,
 * then passes it to bind. bind looks up each child by ID and fails on the first one it cannot
 * find. The root LinearLayout is stored twice, as the private root and as contentLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.LayoutIds;
import calendar.NavigationIds;

import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountDetailsBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CoopAccountDetailsText accountDetails;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CoopTextView labelOne;

    @NonNull
    public final CoopTextView labelTwo;

    private AccountDetailsBinding2(
            @NonNull LinearLayout rootView,
            @NonNull CoopAccountDetailsText accountDetails,
            @NonNull ImageView icon,
            @NonNull LinearLayout detailsLayout,
            @NonNull LinearLayout layout,
            @NonNull CoopTextView labelOne,
            @NonNull CoopTextView labelTwo
    ) {
        this.rootView = rootView;
        this.accountDetails = accountDetails;
        this.icon = icon;
        this.detailsLayout = detailsLayout;
        this.contentLayout = layout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @NonNull
    public static AccountDetailsBinding2 bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below; the block returns
        // only when all five children are found.
        missingId: {
            id = NavigationIds.ACCOUNT_DETAILS;
            CoopAccountDetailsText accountDetails = ViewBindings.findChildViewById(rootView, id);
            if (accountDetails == null) break missingId;

            id = NavigationIds.ACCOUNT_ICON;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = NavigationIds.ACCOUNT_DETAILS_LAYOUT;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) break missingId;

            // The root itself serves as contentLayout, so it needs no lookup; this cast fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = NavigationIds.ACCOUNT_LABEL_ONE;
            CoopTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) break missingId;

            id = NavigationIds.ACCOUNT_LABEL_TWO;
            CoopTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) break missingId;

            return new AccountDetailsBinding2(contentLayout, accountDetails, icon, detailsLayout, contentLayout, labelOne, labelTwo);
        }
        // Turns the numeric ID into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.ACCOUNT_DETAILS;
        // Passing parent with false lets it supply layout params while returning the inflated view
        // itself rather than the parent.
        View root = inflater.inflate(layoutId, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
