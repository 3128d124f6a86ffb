package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout activity_more. */
public final class ActivityMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final IncludedHeaderBinding includedHeader;

    private ActivityMoreBinding(LinearLayout rootView, Toolbar toolbar,
            IncludedHeaderBinding includedHeader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.includedHeader = includedHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMoreBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.includedHeader;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            IncludedHeaderBinding binding_includedHeader = IncludedHeaderBinding.bind(includedHeader);

            return new ActivityMoreBinding((LinearLayout) rootView, toolbar,
                    binding_includedHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
