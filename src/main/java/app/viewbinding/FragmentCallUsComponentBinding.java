package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_call_us_component. */
public final class FragmentCallUsComponentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView subtitleText;
    public final CoopTextView detailText;
    public final CoopButton button;
    public final CoopTextButton cydaVoLink;
    public final WebView webView;

    private FragmentCallUsComponentBinding(LinearLayout rootView, CoopTextView subtitleText,
            CoopTextView detailText, CoopButton button, CoopTextButton cydaVoLink,
            WebView webView) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.button = button;
        this.cydaVoLink = cydaVoLink;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCallUsComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCallUsComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_call_us_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCallUsComponentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.subtitleText;
            CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detailText;
            CoopTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.button;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.cydaVoLink;
            CoopTextButton cydaVoLink = ViewBindings.findChildViewById(rootView, id);
            if (cydaVoLink == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentCallUsComponentBinding((LinearLayout) rootView, subtitleText,
                    detailText, button, cydaVoLink, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
