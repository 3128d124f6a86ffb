/*
 * Binds the layout LayoutIds.transferForm to a ConstraintLayout root and sixteen required
 * children. These include an AccountsTransferPickerView, three outlined input containers, two
 * buttons, error and info boxes, a nested ScrollView, and a group of standing-order views. inflate
 * creates the tree and passes it to bind. bind finds each child by ID in a fixed order, throws a
 * NullPointerException naming the first missing ID, and only then casts the root and calls the
 * private constructor. Unlike most sibling bindings, bind passes each ResourceIds constant
 * straight to both the lookup and missingId, with no shared id variable.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;
import com.meldenia.coopcomponents.standing_order.StandingOrderInputView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import com.meldenia.coopui.views.CoopSwitchButton;
import com.meldenia.coopui.views.CoopTextView;

/**
 * 送金フォーム画面のViewBindingクラス
 */
public final class TransferFormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Read from ResourceIds.accountsPicker; AccountPickerBinding reads the same view type from
     * ResourceIds.accountsTransferPicker instead.
     */
    @NonNull
    public final AccountsTransferPickerView vTsuutyuu;

    @NonNull
    public final CoopInputContainerWithOutline inputBackground1;

    @NonNull
    public final LinearLayout layoutTransferAmount;

    /**
     * Read from ResourceIds.button1Sub.
     */
    @NonNull
    public final CoopButton button1Sub;

    @NonNull
    public final CoopErrorBox errorBox;

    @NonNull
    public final CoopInputContainerWithOutline inputBackground2;

    /**
     * A LinearLayout under ResourceIds.layoutInfoBox, the ID that PaymentConfirmBinding reads as a
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayout layoutInfoBox;

    @NonNull
    public final CoopButton button2;

    @NonNull
    public final CoopInfoBox infoBox;

    @NonNull
    public final CoopInputContainerWithOutline inputBackground3;

    /**
     * A ScrollView nested below the ConstraintLayout root, found by ID like any other child.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Holds the standing-order group; the icon, input, switch and text below are each found by
     * their own ID from the root, not from this layout.
     */
    @NonNull
    public final ConstraintLayout standingOrderLayout;

    @NonNull
    public final ImageView standingOrderIcon;

    @NonNull
    public final StandingOrderInputView standingOrderInput;

    @NonNull
    public final CoopSwitchButton standingOrderSwitch;

    @NonNull
    public final CoopTextView standingOrderText;

    /**
     * Seventeen parameters, several sharing a type, such as three CoopInputContainerWithOutline
     * and two CoopButton. Their order must match bind's constructor call exactly, since a swap
     * would still compile.
     */
    private TransferFormBinding2(@NonNull ConstraintLayout rootView,
                                @NonNull AccountsTransferPickerView vTsuutyuu,
                                @NonNull CoopInputContainerWithOutline inputBackground1,
                                @NonNull LinearLayout layoutTransferAmount,
                                @NonNull CoopButton button1Sub,
                                @NonNull CoopErrorBox errorBox,
                                @NonNull CoopInputContainerWithOutline inputBackground2,
                                @NonNull LinearLayout layoutInfoBox,
                                @NonNull CoopButton button2,
                                @NonNull CoopInfoBox infoBox,
                                @NonNull CoopInputContainerWithOutline inputBackground3,
                                @NonNull ScrollView scrollView,
                                @NonNull ConstraintLayout standingOrderLayout,
                                @NonNull ImageView standingOrderIcon,
                                @NonNull StandingOrderInputView standingOrderInput,
                                @NonNull CoopSwitchButton standingOrderSwitch,
                                @NonNull CoopTextView standingOrderText) {
        this.rootView = rootView;
        this.vTsuutyuu = vTsuutyuu;
        this.inputBackground1 = inputBackground1;
        this.layoutTransferAmount = layoutTransferAmount;
        this.button1Sub = button1Sub;
        this.errorBox = errorBox;
        this.inputBackground2 = inputBackground2;
        this.layoutInfoBox = layoutInfoBox;
        this.button2 = button2;
        this.infoBox = infoBox;
        this.inputBackground3 = inputBackground3;
        this.scrollView = scrollView;
        this.standingOrderLayout = standingOrderLayout;
        this.standingOrderIcon = standingOrderIcon;
        this.standingOrderInput = standingOrderInput;
        this.standingOrderSwitch = standingOrderSwitch;
        this.standingOrderText = standingOrderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferFormBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The view is inflated without attaching. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.transferForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferFormBinding2 bind(@NonNull View rootView) {
        // Each check names its constant twice, once in the lookup and once in missingId. Changing
        // one without the other would make the message name the wrong ID.
        AccountsTransferPickerView vTsuutyuu = ViewBindings.findChildViewById(rootView, ResourceIds.accountsPicker);
        if (vTsuutyuu == null) {
            throw missingId(rootView, ResourceIds.accountsPicker);
        }
        
        // The inferred generic return means a view under this ID of another class throws
        // ClassCastException here rather than a missing-view error.
        CoopInputContainerWithOutline inputBackground1 = ViewBindings.findChildViewById(rootView, ResourceIds.inputBackground1);
        if (inputBackground1 == null) {
            throw missingId(rootView, ResourceIds.inputBackground1);
        }
        
        LinearLayout layoutTransferAmount = ViewBindings.findChildViewById(rootView, ResourceIds.layoutTransferAmount);
        if (layoutTransferAmount == null) {
            throw missingId(rootView, ResourceIds.layoutTransferAmount);
        }
        
        // Lookup order decides which ID is reported. If button1Sub and infoBox were both missing,
        // the message names only button1Sub.
        CoopButton button1Sub = ViewBindings.findChildViewById(rootView, ResourceIds.button1Sub);
        if (button1Sub == null) {
            throw missingId(rootView, ResourceIds.button1Sub);
        }
        
        CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, ResourceIds.errorBox);
        if (errorBox == null) {
            throw missingId(rootView, ResourceIds.errorBox);
        }
        
        CoopInputContainerWithOutline inputBackground2 = ViewBindings.findChildViewById(rootView, ResourceIds.inputBackground2);
        if (inputBackground2 == null) {
            throw missingId(rootView, ResourceIds.inputBackground2);
        }
        
        LinearLayout layoutInfoBox = ViewBindings.findChildViewById(rootView, ResourceIds.layoutInfoBox);
        if (layoutInfoBox == null) {
            throw missingId(rootView, ResourceIds.layoutInfoBox);
        }
        
        CoopButton button2 = ViewBindings.findChildViewById(rootView, ResourceIds.button2);
        if (button2 == null) {
            throw missingId(rootView, ResourceIds.button2);
        }
        
        CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, ResourceIds.infoBox);
        if (infoBox == null) {
            throw missingId(rootView, ResourceIds.infoBox);
        }
        
        CoopInputContainerWithOutline inputBackground3 = ViewBindings.findChildViewById(rootView, ResourceIds.inputBackground3);
        if (inputBackground3 == null) {
            throw missingId(rootView, ResourceIds.inputBackground3);
        }
        
        // findChildViewById searches below the root, so this ScrollView is always a descendant and
        // never the root itself.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, ResourceIds.scrollView);
        if (scrollView == null) {
            throw missingId(rootView, ResourceIds.scrollView);
        }
        
        // The standing-order lookups are all required like the rest, so any layout variant without
        // these views fails binding.
        ConstraintLayout standingOrderLayout = ViewBindings.findChildViewById(rootView, ResourceIds.standingOrderLayout);
        if (standingOrderLayout == null) {
            throw missingId(rootView, ResourceIds.standingOrderLayout);
        }
        
        ImageView standingOrderIcon = ViewBindings.findChildViewById(rootView, ResourceIds.standingOrderIcon);
        if (standingOrderIcon == null) {
            throw missingId(rootView, ResourceIds.standingOrderIcon);
        }
        
        StandingOrderInputView standingOrderInput = ViewBindings.findChildViewById(rootView, ResourceIds.standingOrderInput);
        if (standingOrderInput == null) {
            throw missingId(rootView, ResourceIds.standingOrderInput);
        }
        
        CoopSwitchButton standingOrderSwitch = ViewBindings.findChildViewById(rootView, ResourceIds.standingOrderSwitch);
        if (standingOrderSwitch == null) {
            throw missingId(rootView, ResourceIds.standingOrderSwitch);
        }
        
        CoopTextView standingOrderText = ViewBindings.findChildViewById(rootView, ResourceIds.standingOrderText);
        if (standingOrderText == null) {
            throw missingId(rootView, ResourceIds.standingOrderText);
        }
        
        // The root cast runs after all sixteen lookups, so a root that is not a ConstraintLayout
        // fails with ClassCastException only when every child is present.
        return new TransferFormBinding2(
            (ConstraintLayout) rootView,
            vTsuutyuu,
            inputBackground1,
            layoutTransferAmount,
            button1Sub,
            errorBox,
            inputBackground2,
            layoutInfoBox,
            button2,
            infoBox,
            inputBackground3,
            scrollView,
            standingOrderLayout,
            standingOrderIcon,
            standingOrderInput,
            standingOrderSwitch,
            standingOrderText
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
