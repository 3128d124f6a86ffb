package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout coop_input_container. */
public final class CoopInputContainerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView headerTitleTextView;
    public final CoopTextView titleTextView1;
    public final CoopTextView valueTextView;
    public final ImageView iconView1;
    public final CoopTextView editTextView;
    public final CoopTextView titleTextView2;
    public final CoopTextView valueTextView2;
    public final CoopTextView titleTextView3;
    public final CoopTextView valueTextView3;
    public final ImageView iconView2;
    public final CoopTextView editTextView1;
    public final CoopTextView titleTextView4;
    public final CoopTextView valueTextView4;
    public final CoopTextView valueTextView5;

    private CoopInputContainerBinding(LinearLayout rootView, CoopTextView headerTitleTextView,
            CoopTextView titleTextView1, CoopTextView valueTextView, ImageView iconView1,
            CoopTextView editTextView, CoopTextView titleTextView2, CoopTextView valueTextView2,
            CoopTextView titleTextView3, CoopTextView valueTextView3, ImageView iconView2,
            CoopTextView editTextView1, CoopTextView titleTextView4, CoopTextView valueTextView4,
            CoopTextView valueTextView5) {
        this.rootView = rootView;
        this.headerTitleTextView = headerTitleTextView;
        this.titleTextView1 = titleTextView1;
        this.valueTextView = valueTextView;
        this.iconView1 = iconView1;
        this.editTextView = editTextView;
        this.titleTextView2 = titleTextView2;
        this.valueTextView2 = valueTextView2;
        this.titleTextView3 = titleTextView3;
        this.valueTextView3 = valueTextView3;
        this.iconView2 = iconView2;
        this.editTextView1 = editTextView1;
        this.titleTextView4 = titleTextView4;
        this.valueTextView4 = valueTextView4;
        this.valueTextView5 = valueTextView5;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoopInputContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoopInputContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coop_input_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoopInputContainerBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.headerTitleTextView;
            CoopTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView1;
            CoopTextView titleTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView1 == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            CoopTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            id = R.id.iconView1;
            ImageView iconView1 = ViewBindings.findChildViewById(rootView, id);
            if (iconView1 == null) {
                break missingId;
            }

            id = R.id.editTextView;
            CoopTextView editTextView = ViewBindings.findChildViewById(rootView, id);
            if (editTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView2;
            CoopTextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView2 == null) {
                break missingId;
            }

            id = R.id.valueTextView2;
            CoopTextView valueTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView2 == null) {
                break missingId;
            }

            id = R.id.titleTextView3;
            CoopTextView titleTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView3 == null) {
                break missingId;
            }

            id = R.id.valueTextView3;
            CoopTextView valueTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView3 == null) {
                break missingId;
            }

            id = R.id.iconView2;
            ImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
            if (iconView2 == null) {
                break missingId;
            }

            id = R.id.editTextView1;
            CoopTextView editTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (editTextView1 == null) {
                break missingId;
            }

            id = R.id.titleTextView4;
            CoopTextView titleTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView4 == null) {
                break missingId;
            }

            id = R.id.valueTextView4;
            CoopTextView valueTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView4 == null) {
                break missingId;
            }

            id = R.id.valueTextView5;
            CoopTextView valueTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView5 == null) {
                break missingId;
            }

            return new CoopInputContainerBinding((LinearLayout) rootView, headerTitleTextView,
                    titleTextView1, valueTextView, iconView1, editTextView, titleTextView2,
                    valueTextView2, titleTextView3, valueTextView3, iconView2, editTextView1,
                    titleTextView4, valueTextView4, valueTextView5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
