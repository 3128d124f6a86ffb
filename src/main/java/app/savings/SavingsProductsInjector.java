/*
 * Contract for injecting dependencies into a SavingsProductsFragment instance.
 */
package app.savings;

import com.meldenia.main.features.products.savings_hub_v2.SavingsProductsFragment;

public interface SavingsProductsInjector {
    void inject(SavingsProductsFragment fragment);
}
