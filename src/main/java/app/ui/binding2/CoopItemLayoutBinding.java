package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout coop_item_layout. */
public final class CoopItemLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topDivider;
    public final LinearLayout summaryLayout;

    private CoopItemLayoutBinding(LinearLayout rootView, View topDivider,
            LinearLayout summaryLayout) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.summaryLayout = summaryLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoopItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoopItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coop_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoopItemLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            return new CoopItemLayoutBinding((LinearLayout) rootView, topDivider, summaryLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
