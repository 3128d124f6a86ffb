/*
 * Binds a CoordinatorLayout root inflated from activity_test_payee_picker and exposes its toolbar.
 * inflate builds the tree and hands it to bind, which returns the binding when the toolbar is
 * found and otherwise throws a NullPointerException naming the missing ID.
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

public final class TestElvoRioBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    private TestElvoRioBinding(CoordinatorLayout rootView,
                                   Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static TestElvoRioBinding inflate(LayoutInflater inflater) {
        // Parentless variant: the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    public static TestElvoRioBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_test_payee_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestElvoRioBinding bind(View rootView) {
        // The first view that is missing breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout or the cast throws ClassCastException.
            return new TestElvoRioBinding((CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
