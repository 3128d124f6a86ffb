package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout product_your_application_fragment. */
public final class ProductYourApplicationFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView labelText;
    public final CoopTextView firstText;
    public final CoopTextView addressText;
    public final CoopTextView secondText;
    public final CoopTextView valueText;
    public final CoopTextView thirdText;
    public final CoopButton rowButton;
    public final CoopButton footerButton;

    private ProductYourApplicationFragmentBinding(ScrollView rootView, CoopTextView labelText,
            CoopTextView firstText, CoopTextView addressText, CoopTextView secondText,
            CoopTextView valueText, CoopTextView thirdText, CoopButton rowButton,
            CoopButton footerButton) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.firstText = firstText;
        this.addressText = addressText;
        this.secondText = secondText;
        this.valueText = valueText;
        this.thirdText = thirdText;
        this.rowButton = rowButton;
        this.footerButton = footerButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ProductYourApplicationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductYourApplicationFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_your_application_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductYourApplicationFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.labelText;
            CoopTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.firstText;
            CoopTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.addressText;
            CoopTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.secondText;
            CoopTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.valueText;
            CoopTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            CoopTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.rowButton;
            CoopButton rowButton = ViewBindings.findChildViewById(rootView, id);
            if (rowButton == null) {
                break missingId;
            }

            id = R.id.footerButton;
            CoopButton footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            return new ProductYourApplicationFragmentBinding((ScrollView) rootView, labelText,
                    firstText, addressText, secondText, valueText, thirdText, rowButton,
                    footerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
