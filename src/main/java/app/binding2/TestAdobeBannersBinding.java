/*
 * Binds a test banners activity layout whose CoordinatorLayout root must hold a toolbar. inflate
 * creates the view tree and bind looks the toolbar up by ID, returning the binding or throwing a
 * NullPointerException that names the missing ID.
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

public final class TestAdobeBannersBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    private TestAdobeBannersBinding(CoordinatorLayout rootView,
                                    Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static TestAdobeBannersBinding inflate(LayoutInflater inflater) {
        // Shortcut for activities: no parent, so nothing is attached and no parent layout params
        // are used.
        return inflate(inflater, null, false);
    }

    public static TestAdobeBannersBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_test_adobe_banners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestAdobeBannersBinding bind(View rootView) {
        // The first view that is missing breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only a CoordinatorLayout root passes this cast; any other type throws
            // ClassCastException.
            return new TestAdobeBannersBinding((CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
