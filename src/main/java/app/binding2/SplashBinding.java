/*
 * Binds the splash activity layout to typed fields: a hidden web view, an included loading layout,
 * a navigation host, two containers and a toolbar under a ConstraintLayout root. The one-argument
 * inflate serves activity use with no parent; the three-argument form inflates activity_splash and
 * passes the tree to bind. bind finds each child by ID in field order and delegates the include to
 * LayoutSplashLoadingBinding, so any missing view stops binding with a NullPointerException naming
 * it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.cooperativebank.bank.R;

import app.ui.binding3.LayoutSplashLoadingBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final HiddenWebView hiddenWebView;

    /**
     * Nested binding for the included loading layout rather than a plain view.
     */
    public final LayoutSplashLoadingBinding layoutSplashLoading;

    public final FragmentContainerView navigationHost;

    public final ConstraintLayout splashContainer;

    public final Toolbar toolbar;

    public final ConstraintLayout talratiaContainer;

    private SplashBinding(ConstraintLayout rootView, HiddenWebView hiddenWebView,
            LayoutSplashLoadingBinding layoutSplashLoading,
            FragmentContainerView navigationHost,
            ConstraintLayout splashContainer, Toolbar toolbar,
            ConstraintLayout talratiaContainer) {
        this.rootView = rootView;
        this.hiddenWebView = hiddenWebView;
        this.layoutSplashLoading = layoutSplashLoading;
        this.navigationHost = navigationHost;
        this.splashContainer = splashContainer;
        this.toolbar = toolbar;
        this.talratiaContainer = talratiaContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false and adding by hand below returns the inflated root itself; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View rootView) {
        // The first view that is missing breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.hiddenWebView;
            HiddenWebView hiddenWebView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenWebView == null) {
                break missingId;
            }

            id = R.id.layoutSplashLoading;
            View layoutSplashLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutSplashLoading == null) {
                break missingId;
            }
            // The include is bound before the later lookups, so a failure inside it surfaces from
            // LayoutSplashLoadingBinding.bind ahead of a missing navigation_host,
            // splash_container, toolbar or talratiaContainer.
            LayoutSplashLoadingBinding binding_layoutSplashLoading = LayoutSplashLoadingBinding.bind(layoutSplashLoading);

            id = R.id.navigation_host;
            FragmentContainerView navigationHost = ViewBindings.findChildViewById(rootView, id);
            if (navigationHost == null) {
                break missingId;
            }

            id = R.id.splash_container;
            ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.talratiaContainer;
            ConstraintLayout talratiaContainer = ViewBindings.findChildViewById(rootView, id);
            if (talratiaContainer == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root must be a ConstraintLayout for
            // this cast.
            return new SplashBinding((ConstraintLayout) rootView, hiddenWebView,
                    binding_layoutSplashLoading, navigationHost, splashContainer, toolbar,
                    talratiaContainer);
        }
        // id holds the last ID tried, the missing one, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
