package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_pay_and_transfer. */
public final class FragmentPayAndTransferBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AccountsTransferPickerView accountPicker;
    public final NoAccountsLayoutBinding noAccountsLayout;
    public final RecyclerView paymentOptionsList;

    private FragmentPayAndTransferBinding(LinearLayout rootView,
            AccountsTransferPickerView accountPicker, NoAccountsLayoutBinding noAccountsLayout,
            RecyclerView paymentOptionsList) {
        this.rootView = rootView;
        this.accountPicker = accountPicker;
        this.noAccountsLayout = noAccountsLayout;
        this.paymentOptionsList = paymentOptionsList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPayAndTransferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPayAndTransferBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_and_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPayAndTransferBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.accountPicker;
            AccountsTransferPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
            if (accountPicker == null) {
                break missingId;
            }

            id = R.id.noAccountsLayout;
            View noAccountsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noAccountsLayout == null) {
                break missingId;
            }
            NoAccountsLayoutBinding binding_noAccountsLayout = NoAccountsLayoutBinding.bind(noAccountsLayout);

            id = R.id.paymentOptionsList;
            RecyclerView paymentOptionsList = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionsList == null) {
                break missingId;
            }

            return new FragmentPayAndTransferBinding((LinearLayout) rootView, accountPicker,
                    binding_noAccountsLayout, paymentOptionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
