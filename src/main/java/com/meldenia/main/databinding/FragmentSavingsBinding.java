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

/** Binds the views of layout fragment_savings. */
public final class FragmentSavingsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final LinearLayout topMBox1;
    public final CoopTextView detailText6;
    public final CoopTextView detailText7;
    public final RecyclerView itemsList;
    public final LinearLayout topMBox;
    public final CoopTextView detailText4;
    public final CoopTextView detailText5;
    public final CoopTextView detailText1;
    public final CoopTextView detailText2;
    public final CoopTextView detailText3;
    public final LinearLayout topMBox2;
    public final CoopTextView detailText8;
    public final LinearLayout bottomMBox1;
    public final LinearLayout bottomMBox2;

    private FragmentSavingsBinding(NestedScrollView rootView, LinearLayout topMBox1,
            CoopTextView detailText6, CoopTextView detailText7, RecyclerView itemsList,
            LinearLayout topMBox, CoopTextView detailText4, CoopTextView detailText5,
            CoopTextView detailText1, CoopTextView detailText2, CoopTextView detailText3,
            LinearLayout topMBox2, CoopTextView detailText8, LinearLayout bottomMBox1,
            LinearLayout bottomMBox2) {
        this.rootView = rootView;
        this.topMBox1 = topMBox1;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.itemsList = itemsList;
        this.topMBox = topMBox;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.topMBox2 = topMBox2;
        this.detailText8 = detailText8;
        this.bottomMBox1 = bottomMBox1;
        this.bottomMBox2 = bottomMBox2;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentSavingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSavingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_savings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSavingsBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.topMBox1;
            LinearLayout topMBox1 = ViewBindings.findChildViewById(rootView, id);
            if (topMBox1 == null) {
                break missingId;
            }

            id = R.id.detailText6;
            CoopTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
            if (detailText6 == null) {
                break missingId;
            }

            id = R.id.detailText7;
            CoopTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
            if (detailText7 == null) {
                break missingId;
            }

            id = R.id.itemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.topMBox;
            LinearLayout topMBox = ViewBindings.findChildViewById(rootView, id);
            if (topMBox == null) {
                break missingId;
            }

            id = R.id.detailText4;
            CoopTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
            if (detailText4 == null) {
                break missingId;
            }

            id = R.id.detailText5;
            CoopTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
            if (detailText5 == null) {
                break missingId;
            }

            id = R.id.detailText1;
            CoopTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
            if (detailText1 == null) {
                break missingId;
            }

            id = R.id.detailText2;
            CoopTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.detailText3;
            CoopTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
            if (detailText3 == null) {
                break missingId;
            }

            id = R.id.topMBox2;
            LinearLayout topMBox2 = ViewBindings.findChildViewById(rootView, id);
            if (topMBox2 == null) {
                break missingId;
            }

            id = R.id.detailText8;
            CoopTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
            if (detailText8 == null) {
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

            return new FragmentSavingsBinding((NestedScrollView) rootView, topMBox1, detailText6,
                    detailText7, itemsList, topMBox, detailText4, detailText5, detailText1,
                    detailText2, detailText3, topMBox2, detailText8, bottomMBox1, bottomMBox2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
