/*
 * Callback pair for a postcode lookup: success receives the view and result, failure only the
 * view.
 */
package app.postcode;

import android.view.View;

import com.meldenia.cooprest.models.response.PostCodeLookUp;

public interface PostCodeLookupListener {

    void onPostCodeFound(View view, PostCodeLookUp postCode);

    void onPostCodeError(View view);
}
