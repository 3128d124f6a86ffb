package address.manualentry

import android.content.Intent
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.FieldValidationResult
import app.errordialog.CoopErrorDialog
import app.resources2.DimensRes
import app.topbar.AppTopBarState
import app.ui.composables2.AppButton
import app.ui.composables2.AppEditText
import app.ui.composables2.AppInfoBox
import app.ui.composables2.AppLinkButton
import app.ui.composables2.InfoBoxType
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Route
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixViewModel
import com.meldenia.coopcomponents.auth.AuthComponentFactory
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity

/**
 * The manual address form of the address finder. A save first checks the new address with the bank;
 * the change is then approved with the passnumber (step-up) and sent again to be applied, after
 * which the finder moves on to the "details updated" screen.
 */
@Composable
fun manualAddressEntryScreen(
    viewModel: ManualAddressViewModel,
    sharedViewModel: BrimeTixViewModel,
    onNavigate: (BrimeTixV2Route) -> Unit
) {
    val context = LocalContext.current
    val title = viewModel.getFindOrEnterAddressLabel(sharedViewModel.hasPostCode())
    (LocalActivity.current as? BrimeTixV2Activity)?.setState(
        AppTopBarState(title = title, onNavigate = { onNavigate(BrimeTixV2Route.ReturnToBranoVik) })
    )
    BackHandler { onNavigate(BrimeTixV2Route.ReturnToBranoVik) }

    // The step-up screen reads the code to approve from the shared step-up view model.
    val stepUp: AuthViewModel = viewModel(factory = AuthComponentFactory.INSTANCE.newComponent())
    val stepUpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val auth = when {
            data == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> data.getParcelableExtra("auth_response", AuthResults::class.java)
            else -> @Suppress("DEPRECATION") data.getParcelableExtra<AuthResults>("auth_response")
        }
        // The step-up answers with its own result code (292); its answer is in the data.
        if (auth?.response == AuthStatus.AuthSuccess) {
            viewModel.updateCustomer(context, viewModel.updateCustomerRequest, true)
        } else {
            viewModel.setManualAddressUiEvent(AddressFormState.Initialise)
        }
    }

    val state by viewModel.manualAddressUiEventFlow.collectAsStateWithLifecycle()
    LaunchedEffect(state) {
        val success = state as? AddressFormState.Success ?: return@LaunchedEffect
        if (success.isAuthSuccess) {
            onNavigate(BrimeTixV2Route.DetailsUpdatedSuccess)
        } else {
            viewModel.selectedPostcode = success.response?.serviceIdentifierResponseData?.tfld.orEmpty()
            stepUp.enteredCode = viewModel.selectedPostcode
            stepUp.enteredPassword = "IN002"
            stepUpLauncher.launch(Intent(context, AuthenticateActivity::class.java))
        }
    }

    ManualAddressEntryContent(
        viewModel = sharedViewModel,
        addressFormState = state,
        labels = viewModel,
        onAction = viewModel::handleEvent,
        onNavigate = onNavigate
    )
    (state as? AddressFormState.Failure)?.let { failure ->
        CoopErrorDialog(
            context = context,
            error = failure.response,
            resourceProvider = viewModel.resourceWrapper,
            onDismiss = { viewModel.setManualAddressUiEvent(AddressFormState.Initialise) }
        )
    }
}

/**
 * The form itself: four address lines, the postcode and the country, filled from the address picked
 * in the postcode search when there is one. Without [labels] (previews) the fields have no labels.
 */
