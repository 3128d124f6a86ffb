/*
 * Binds the test account picker fragment layout: a ConstraintLayout root with two picker views, a
 * scroll view and a linear layout. inflate builds the tree from fragment_test_account_picker and
 * hands it to bind, which checks the four children by ID in order and returns the binding only
 * when all are found, otherwise throwing with the name of the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopPickerView;
import com.meldenia.mainapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTestAccountPickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CoopPickerView accountPicker;

    public final CoopPickerView elvoRio;

    public final ScrollView scrollView;

    public final LinearLayout testLayout;

    private FragmentTestAccountPickerBinding(ConstraintLayout rootView,
            CoopPickerView accountPicker, CoopPickerView elvoRio,
            ScrollView scrollView, LinearLayout testLayout) {
        this.rootView = rootView;
        this.accountPicker = accountPicker;
        this.elvoRio = elvoRio;
        this.scrollView = scrollView;
        this.testLayout = testLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTestAccountPickerBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but not attached, so attaching happens only
        // below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_test_account_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTestAccountPickerBinding bind(View rootView) {
        // The first view that is missing breaks out with its ID for the error message.
        int id;
        missingId: {
            // Lookup order decides which ID is reported: with accountPicker and test_layout both
            // absent, the message names accountPicker.
            id = R.id.accountPicker;
            CoopPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
            if (accountPicker == null) {
                break missingId;
            }

            id = R.id.elvoRio;
            CoopPickerView elvoRio = ViewBindings.findChildViewById(rootView, id);
            if (elvoRio == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.test_layout;
            LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
            if (testLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new FragmentTestAccountPickerBinding((ConstraintLayout) rootView, accountPicker,
                    elvoRio, scrollView, testLayout);
        }
        // id still holds the last ID tried before the break, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
