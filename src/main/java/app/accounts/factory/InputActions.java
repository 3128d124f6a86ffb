/*
 * Declares the actions an input form can ask its host to perform: clearing input, and showing
 * confirmation, country, eligible account, help, intro and summary screens, each show action given
 * a Context.
 */
package app.accounts.factory;

import android.content.Context;

import com.meldenia.coopcore.model.AccountModel;
import com.meldenia.cooprest.models.response.Help;
import com.meldenia.cooprest.models.response.LimitedCountryList;

import java.util.List;

public interface InputActions {
    void clearInput();

    void showConfirmation(Context context);

    void showCountries(Context context, List<LimitedCountryList> list);

    void showEligibleAccounts(Context context, List<AccountModel> list);

    void showHelp(Context context, Help help);

    void showIntro(Context context);

    void showSummary(Context context);
}
