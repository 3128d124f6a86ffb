package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopPickerView;
import com.meldenia.mainapp.R;

/** Binds the views of layout test_payee_picker_fragment. */
public final class TestPayeePickerFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopPickerView picker;

    private TestPayeePickerFragmentBinding(LinearLayout rootView, CoopPickerView picker) {
        this.rootView = rootView;
        this.picker = picker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TestPayeePickerFragmentBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.test_payee_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestPayeePickerFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.picker;
            CoopPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }

            return new TestPayeePickerFragmentBinding((LinearLayout) rootView, picker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
