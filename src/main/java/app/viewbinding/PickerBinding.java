package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldenia.coopui.views.CoopPickerView;
import com.meldenia.coopui.views.CoopTextView;

import calendar.LayoutIds;
import calendar.NavigationIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerBinding implements ViewBinding {
    public final CoopTextView label;
    public final CoopPickerView fromAccountPicker;
    public final LinearLayout accountsLayout;
    public final LinearLayout toAccountLayout;
    public final CoopPickerView toAccountPicker;
    private final LinearLayout rootView;

    private PickerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, CoopPickerView coopPickerView, LinearLayout linearLayout3, CoopPickerView coopPickerView2, CoopTextView coopTextView) {
        this.rootView = linearLayout;
        this.accountsLayout = linearLayout2;
        this.fromAccountPicker = coopPickerView;
        this.toAccountLayout = linearLayout3;
        this.toAccountPicker = coopPickerView2;
        this.label = coopTextView;
    }

    public static PickerBinding bind(View view) {
        // The cast happens before any lookup, so a wrong root type fails before a missing child
        // can be reported.
        LinearLayout linearLayout = (LinearLayout) view;
        // i holds the id being looked up, so the exception names the first missing child.
        int i = NavigationIds.pickerColumn1;
        CoopPickerView coopPickerView = (CoopPickerView) ViewBindings.findChildViewById(view, i);
        if (coopPickerView != null) {
            i = NavigationIds.pickerRow;
            // The view found under pickerRow is stored as pickersContainer2.
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = NavigationIds.pickerColumn2;
                CoopPickerView coopPickerView2 = (CoopPickerView) ViewBindings.findChildViewById(view, i);
                if (coopPickerView2 != null) {
                    i = NavigationIds.pickerLabel;
                    CoopTextView coopTextView = (CoopTextView) ViewBindings.findChildViewById(view, i);
                    if (coopTextView != null) {
                        // The root is passed twice, so pickersContainer is the root view itself.
                        return new PickerBinding(linearLayout, linearLayout, coopPickerView, linearLayout2, coopPickerView2, coopTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflated unattached. When attachToParent is true, viewGroup must be non-null and receives the view
     * through addView.
     */
    public static PickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
