package com.meldenia.cooppayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout jalne_vex_reason_details_fragment. */
public final class JalneVexReasonDetailsFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final CoopTextView headingLabel;
    public final CoopTextView labelOne;
    public final CoopTextView labelTwo;
    public final CoopTextView labelThree;
    public final CoopTextView labelFive;
    public final CoopTextView labelSix;
    public final CoopTextView labelSeven;
    public final CoopCheckbox checkbox;
    public final CoopButton secondButton;
    public final CoopButton firstButton;

    private JalneVexReasonDetailsFragmentBinding(ScrollView rootView, CoopTextView headingLabel,
            CoopTextView labelOne, CoopTextView labelTwo, CoopTextView labelThree,
            CoopTextView labelFive, CoopTextView labelSix, CoopTextView labelSeven,
            CoopCheckbox checkbox, CoopButton secondButton, CoopButton firstButton) {
        this.rootView = rootView;
        this.headingLabel = headingLabel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.checkbox = checkbox;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static JalneVexReasonDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JalneVexReasonDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jalne_vex_reason_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JalneVexReasonDetailsFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.headingLabel;
            CoopTextView headingLabel = ViewBindings.findChildViewById(rootView, id);
            if (headingLabel == null) {
                break missingId;
            }

            id = R.id.labelOne;
            CoopTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            CoopTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            CoopTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFive;
            CoopTextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.labelSix;
            CoopTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.labelSeven;
            CoopTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CoopCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.secondButton;
            CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.firstButton;
            CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            return new JalneVexReasonDetailsFragmentBinding((ScrollView) rootView, headingLabel,
                    labelOne, labelTwo, labelThree, labelFive, labelSix, labelSeven, checkbox,
                    secondButton, firstButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
