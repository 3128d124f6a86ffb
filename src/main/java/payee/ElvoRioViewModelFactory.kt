package payee

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcore.model.PayeeModel

class ElvoRioViewModelFactory(
        private val context: Context,
        beneficiariesList: List<PayeeModel>
) : ViewModelProvider.NewInstanceFactory() {

    private val beneficiaries = beneficiariesList

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every requested class gets a ElvoRioViewModel built from the same context and payee
        // list.
        return ElvoRioViewModel(context, beneficiaries) as T
    }
}
