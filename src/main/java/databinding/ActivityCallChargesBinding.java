package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout activity_call_charges. */
public final class ActivityCallChargesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final CoopTextView titleText;
    public final CoopTextView descriptionText;
    public final CoopTextView amountText;
    public final CoopTextView dateText;
    public final CoopTextView statusText;
    public final CoopTextView balanceText;
    public final CoopTextView noteText;

    private ActivityCallChargesBinding(LinearLayout rootView, Toolbar toolbar,
            CoopTextView titleText, CoopTextView descriptionText, CoopTextView amountText,
            CoopTextView dateText, CoopTextView statusText, CoopTextView balanceText,
            CoopTextView noteText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.noteText = noteText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCallChargesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCallChargesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_charges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallChargesBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            CoopTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.amountText;
            CoopTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.dateText;
            CoopTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.statusText;
            CoopTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.balanceText;
            CoopTextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.noteText;
            CoopTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            return new ActivityCallChargesBinding((LinearLayout) rootView, toolbar, titleText,
                    descriptionText, amountText, dateText, statusText, balanceText, noteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
