package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout test_adobe_banners_fragment. */
public final class TestAdobeBannersFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout testLayout;

    private TestAdobeBannersFragmentBinding(LinearLayout rootView, LinearLayout testLayout) {
        this.rootView = rootView;
        this.testLayout = testLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TestAdobeBannersFragmentBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.test_adobe_banners_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestAdobeBannersFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.testLayout;
            LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
            if (testLayout == null) {
                break missingId;
            }

            return new TestAdobeBannersFragmentBinding((LinearLayout) rootView, testLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
