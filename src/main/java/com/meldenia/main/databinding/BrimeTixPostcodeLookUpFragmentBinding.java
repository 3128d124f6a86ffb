package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopSearchInputContainer;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout brime_tix_postcode_look_up_fragment. */
public final class BrimeTixPostcodeLookUpFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopTextView subtitle;
    public final CoopSearchInputContainer search;
    public final LinearLayout noAddressFoundLayout;
    public final CoopTextView addAddressTextView;
    public final RecyclerView postCodeRecyclerView;
    public final CoopButton action;

    private BrimeTixPostcodeLookUpFragmentBinding(LinearLayout rootView, CoopTextView subtitle,
            CoopSearchInputContainer search, LinearLayout noAddressFoundLayout,
            CoopTextView addAddressTextView, RecyclerView postCodeRecyclerView, CoopButton action) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.search = search;
        this.noAddressFoundLayout = noAddressFoundLayout;
        this.addAddressTextView = addAddressTextView;
        this.postCodeRecyclerView = postCodeRecyclerView;
        this.action = action;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BrimeTixPostcodeLookUpFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrimeTixPostcodeLookUpFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.brime_tix_postcode_look_up_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrimeTixPostcodeLookUpFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.subtitle;
            CoopTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.search;
            CoopSearchInputContainer search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.noAddressFoundLayout;
            LinearLayout noAddressFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (noAddressFoundLayout == null) {
                break missingId;
            }

            id = R.id.addAddressTextView;
            CoopTextView addAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (addAddressTextView == null) {
                break missingId;
            }

            id = R.id.postCodeRecyclerView;
            RecyclerView postCodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (postCodeRecyclerView == null) {
                break missingId;
            }

            id = R.id.action;
            CoopButton action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            return new BrimeTixPostcodeLookUpFragmentBinding((LinearLayout) rootView, subtitle,
                    search, noAddressFoundLayout, addAddressTextView, postCodeRecyclerView, action);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
