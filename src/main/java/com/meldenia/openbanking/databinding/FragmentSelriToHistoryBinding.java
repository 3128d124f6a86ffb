package com.meldenia.openbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopTextButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_selri_to_history. */
public final class FragmentSelriToHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout leftPanel;
    public final CoopTextView titleText;
    public final CoopTextButton hintText;
    public final ProgressBar progressBar;
    public final CoopInfoBox selriToHistoryData;
    public final RecyclerView recyclerSelriToHistory;

    private FragmentSelriToHistoryBinding(LinearLayout rootView, LinearLayout leftPanel,
            CoopTextView titleText, CoopTextButton hintText, ProgressBar progressBar,
            CoopInfoBox selriToHistoryData, RecyclerView recyclerSelriToHistory) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.titleText = titleText;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.selriToHistoryData = selriToHistoryData;
        this.recyclerSelriToHistory = recyclerSelriToHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSelriToHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelriToHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_selri_to_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelriToHistoryBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.leftPanel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.titleText;
            CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hintText;
            CoopTextButton hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.selriToHistoryData;
            CoopInfoBox selriToHistoryData = ViewBindings.findChildViewById(rootView, id);
            if (selriToHistoryData == null) {
                break missingId;
            }

            id = R.id.recyclerSelriToHistory;
            RecyclerView recyclerSelriToHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSelriToHistory == null) {
                break missingId;
            }

            return new FragmentSelriToHistoryBinding((LinearLayout) rootView, leftPanel, titleText,
                    hintText, progressBar, selriToHistoryData, recyclerSelriToHistory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
