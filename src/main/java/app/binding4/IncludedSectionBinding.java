package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout included_section. */
public final class IncludedSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView dateText;
    public final CoopTextView referenceHeader;
    public final CoopTextView referenceText;
    public final CoopTextView responseText;
    public final CoopTextView resultText;

    private IncludedSectionBinding(LinearLayout rootView, CoopTextView dateText,
            CoopTextView referenceHeader, CoopTextView referenceText, CoopTextView responseText,
            CoopTextView resultText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.referenceHeader = referenceHeader;
        this.referenceText = referenceText;
        this.responseText = responseText;
        this.resultText = resultText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludedSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedSectionBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.dateText;
            CoopTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.referenceHeader;
            CoopTextView referenceHeader = ViewBindings.findChildViewById(rootView, id);
            if (referenceHeader == null) {
                break missingId;
            }

            id = R.id.referenceText;
            CoopTextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }

            id = R.id.responseText;
            CoopTextView responseText = ViewBindings.findChildViewById(rootView, id);
            if (responseText == null) {
                break missingId;
            }

            id = R.id.resultText;
            CoopTextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            return new IncludedSectionBinding((LinearLayout) rootView, dateText, referenceHeader,
                    referenceText, responseText, resultText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
