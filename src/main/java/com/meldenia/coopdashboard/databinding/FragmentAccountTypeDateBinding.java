package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_account_type_date. */
public final class FragmentAccountTypeDateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout headerBackground;
    public final SearchView searchView;
    public final View searchDivider;
    public final CoopTextView tvCancel;
    public final CoopTextView tvDateFilter;
    public final CoopTextView tvTransactionType;
    public final CoopTextView tvSearchResults;
    public final RecyclerView rvAccountDetails;

    private FragmentAccountTypeDateBinding(LinearLayout rootView, LinearLayout headerBackground,
            SearchView searchView, View searchDivider, CoopTextView tvCancel,
            CoopTextView tvDateFilter, CoopTextView tvTransactionType, CoopTextView tvSearchResults,
            RecyclerView rvAccountDetails) {
        this.rootView = rootView;
        this.headerBackground = headerBackground;
        this.searchView = searchView;
        this.searchDivider = searchDivider;
        this.tvCancel = tvCancel;
        this.tvDateFilter = tvDateFilter;
        this.tvTransactionType = tvTransactionType;
        this.tvSearchResults = tvSearchResults;
        this.rvAccountDetails = rvAccountDetails;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountTypeDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountTypeDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_type_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountTypeDateBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.headerBackground;
            LinearLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.searchDivider;
            View searchDivider = ViewBindings.findChildViewById(rootView, id);
            if (searchDivider == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            CoopTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDateFilter;
            CoopTextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvDateFilter == null) {
                break missingId;
            }

            id = R.id.tvTransactionType;
            CoopTextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionType == null) {
                break missingId;
            }

            id = R.id.tvSearchResults;
            CoopTextView tvSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResults == null) {
                break missingId;
            }

            id = R.id.rvAccountDetails;
            RecyclerView rvAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvAccountDetails == null) {
                break missingId;
            }

            return new FragmentAccountTypeDateBinding((LinearLayout) rootView, headerBackground,
                    searchView, searchDivider, tvCancel, tvDateFilter, tvTransactionType,
                    tvSearchResults, rvAccountDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
