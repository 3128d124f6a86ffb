/*
 * Callback that receives the chosen AccountMenuItem and its int position.
 */
package app.common.listeners;

public interface CategorySelectionListener {
    void onCategorySelected(AccountMenuItem category, int position);
}
