package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout help_option. */
public final class HelpOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topDivider;
    public final LinearLayout clickArea;
    public final CoopTextView helpOptionTitle;
    public final View bottomDivider;
    public final View footer;

    private HelpOptionBinding(LinearLayout rootView, View topDivider, LinearLayout clickArea,
            CoopTextView helpOptionTitle, View bottomDivider, View footer) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.clickArea = clickArea;
        this.helpOptionTitle = helpOptionTitle;
        this.bottomDivider = bottomDivider;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelpOptionBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.clickArea;
            LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.helpOptionTitle;
            CoopTextView helpOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpOptionTitle == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            return new HelpOptionBinding((LinearLayout) rootView, topDivider, clickArea,
                    helpOptionTitle, bottomDivider, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
