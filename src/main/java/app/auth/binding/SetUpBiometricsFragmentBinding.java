package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout set_up_biometrics_fragment. */
public final class SetUpBiometricsFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView biometricLabelView;
    public final CoopTextView messageView;
    public final CoopButton enableButton;
    public final CoopButton disableButton;

    private SetUpBiometricsFragmentBinding(ScrollView rootView, CoopTextView biometricLabelView,
            CoopTextView messageView, CoopButton enableButton, CoopButton disableButton) {
        this.rootView = rootView;
        this.biometricLabelView = biometricLabelView;
        this.messageView = messageView;
        this.enableButton = enableButton;
        this.disableButton = disableButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static SetUpBiometricsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetUpBiometricsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.set_up_biometrics_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetUpBiometricsFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.biometricLabelView;
            CoopTextView biometricLabelView = ViewBindings.findChildViewById(rootView, id);
            if (biometricLabelView == null) {
                break missingId;
            }

            id = R.id.messageView;
            CoopTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.enableButton;
            CoopButton enableButton = ViewBindings.findChildViewById(rootView, id);
            if (enableButton == null) {
                break missingId;
            }

            id = R.id.disableButton;
            CoopButton disableButton = ViewBindings.findChildViewById(rootView, id);
            if (disableButton == null) {
                break missingId;
            }

            return new SetUpBiometricsFragmentBinding((ScrollView) rootView, biometricLabelView,
                    messageView, enableButton, disableButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
