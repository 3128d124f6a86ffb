package com.meldenia.coopdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.mainapp.R;

/** Binds the views of layout fragment_view_and_delete_payee. */
public final class FragmentViewAndDeletePayeeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CoopInfoBox beneficiaryInfoBox;
    public final RecyclerView viewDeletePayeeRecyclerView;
    public final CoopButton deleteSelectedBtn;

    private FragmentViewAndDeletePayeeBinding(LinearLayout rootView, CoopInfoBox beneficiaryInfoBox,
            RecyclerView viewDeletePayeeRecyclerView, CoopButton deleteSelectedBtn) {
        this.rootView = rootView;
        this.beneficiaryInfoBox = beneficiaryInfoBox;
        this.viewDeletePayeeRecyclerView = viewDeletePayeeRecyclerView;
        this.deleteSelectedBtn = deleteSelectedBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentViewAndDeletePayeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentViewAndDeletePayeeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_and_delete_payee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentViewAndDeletePayeeBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.beneficiaryInfoBox;
            CoopInfoBox beneficiaryInfoBox = ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryInfoBox == null) {
                break missingId;
            }

            id = R.id.viewDeletePayeeRecyclerView;
            RecyclerView viewDeletePayeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (viewDeletePayeeRecyclerView == null) {
                break missingId;
            }

            id = R.id.deleteSelectedBtn;
            CoopButton deleteSelectedBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteSelectedBtn == null) {
                break missingId;
            }

            return new FragmentViewAndDeletePayeeBinding((LinearLayout) rootView,
                    beneficiaryInfoBox, viewDeletePayeeRecyclerView, deleteSelectedBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
