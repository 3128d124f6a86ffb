/*
 * Contract for showing a list of documents or opening a product, each given a Context to work
 * from.
 */
package app.product.args;

import android.content.Context;

import com.meldenia.cooprest.models.response.Document;
import com.meldenia.cooprest.models.response.Product;

import java.util.List;

public interface DocumentViewer {

     void showDocuments(Context context, List<Document> list);

     void openProduct(Context context, Product product);


}
