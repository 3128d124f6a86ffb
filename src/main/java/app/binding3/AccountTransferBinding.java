/*
 * Wraps an inflated account-transfer layout whose root is a ScrollView and exposes its required
 * child views as final fields. inflate creates the view tree from LayoutIds.accountTransfer and
 * hands it to bind. bind looks up each child by resource id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The constructor is private and
 * performs no checks, so instances come from bind, either directly or through inflate.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountTransferBinding implements ViewBinding {
    private final ScrollView rootView;

    public final AccountsTransferPickerView accountPicker;

    public final ConstraintLayout contentLayout;

    public final CoopErrorBox errorBox;

    public final CoopInputContainerWithOutline firstInput;

    public final CoopInputContainerWithOutline secondInput;

    public final CoopButton submitButton;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both parameters;
     * this field is public, while the private root is reached through getRoot.
     */
    public final ScrollView scrollView;

    private AccountTransferBinding(
            ScrollView rootView,
            CoopButton submitButton,
            CoopErrorBox errorBox,
            CoopInputContainerWithOutline firstInput,
            ConstraintLayout contentLayout,
            CoopInputContainerWithOutline secondInput,
            AccountsTransferPickerView accountPicker,
            ScrollView scrollView) {
        this.rootView = rootView;
        this.accountPicker = accountPicker;
        this.contentLayout = contentLayout;
        this.errorBox = errorBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static AccountTransferBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the inflater uses parent only for layout
        // parameters. Attaching is done explicitly below, which means parent must be non-null
        // whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.accountTransfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountTransferBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        missingId: {
            id = ResourceIds.submitButton;
            CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.errorView;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = ResourceIds.firstInput;
            CoopInputContainerWithOutline container1 = ViewBindings.findChildViewById(rootView, id);
            if (container1 == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.secondInput;
            CoopInputContainerWithOutline container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) {
                break missingId;
            }

            id = ResourceIds.accountPicker;
            AccountsTransferPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
            if (accountPicker == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ScrollView; the same reference
            // becomes both rootView and scrollView.
            ScrollView scrollView = (ScrollView) rootView;

            return new AccountTransferBinding((ScrollView) rootView, submitButton, errorBox,
                    container1, contentLayout, container2, accountPicker, scrollView);
        }
        // Reached only through a break. For example, if submitButton is found but errorView is
        // not, id is ResourceIds.errorView and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
