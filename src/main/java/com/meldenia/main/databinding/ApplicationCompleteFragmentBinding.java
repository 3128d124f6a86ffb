package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout application_complete_fragment. */
public final class ApplicationCompleteFragmentBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LinearLayout layout;
    public final ImageView image;
    public final CoopTextView caption;
    public final CoopTextView primary;
    public final CoopTextView secondary;
    public final CoopButton cancel;
    public final CoopButton submit;
    public final ApplicationCompleteToolbarBinding toolbar;

    private ApplicationCompleteFragmentBinding(ScrollView rootView, LinearLayout layout,
            ImageView image, CoopTextView caption, CoopTextView primary, CoopTextView secondary,
            CoopButton cancel, CoopButton submit, ApplicationCompleteToolbarBinding toolbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.image = image;
        this.caption = caption;
        this.primary = primary;
        this.secondary = secondary;
        this.cancel = cancel;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ApplicationCompleteFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApplicationCompleteFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.application_complete_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApplicationCompleteFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.caption;
            CoopTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.primary;
            CoopTextView primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.secondary;
            CoopTextView secondary = ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }

            id = R.id.cancel;
            CoopButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.submit;
            CoopButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ApplicationCompleteToolbarBinding binding_toolbar = ApplicationCompleteToolbarBinding.bind(toolbar);

            return new ApplicationCompleteFragmentBinding((ScrollView) rootView, layout, image,
                    caption, primary, secondary, cancel, submit, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
