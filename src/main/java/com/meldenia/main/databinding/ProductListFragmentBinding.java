package com.meldenia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

/** Binds the views of layout product_list_fragment. */
public final class ProductListFragmentBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final LinearLayout creditCardBannerLayout;
    public final LinearLayout topMBox;
    public final CoopTextView labelOne;
    public final CoopTextView labelTwo;
    public final RecyclerView itemList;
    public final CoopTextView labelThree;
    public final LinearLayout bottomMBox1;
    public final LinearLayout bottomMBox2;
    public final LinearLayout bottomMBox3;

    private ProductListFragmentBinding(NestedScrollView rootView,
            LinearLayout creditCardBannerLayout, LinearLayout topMBox, CoopTextView labelOne,
            CoopTextView labelTwo, RecyclerView itemList, CoopTextView labelThree,
            LinearLayout bottomMBox1, LinearLayout bottomMBox2, LinearLayout bottomMBox3) {
        this.rootView = rootView;
        this.creditCardBannerLayout = creditCardBannerLayout;
        this.topMBox = topMBox;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.itemList = itemList;
        this.labelThree = labelThree;
        this.bottomMBox1 = bottomMBox1;
        this.bottomMBox2 = bottomMBox2;
        this.bottomMBox3 = bottomMBox3;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ProductListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductListFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.creditCardBannerLayout;
            LinearLayout creditCardBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (creditCardBannerLayout == null) {
                break missingId;
            }

            id = R.id.topMBox;
            LinearLayout topMBox = ViewBindings.findChildViewById(rootView, id);
            if (topMBox == null) {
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

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.labelThree;
            CoopTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.bottomMBox1;
            LinearLayout bottomMBox1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomMBox1 == null) {
                break missingId;
            }

            id = R.id.bottomMBox2;
            LinearLayout bottomMBox2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomMBox2 == null) {
                break missingId;
            }

            id = R.id.bottomMBox3;
            LinearLayout bottomMBox3 = ViewBindings.findChildViewById(rootView, id);
            if (bottomMBox3 == null) {
                break missingId;
            }

            return new ProductListFragmentBinding((NestedScrollView) rootView,
                    creditCardBannerLayout, topMBox, labelOne, labelTwo, itemList, labelThree,
                    bottomMBox1, bottomMBox2, bottomMBox3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
