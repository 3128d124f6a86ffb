/*
 * Callback for a load that yields a list of Document or fails.
 */
package app.completion;

import com.meldenia.cooprest.models.response.Document;

import java.util.List;

public interface DocumentsCallback {
    void onDocumentsLoaded(List<Document> documents);

    void onLoadFailed();
}
