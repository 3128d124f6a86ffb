package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.mainapp.R;

/** Binds the views of layout info_and_help. */
public final class InfoAndHelpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextButton infoAndHelpLink;

    private InfoAndHelpBinding(LinearLayout rootView, CoopTextButton infoAndHelpLink) {
        this.rootView = rootView;
        this.infoAndHelpLink = infoAndHelpLink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InfoAndHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoAndHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_and_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoAndHelpBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.infoAndHelpLink;
            CoopTextButton infoAndHelpLink = ViewBindings.findChildViewById(rootView, id);
            if (infoAndHelpLink == null) {
                break missingId;
            }

            return new InfoAndHelpBinding((LinearLayout) rootView, infoAndHelpLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
