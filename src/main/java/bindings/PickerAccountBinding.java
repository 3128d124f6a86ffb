package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout picker_account. */
public final class PickerAccountBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutAccount;
    public final CoopTextView tvAccountName;
    public final CoopAccountDetailsText accountDetails;
    public final CoopTextView tvBalance;
    public final CoopTextView tvOverdraftLimit;
    public final View optionalView;

    private PickerAccountBinding(LinearLayout rootView, LinearLayout layoutAccount,
            CoopTextView tvAccountName, CoopAccountDetailsText accountDetails,
            CoopTextView tvBalance, CoopTextView tvOverdraftLimit, View optionalView) {
        this.rootView = rootView;
        this.layoutAccount = layoutAccount;
        this.tvAccountName = tvAccountName;
        this.accountDetails = accountDetails;
        this.tvBalance = tvBalance;
        this.tvOverdraftLimit = tvOverdraftLimit;
        this.optionalView = optionalView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickerAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.picker_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickerAccountBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.layoutAccount;
            LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccount == null) {
                break missingId;
            }

            id = R.id.tvAccountName;
            CoopTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.accountDetails;
            CoopAccountDetailsText accountDetails = ViewBindings.findChildViewById(rootView, id);
            if (accountDetails == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            CoopTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvOverdraftLimit;
            CoopTextView tvOverdraftLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvOverdraftLimit == null) {
                break missingId;
            }

            id = R.id.optionalView;
            View optionalView = ViewBindings.findChildViewById(rootView, id);
            if (optionalView == null) {
                break missingId;
            }

            return new PickerAccountBinding((LinearLayout) rootView, layoutAccount, tvAccountName,
                    accountDetails, tvBalance, tvOverdraftLimit, optionalView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
