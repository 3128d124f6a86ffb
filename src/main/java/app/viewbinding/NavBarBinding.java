package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the navigation bar layout.
 *
 * <p>This binding gives access to the root {@link BottomNavigationView}.
 */
public final class NavBarBinding implements ViewBinding {

    /**
     * Same object as navigationView; the layout is a single BottomNavigationView with no looked-up
     * children.
     */
    @NonNull
    private final BottomNavigationView rootView;

    @NonNull
    public final BottomNavigationView navigationView;

    private NavBarBinding(
            @NonNull BottomNavigationView rootView,
            @NonNull BottomNavigationView navigationView
    ) {
        this.rootView = rootView;
        this.navigationView = navigationView;
    }

    /**
     * Binds an existing inflated view hierarchy to a {@link NavBarBinding}.
     *
     * @param rootView The root view of the navigation bar layout.
     * @return A binding that can be used to interact with the bottom navigation.
     * @throws NullPointerException if {@code rootView} is null.
     */
    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {
        // The explicit check throws NullPointerException for a null root despite the @NonNull
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the navigation view. Any other view type throws ClassCastException,
        // and no missing-ID error can occur here.
        BottomNavigationView navigationView = (BottomNavigationView) rootView;
        return new NavBarBinding(navigationView, navigationView);
    }

    @Override
    @NonNull
    public BottomNavigationView getRoot() {
        return rootView;
    }
}
