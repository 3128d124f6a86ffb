/*
 * Binds the picker layout. bind casts the root to LinearLayout first, then requires four children
 * in order: two picker views, a row layout and a label. It throws a NullPointerException naming
 * the first missing ID. The root also serves as accountsLayout, so getRoot and accountsLayout
 * return the same object. The only inflate overload inflates LayoutIds.picker unattached and
 * optionally adds it before bind.
 */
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
    /**
     * Field names do not match their IDs: fromAccountPicker, toAccountLayout and toAccountPicker
     * come from pickerColumn1, pickerRow and pickerColumn2.
     */
    public final CoopPickerView fromAccountPicker;
    public final LinearLayout accountsLayout;
    public final LinearLayout toAccountLayout;
    public final CoopPickerView toAccountPicker;
    private final LinearLayout rootView;

    private PickerBinding(LinearLayout rootView, LinearLayout accountsLayout, CoopPickerView fromAccountPicker, LinearLayout toAccountLayout, CoopPickerView toAccountPicker, CoopTextView label) {
        this.rootView = rootView;
        this.accountsLayout = accountsLayout;
        this.fromAccountPicker = fromAccountPicker;
        this.toAccountLayout = toAccountLayout;
        this.toAccountPicker = toAccountPicker;
        this.label = label;
    }

    public static PickerBinding bind(View view) {
        // Cast before any lookup, so a non-LinearLayout root throws ClassCastException even if all
        // children exist.
        LinearLayout rootView = (LinearLayout) view;
        int i = NavigationIds.pickerColumn1;
        CoopPickerView fromAccountPicker = (CoopPickerView) ViewBindings.findChildViewById(view, i);
        if (fromAccountPicker != null) {
            i = NavigationIds.pickerRow;
            LinearLayout toAccountLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (toAccountLayout != null) {
                i = NavigationIds.pickerColumn2;
                CoopPickerView toAccountPicker = (CoopPickerView) ViewBindings.findChildViewById(view, i);
                if (toAccountPicker != null) {
                    i = NavigationIds.pickerLabel;
                    CoopTextView label = (CoopTextView) ViewBindings.findChildViewById(view, i);
                    if (label != null) {
                        // rootView is passed twice, filling both rootView and accountsLayout;
                        // accountsLayout has no ID lookup of its own.
                        return new PickerBinding(rootView, rootView, fromAccountPicker, toAccountLayout, toAccountPicker, label);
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
        // With attachToParent true, addView has already run by the time bind can throw.
        return bind(root);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
