/*
 * Navigation callbacks that use a Context to open one help entry, or a product together with its
 * list of help entries.
 */
package app.productdetails;

import android.content.Context;

import com.meldenia.cooprest.models.response.Help;
import com.meldenia.cooprest.models.response.Product;

import java.util.List;

public interface ProductDetailsNavigator {
    void openHelp(Context context, Help help);

    void openProductHelps(Context context, Product product, List<Help> list);
}
