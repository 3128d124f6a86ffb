/*
 * Holds typed references to a ScrollView root and four required children, each found by ID under
 * that root. inflate builds the view tree from LayoutIds.accountPicker and passes it to bind. bind
 * finds every child and stops with a NullPointerException naming the first ID it cannot find. Only
 * after all lookups succeed does it cast the root and call the private constructor. The included
 * layout is wrapped in its own ItemRowBinding, so callers reach its views through includedLayout,
 * and every field is final.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;

/**
 * 送金先選択画面のViewBindingクラス
 */
public final class AccountPickerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Nested binding made by ItemRowBinding.bind from the include's root view, not the include's
     * view itself.
     */
    @NonNull
    public final ItemRowBinding includedLayout;

    @NonNull
    public final AccountsTransferPickerView vTsuutyuu;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout pickerLayout;

    /**
     * Private so instances come only from bind, which has already checked each view against null.
     */
    private AccountPickerBinding(@NonNull ScrollView rootView,
                                @NonNull ItemRowBinding included,
                                @NonNull AccountsTransferPickerView vTsuutyuu,
                                @NonNull RecyclerView recyclerView,
                                @NonNull ConstraintLayout pickerLayout) {
        this.rootView = rootView;
        this.includedLayout = included;
        this.vTsuutyuu = vTsuutyuu;
        this.recyclerView = recyclerView;
        this.pickerLayout = pickerLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountPickerBinding inflate(@NonNull LayoutInflater inflater, 
                                              @Nullable ViewGroup parent, 
                                              boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view, so attaching happens at most once, in the step below.
        View root = inflater.inflate(LayoutIds.accountPicker, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountPickerBinding bind(@NonNull View rootView) {
        // The include is found as a plain View and handed to ItemRowBinding.bind. Because this
        // lookup runs first, a missing include is reported before any other missing view.
        View included = ViewBindings.findChildViewById(rootView, ResourceIds.includedLayout);
        if (included == null) {
            throw missingId(rootView, ResourceIds.includedLayout);
        }
        ItemRowBinding includedBinding = ItemRowBinding.bind(included);

        AccountsTransferPickerView vTsuutyuu = ViewBindings.findChildViewById(rootView, ResourceIds.accountsTransferPicker);
        if (vTsuutyuu == null) {
            throw missingId(rootView, ResourceIds.accountsTransferPicker);
        }

        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.recyclerView);
        if (recyclerView == null) {
            throw missingId(rootView, ResourceIds.recyclerView);
        }

        ConstraintLayout pickerLayout = ViewBindings.findChildViewById(rootView, ResourceIds.pickerLayout);
        if (pickerLayout == null) {
            throw missingId(rootView, ResourceIds.pickerLayout);
        }

        // The cast comes after all lookups, so a root that is not a ScrollView fails with
        // ClassCastException only once every child has been found.
        return new AccountPickerBinding((ScrollView) rootView, includedBinding, vTsuutyuu, recyclerView, pickerLayout);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
