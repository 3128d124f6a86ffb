/*
 * Holds a fully qualified ViewModel class name in a mutable static field.
 */
package app.savings;

public final class SavingsClassNames {

    public static String fragmentClassName = "com.meldenia.main.features.products.savings_hub_v2.SavingsProductsViewModel";
}
