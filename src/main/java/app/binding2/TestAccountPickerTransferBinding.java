/*
 * Binds the test account picker transfer activity layout, whose CoordinatorLayout root must
 * contain a toolbar. inflate builds the tree from activity_test_account_picker_transfer and bind
 * exposes the toolbar, throwing a NullPointerException with its resource name when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cooperativebank.bank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestAccountPickerTransferBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    private TestAccountPickerTransferBinding(CoordinatorLayout rootView,
                                             Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static TestAccountPickerTransferBinding inflate(LayoutInflater inflater) {
        // Activity form with no parent: nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    public static TestAccountPickerTransferBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_test_account_picker_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestAccountPickerTransferBinding bind(View rootView) {
        // The first view that is missing breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout or this cast throws ClassCastException.
            return new TestAccountPickerTransferBinding((CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
