package com.meldenia.coopcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout activity_elvo_rio. */
public final class ActivityElvoRioBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final CoopInfoBox infoBox;
    public final CoopTextView textNoResultFound;
    public final RecyclerView payeeRecyclerView;

    private ActivityElvoRioBinding(LinearLayout rootView, Toolbar toolbar, CoopInfoBox infoBox,
            CoopTextView textNoResultFound, RecyclerView payeeRecyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.infoBox = infoBox;
        this.textNoResultFound = textNoResultFound;
        this.payeeRecyclerView = payeeRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityElvoRioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityElvoRioBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elvo_rio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityElvoRioBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.infoBox;
            CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.textNoResultFound;
            CoopTextView textNoResultFound = ViewBindings.findChildViewById(rootView, id);
            if (textNoResultFound == null) {
                break missingId;
            }

            id = R.id.payeeRecyclerView;
            RecyclerView payeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (payeeRecyclerView == null) {
                break missingId;
            }

            return new ActivityElvoRioBinding((LinearLayout) rootView, toolbar, infoBox,
                    textNoResultFound, payeeRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
