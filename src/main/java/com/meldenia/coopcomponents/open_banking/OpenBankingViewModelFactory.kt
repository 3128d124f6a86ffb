/*
 * Returns a new OpenBankingBase whatever modelClass is asked for, as used by OpenBankingActivity.
 */
package com.meldenia.coopcomponents.open_banking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OpenBankingViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OpenBankingBase() as T
    }
}
