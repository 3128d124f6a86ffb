/*
 * A final, empty subclass that adds nothing to ConsentRedirectionViewModel.
 */
package com.meldenia.coopcomponents.open_banking;

import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel;

public final class OpenBankingBase extends ConsentRedirectionViewModel {
}
