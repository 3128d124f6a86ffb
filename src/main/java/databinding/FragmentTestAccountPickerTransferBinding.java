package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopcomponents.account_picker_transfer.AccountsTransferPickerView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_test_account_picker_transfer. */
public final class FragmentTestAccountPickerTransferBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AccountsTransferPickerView accountPicker;

    private FragmentTestAccountPickerTransferBinding(LinearLayout rootView,
            AccountsTransferPickerView accountPicker) {
        this.rootView = rootView;
        this.accountPicker = accountPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTestAccountPickerTransferBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_test_account_picker_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTestAccountPickerTransferBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.accountPicker;
            AccountsTransferPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
            if (accountPicker == null) {
                break missingId;
            }

            return new FragmentTestAccountPickerTransferBinding((LinearLayout) rootView,
                    accountPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
