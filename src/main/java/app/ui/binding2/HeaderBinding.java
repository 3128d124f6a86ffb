package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout header_more_option. */
public final class HeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topDivider;
    public final LinearLayout actionBar;
    public final CoopTextView captionText;
    public final View bottomDividerHalf;
    public final View bottomDivider;

    private HeaderBinding(LinearLayout rootView, View topDivider, LinearLayout actionBar,
            CoopTextView captionText, View bottomDividerHalf, View bottomDivider) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.actionBar = actionBar;
        this.captionText = captionText;
        this.bottomDividerHalf = bottomDividerHalf;
        this.bottomDivider = bottomDivider;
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
        View root = inflater.inflate(R.layout.header_more_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.captionText;
            CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.bottomDividerHalf;
            View bottomDividerHalf = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerHalf == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            return new HeaderBinding((LinearLayout) rootView, topDivider, actionBar, captionText,
                    bottomDividerHalf, bottomDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