@Composable
fun ManualAddressEntryContent(
    viewModel: BrimeTixViewModel,
    addressFormState: AddressFormState,
    labels: ManualAddressViewModel? = null,
    onAction: (AddressSaveAction) -> Unit = ScreenActionIgnoreLambda,
    onNavigate: (BrimeTixV2Route) -> Unit = ScreenSelectIgnoreLambda
) {
    val context = LocalContext.current
    val picked = viewModel.address.collectAsStateWithLifecycle().value
    var line1 by rememberSaveable(picked) { mutableStateOf(picked?.line1.orEmpty()) }
    var line2 by rememberSaveable(picked) { mutableStateOf(picked?.line2.orEmpty()) }
    var line3 by rememberSaveable(picked) { mutableStateOf(picked?.line3.orEmpty()) }
    var line4 by rememberSaveable(picked) { mutableStateOf(picked?.line4.orEmpty()) }
    var postcode by rememberSaveable(picked) { mutableStateOf(picked?.postCode.orEmpty()) }
    var country by rememberSaveable(picked) { mutableStateOf(picked?.countryCode.orEmpty()) }

    val noError = remember { FieldValidationResult(true, null) }
    val line1Result = labels?.addressLine1Flow?.collectAsStateWithLifecycle()?.value.fieldResult() ?: noError
    val line2Result = labels?.addressLine2Flow?.collectAsStateWithLifecycle()?.value.fieldResult() ?: noError
    val postcodeResult = labels?.postcodeFlow?.collectAsStateWithLifecycle()?.value.fieldResult() ?: noError
    val countryResult = labels?.countryFlow?.collectAsStateWithLifecycle()?.value.fieldResult() ?: noError
    val errors = listOf(line1Result, line2Result, postcodeResult, countryResult).mapNotNull { it.errorMessage }

    val padding = dimensionResource(DimensRes.contentPadding)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(padding)
    ) {
        if (errors.isNotEmpty()) {
            AppInfoBox(
                modifier = Modifier.fillMaxWidth().padding(bottom = padding),
                title = labels?.errorTitle.orEmpty(),
                bulletPoints = errors,
                type = InfoBoxType.Error
            )
        }
        AddressField(labels?.addressLine1Label, line1, line1Result) { line1 = it }
        AddressField(labels?.addressLine2Label, line2, line2Result) { line2 = it }
        AddressField(labels?.addressLine3Label, line3, noError) { line3 = it }
        AddressField(labels?.addressLine4Label, line4, noError) { line4 = it }
        AddressField(labels?.postcodeLabel, postcode, postcodeResult) { postcode = it }
        Text(text = labels?.countryLabel.orEmpty(), modifier = Modifier.padding(top = padding))
        ManualAddressViewModel.COUNTRY_NAMES.forEach { (code, name) ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().clickable { country = code }
            ) {
                RadioButton(selected = country == code, onClick = { country = code })
                Text(text = name)
            }
        }
        if (countryResult.errorMessage != null) Text(text = countryResult.errorMessage)
        Spacer(modifier = Modifier.height(padding))
        AppButton(
            text = labels?.saveAddressLabel.orEmpty(),
            enabled = addressFormState != AddressFormState.Loading,
            onClick = {
                onAction(AddressSaveAction.OnClickSave(context, line1, line2, line3, line4, postcode, country, picked != null))
            }
        )
        AppLinkButton(
            text = labels?.branoVikLabel.orEmpty(),
            onClick = { onNavigate(BrimeTixV2Route.ReturnToBranoVik) }
        )
    }
    AnimatedVisibility(visible = addressFormState == AddressFormState.Loading, content = ManualAddressEntryComposables.loadingSpinner)
}

@Composable
private fun AddressField(label: String?, value: String, result: FieldValidationResult, onChange: (String) -> Unit) {
    AppEditText(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = onChange,
        label = label?.let { { Text(it) } },
        singleLine = true,
        isError = !result.isValid,
        errorText = result.errorMessage
    )
}

private fun AddressFormState?.fieldResult(): FieldValidationResult? = when (this) {
    is AddressFormState.AddressLine1ValidationResult -> addressLine1ValidationResult
    is AddressFormState.AddressLine2ValidationResult -> addressLine2ValidationResult
    is AddressFormState.PostCodeValidationResult -> postCodeValidationResult
    is AddressFormState.CountryValidationResult -> countryValidationResult
    else -> null
}

/** The empty form, as previews show it. */
@Composable
fun ManualAddressEntrySample() {
    ManualAddressEntryContent(viewModel = BrimeTixViewModel(), addressFormState = AddressFormState.Initialise)
}
