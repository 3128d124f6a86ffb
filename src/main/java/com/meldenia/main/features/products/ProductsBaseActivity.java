/*
 * Hilt injection layer placed on top of BottomNavActivity for the products screen. The constructor
 * registers a context-available listener that calls inject. The injected flag lets only the first
 * call do the work, whether it comes from that listener or from any direct call to the overridden
 * inject.
 */
package com.meldenia.main.features.products;

import android.content.Context;

import com.meldenia.coopcomponents.base.BottomNavActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The runtime object must be a ProductsActivity that also implements GeneratedComponentManagerHolder, or the casts in inject
 * throw ClassCastException.
 */
public abstract class ProductsBaseActivity extends BottomNavActivity {
    private boolean injected;

    /**
     * The constructor is package-private, so only classes in this package can extend this
     * activity.
     */
    ProductsBaseActivity() {
        super();
        this.injected = false;
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ProductsBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the generated component injects, so a reentrant call during
            // injection returns early instead of injecting twice.
            this.injected = true;
            ((ProductsActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ProductsActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
