package address.manualentry

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.composables2.AppLoadingSpinner
import com.meldenia.cooprest.models.response.PostCodeLookUp
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixViewModel

object ManualAddressEntryComposables {

    /**
     * Shows only the loading spinner, inside an AnimatedVisibilityScope.
     */
    val loadingSpinner: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
        AppLoadingSpinner()
    }

    /**
     * Each sample builds a fresh BrimeTixViewModel on every composition, so samples share no
     * state.
     */
    private val lambda2: @Composable () -> Unit = {
        val viewModel = BrimeTixViewModel()
        ManualAddressEntryContent(
            viewModel = viewModel, addressFormState = AddressFormState.Initialise
        )
    }

    private val lambda3: @Composable () -> Unit = {
        val viewModel = BrimeTixViewModel()
        ManualAddressEntryContent(
            viewModel = viewModel, addressFormState = AddressFormState.Initialise
        )
    }

    /**
     * The postcode lookup is set before the content is composed, so the form gets the filled
     * address, unlike the Initialise samples above.
     */
    private val lambda4: @Composable () -> Unit = {
        val viewModel = BrimeTixViewModel()
        viewModel.setPostCode(
            PostCodeLookUp(
                itemText = "10 Sample Road, Testville, Examplecounty, ZZ9 9ZZ",
            )
        )
        ManualAddressEntryContent(
            viewModel = viewModel, addressFormState = AddressFormState.Initialise
        )
    }

    private val lambda5: @Composable () -> Unit = {
        val viewModel = BrimeTixViewModel()
        viewModel.setPostCode(
            PostCodeLookUp(
                itemText = "10 Sample Road, Testville, Examplecounty, ZZ9 9ZZ",
            )
        )
        ManualAddressEntryContent(
            viewModel = viewModel, addressFormState = AddressFormState.Initialise
        )
    }

    /**
     * Delegates entirely to ManualAddressEntrySample; this sample and the next render the same
     * thing.
     */
    private val lambda6: @Composable () -> Unit = {
        ManualAddressEntrySample()
    }

    private val lambda7: @Composable () -> Unit = {
        ManualAddressEntrySample()
    }

    /**
     * Same filled lookup as the samples above but in the Loading state, which shows how the form
     * looks mid-request.
     */
    private val lambda8: @Composable () -> Unit = {
        val viewModel = BrimeTixViewModel()
        viewModel.setPostCode(
            PostCodeLookUp(
                itemText = "10 Sample Road, Testville, Examplecounty, ZZ9 9ZZ",
            )
        )
        ManualAddressEntryContent(
            viewModel = viewModel, addressFormState = AddressFormState.Loading
        )
    }

    private val lambda9: @Composable () -> Unit = {
        val viewModel = BrimeTixViewModel()
        viewModel.setPostCode(
            PostCodeLookUp(
                itemText = "10 Sample Road, Testville, Examplecounty, ZZ9 9ZZ",
            )
        )
        ManualAddressEntryContent(
            viewModel = viewModel, addressFormState = AddressFormState.Loading
        )
    }
}
