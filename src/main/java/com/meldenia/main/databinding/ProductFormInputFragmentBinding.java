package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.mainapp.R;

/** Binds the views of layout product_form_input_fragment. */
public final class ProductFormInputFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView itemList;
    public final CoopButton footerButton;

    private ProductFormInputFragmentBinding(LinearLayout rootView, RecyclerView itemList,
            CoopButton footerButton) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.footerButton = footerButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductFormInputFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductFormInputFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_form_input_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductFormInputFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.footerButton;
            CoopButton footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            return new ProductFormInputFragmentBinding((LinearLayout) rootView, itemList,
                    footerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
