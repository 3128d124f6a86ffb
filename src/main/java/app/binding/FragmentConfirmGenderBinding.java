package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_confirm_gender. */
public final class FragmentConfirmGenderBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopErrorBox errorBox;
    public final ImageView image;
    public final CoopTextView title;
    public final RadioGroup group;
    public final CoopCustomRadioButton optionA;
    public final CoopCustomRadioButton optionB;
    public final CoopButton button;

    private FragmentConfirmGenderBinding(ScrollView rootView, CoopErrorBox errorBox,
            ImageView image, CoopTextView title, RadioGroup group, CoopCustomRadioButton optionA,
            CoopCustomRadioButton optionB, CoopButton button) {
        this.rootView = rootView;
        this.errorBox = errorBox;
        this.image = image;
        this.title = title;
        this.group = group;
        this.optionA = optionA;
        this.optionB = optionB;
        this.button = button;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentConfirmGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfirmGenderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfirmGenderBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.errorBox;
            CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            CoopTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.group;
            RadioGroup group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.optionA;
            CoopCustomRadioButton optionA = ViewBindings.findChildViewById(rootView, id);
            if (optionA == null) {
                break missingId;
            }

            id = R.id.optionB;
            CoopCustomRadioButton optionB = ViewBindings.findChildViewById(rootView, id);
            if (optionB == null) {
                break missingId;
            }

            id = R.id.button;
            CoopButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new FragmentConfirmGenderBinding((ScrollView) rootView, errorBox, image, title,
                    group, optionA, optionB, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
