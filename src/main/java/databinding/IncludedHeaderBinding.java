package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meldenia.mainapp.R;

/** Binds the views of layout included_header. */
public final class IncludedHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BottomNavigationView navigation;

    private IncludedHeaderBinding(LinearLayout rootView, BottomNavigationView navigation) {
        this.rootView = rootView;
        this.navigation = navigation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedHeaderBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            return new IncludedHeaderBinding((LinearLayout) rootView, navigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
