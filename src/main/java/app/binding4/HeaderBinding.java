package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout header_info_box. */
public final class HeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView headerText;
    public final CoopInfoBox infoBox;

    private HeaderBinding(LinearLayout rootView, CoopTextView headerText, CoopInfoBox infoBox) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.infoBox = infoBox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_info_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.headerText;
            CoopTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            return new HeaderBinding((LinearLayout) rootView, headerText, infoBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
