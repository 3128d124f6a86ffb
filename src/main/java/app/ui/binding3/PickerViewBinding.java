package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.mainapp.R;

/** Binds the views of layout picker_view. */
public final class PickerViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ImageView ivDropdwon;

    private PickerViewBinding(LinearLayout rootView, LinearLayout container, ImageView ivDropdwon) {
        this.rootView = rootView;
        this.container = container;
        this.ivDropdwon = ivDropdwon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickerViewBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivDropdwon;
            ImageView ivDropdwon = ViewBindings.findChildViewById(rootView, id);
            if (ivDropdwon == null) {
                break missingId;
            }

            return new PickerViewBinding((LinearLayout) rootView, container, ivDropdwon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
