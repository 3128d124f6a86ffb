package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_account_search_details. */
public final class FragmentAccountSearchDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout searchBarWrapper;
    public final SearchView searchView;
    public final CoopTextView titleText;
    public final LinearLayout contentPanel;
    public final CoopTextView emptyText;
    public final RecyclerView resultList;

    private FragmentAccountSearchDetailsBinding(LinearLayout rootView,
            LinearLayout searchBarWrapper, SearchView searchView, CoopTextView titleText,
            LinearLayout contentPanel, CoopTextView emptyText, RecyclerView resultList) {
        this.rootView = rootView;
        this.searchBarWrapper = searchBarWrapper;
        this.searchView = searchView;
        this.titleText = titleText;
        this.contentPanel = contentPanel;
        this.emptyText = emptyText;
        this.resultList = resultList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountSearchDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountSearchDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_search_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountSearchDetailsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.searchBarWrapper;
            LinearLayout searchBarWrapper = ViewBindings.findChildViewById(rootView, id);
            if (searchBarWrapper == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.emptyText;
            CoopTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            return new FragmentAccountSearchDetailsBinding((LinearLayout) rootView,
                    searchBarWrapper, searchView, titleText, contentPanel, emptyText, resultList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
