/*
 * Builds an AccountSummaryViewModel from the supplied Context for any requested class, through an
 * unchecked cast.
 */
package app.accounts3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountSummaryViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return AccountSummaryViewModel(context) as T
    }

}
