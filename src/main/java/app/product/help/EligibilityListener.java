/*
 * Callback interface for three user choices, each passed with a Context: a Help item, a list of
 * link strings, or a Product.
 */
package app.product.help;

import android.content.Context;

import com.meldenia.cooprest.models.response.Help;
import com.meldenia.cooprest.models.response.Product;

import java.util.List;

public interface EligibilityListener {
    void onHelpSelected(Context context, Help help);

    void onLinksOpened(Context context, List<String> links);

    void onProductSelected(Context context, Product product);
}
