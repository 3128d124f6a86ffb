/*
 * Contract the generated component must implement so that ProductsBaseActivity can inject a
 * ProductsActivity.
 */
package com.meldenia.main.features.products;

public interface ProductsActivityInjector {
    void inject(ProductsActivity activity);
}
