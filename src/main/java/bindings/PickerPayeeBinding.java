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

/** Binds the views of layout picker_payee. */
public final class PickerPayeeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView tvPayeeName;
    public final CoopAccountDetailsText accountDetails;
    public final CoopTextView tvReference;
    public final View optionalView;

    private PickerPayeeBinding(LinearLayout rootView, CoopTextView tvPayeeName,
            CoopAccountDetailsText accountDetails, CoopTextView tvReference, View optionalView) {
        this.rootView = rootView;
        this.tvPayeeName = tvPayeeName;
        this.accountDetails = accountDetails;
        this.tvReference = tvReference;
        this.optionalView = optionalView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickerPayeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerPayeeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.picker_payee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickerPayeeBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tvPayeeName;
            CoopTextView tvPayeeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayeeName == null) {
                break missingId;
            }

            id = R.id.accountDetails;
            CoopAccountDetailsText accountDetails = ViewBindings.findChildViewById(rootView, id);
            if (accountDetails == null) {
                break missingId;
            }

            id = R.id.tvReference;
            CoopTextView tvReference = ViewBindings.findChildViewById(rootView, id);
            if (tvReference == null) {
                break missingId;
            }

            id = R.id.optionalView;
            View optionalView = ViewBindings.findChildViewById(rootView, id);
            if (optionalView == null) {
                break missingId;
            }

            return new PickerPayeeBinding((LinearLayout) rootView, tvPayeeName, accountDetails,
                    tvReference, optionalView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
