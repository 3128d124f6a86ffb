/*
 * Binds the test new account picker activity layout, a CoordinatorLayout root holding a toolbar.
 * inflate builds the tree from activity_test_new_account_picker and passes it to bind, which
 * exposes the toolbar or throws a NullPointerException with the resource name of the missing ID.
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

public final class TestNewAccountPickerBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    private TestNewAccountPickerBinding(CoordinatorLayout rootView,
                                        Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static TestNewAccountPickerBinding inflate(LayoutInflater inflater) {
        // Used with no parent, so the root stays unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static TestNewAccountPickerBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root itself is returned; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_test_new_account_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestNewAccountPickerBinding bind(View rootView) {
        // The first view that is missing breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root of any type other than CoordinatorLayout throws ClassCastException on this
            // cast.
            return new TestNewAccountPickerBinding((CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
