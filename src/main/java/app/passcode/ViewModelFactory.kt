/*
 * Builds a PassCodeViewModel for every create call, each time with fresh PassCodeAssets and a
 * SubmitDeviceRepository backed by a network data source, all made from the factory's context.
 */
package app.passcode

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.BankingRequestService
import app.network2.SubmitDeviceNetworkDataSource
import repository.SubmitDeviceRepository

class ViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    private fun createRepository(context: Context): SubmitDeviceRepository {
        val mobileNetwork = SubmitDeviceNetworkDataSource(context, BankingRequestService())
        return SubmitDeviceRepository(context, mobileNetwork)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val passCodeAssets = PassCodeAssets(context)
        val repository = createRepository(context)
        // The cast is unchecked, so the result is a PassCodeViewModel whatever modelClass asks
        // for.
        return PassCodeViewModel(assets = passCodeAssets, submitDeviceRepo = repository) as T
    }
}
