package com.meldenia.main.features.products;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meldenia.mainapp.R;

/**
 * The products tab: hosts the products graph (hub, credit cards, savings, Online Saver
 * application) under a toolbar and the bottom bar. Fragments share the customer's details and
 * reference data through the activity-scoped {@link ProductsDateViewModel}.
 */
public final class ProductsActivity extends ProductsBaseActivity {

    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowInsets(contentView);
        Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavHostFragment navHost =
            (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        NavigationUI.setupActionBarWithNavController(this, navHost.getNavController());
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavHostFragment navHost =
            (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return navHost.getNavController().navigateUp() || super.onSupportNavigateUp();
    }

    @Override
    public View createContentView() {
        contentView = getLayoutInflater().inflate(R.layout.activity_products, null);
        return contentView;
    }

    /** Null: the base takes the layout's bottom_nav_view. */
    @Override
    public BottomNavigationView createNavigationView() {
        return null;
    }

    @Override
    public int getCurrentTabId() {
        return R.id.navigation_products;
    }

    public ProductsDateViewModel getProductsViewModel() {
        return new ViewModelProvider(this).get(ProductsDateViewModel.class);
    }

    public ProductsDateViewModel getSharedViewModel() {
        return getProductsViewModel();
    }

    /** Leaves the products flow. */
    public void closeScreen() {
        finish();
    }
}
