package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_products_hub. */
public final class FragmentProductsHubBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout productBannerLayout;
    public final CoopTextView titleText;
    public final RecyclerView itemsList;

    private FragmentProductsHubBinding(LinearLayout rootView, LinearLayout productBannerLayout,
            CoopTextView titleText, RecyclerView itemsList) {
        this.rootView = rootView;
        this.productBannerLayout = productBannerLayout;
        this.titleText = titleText;
        this.itemsList = itemsList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductsHubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductsHubBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_products_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductsHubBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.productBannerLayout;
            LinearLayout productBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (productBannerLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.itemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            return new FragmentProductsHubBinding((LinearLayout) rootView, productBannerLayout,
                    titleText, itemsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
