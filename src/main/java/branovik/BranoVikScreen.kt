/*
 * A postcode search screen built with Jetpack Compose. The typed postcode stays in local saveable
 * state until Search is pressed, which launches SearchEvent.OnClickSearch on the
 * BranoVikViewModel. The view model's uiState flow then sets a BranoVikState, and that state
 * chooses what is drawn: a validation error box, an error dialog, a result list, a no-results
 * placeholder or a loading spinner. Tapping a result stores it in the shared BrimeTixViewModel and
 * then navigates to ManualAddressEntry; the manual-entry link goes to the same route without
 * storing anything. BranoVikDestination wires the labels, top bar and back handling, and the
 * preview entries feed fixed states into the same content through BranoVikPreviewEntry.
 */
package branovik

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixViewModel
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Route
import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.GetListPostCodeLookUpResponseModel
import com.meldenia.cooprest.models.response.PostCodeLookUp
import com.meldenia.cooprest.models.response.Results
import app.common.TextUtils2
import app.common.ResourceProvider
import app.dialogs.FieldValidationResult
import app.resources2.DimensRes
import app.resources2.IntegerIds
import app.resources2.ViewIds
import app.ui.composables2.AppButton
import app.ui.composables2.AppButtonType
import app.ui.composables2.AppEditText
import app.ui.composables2.AppInfoBox
import app.ui.composables2.AppLinkButton
import app.ui.composables2.AppLinkButtonType
import app.ui.composables2.InfoBoxType
import app.ui.composables2.SearchIcon
import app.errordialog.CoopErrorDialog
import app.topbar.AppTopBarState
import app.brand.appColours
import kotlinx.coroutines.launch

// ─── Loading spinner ──────────────────────────────────────────────────────────

@Composable
private fun AnimatedLoadingSpinner(state: BranoVikState) {

    // The spinner is visible only in the Loading state, and AnimatedVisibility animates it in and
    // out as the state changes. It is emitted as a sibling after the main column rather than
    // inside it, so the caller's layout decides where it appears.
    AnimatedVisibility(visible = state == BranoVikState.Loading) {
        CircularProgressIndicator()

    }
}


// ─── "No results" placeholder row ────────────────────────────────────────────

@Composable
private fun NoResultsView(text: String) {
    // This placeholder appears only for a Success state whose item list is empty. The bottom
    // padding uses sectionSpacing instead of contentPadding, which separates it from the
    // manual-entry link that follows in the same list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(DimensRes.contentPadding),
                top = dimensionResource(DimensRes.contentPadding),
                end = dimensionResource(DimensRes.contentPadding),
                bottom = dimensionResource(DimensRes.sectionSpacing)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers announce only
        // the text below it.
        Icon(
            painter = painterResource(ViewIds.noResultsIcon),
            contentDescription = null,
            tint = MaterialTheme.appColours.iconTint
        )
        Spacer(modifier = Modifier.height(dimensionResource(DimensRes.itemPadding)))
        Text(
            text = text,
            textAlign = TextAlign.Center
        )

    }
}


// ─── Main content ──────────────────────────────────────────────────────────────

@Composable
private fun BranoVikContent(
    addressViewModel: BrimeTixViewModel = BrimeTixViewModel(),
    postcodeViewModel: BranoVikViewModel?,
    resourceProvider: ResourceProvider?,
    enterPostcodeLabel: String,
    searchLabel: String,
    enterManuallyLabel: String,
    cannotFindAddressLabel: String,
    noAddressFoundLabel: String,
    errorTitle: String,
    clearAccessibilityLabel: String,
    state: BranoVikState,
    onEvent: (SearchEvent) -> Unit,
    onNavigate: (BrimeTixV2Route) -> Unit
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    // The postcode lives in this composable rather than in the view model, and rememberSaveable
    // keeps it across configuration changes. The view model sees the value only when Search is
    // pressed.
    val postcode = rememberSaveable { mutableStateOf("") }

    // Rows come only from a Success state. A null response, null results or null Items all
    // collapse to an empty list. For example, Success(response = null) gives zero items and shows
    // the no-results placeholder.
    val items: List<PostCodeLookUp> = when (state) {
        is BranoVikState.Success -> state.response?.results?.Items.orEmpty()
        else -> emptyList()
    }

    // The error flag and the message are derived separately, so a ValidationFailure whose
    // errorMessage is null still marks the field as in error and still shows the box.
    val hasValidationError = state is BranoVikState.ValidationFailure
    val errorMessage: String? = when (state) {
        is BranoVikState.ValidationFailure -> state.postcodeValidationResult.errorMessage
        else -> null
    }

    // The message becomes a bullet list of zero or one entries. "Enter a valid UK postcode" gives
    // one bullet, and a null message gives an empty list, so the box shows only its title.
    val validationList = listOfNotNull(errorMessage)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColours.background)
            .padding(
                top = dimensionResource(DimensRes.screenVerticalPadding),
                bottom = dimensionResource(DimensRes.screenVerticalPadding)
            )
    ) {

        Column(
            modifier = Modifier.padding(
                start = dimensionResource(DimensRes.contentPadding),
                end = dimensionResource(DimensRes.contentPadding),
                bottom = dimensionResource(DimensRes.contentPadding)
            )
        ) {

            // The error box sits above the field and is composed only while the state is
            // ValidationFailure. Any later state change removes it.
            if (hasValidationError) {
                AppInfoBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(DimensRes.screenVerticalPadding)),
                    title = errorTitle,
                    bulletPoints = validationList,
                    type = InfoBoxType.Error
                )
            }

            // The accessibility description is built from the current text through
            // TextUtils2.spaceCharacters. The filter pattern accepts only ASCII letters, digits
            // and spaces, and it also matches the empty string. For example, "AB1 2CD" matches and
            // "AB1-2CD" does not. The length cap comes from an integer resource.
            AppEditText(
                modifier = Modifier
                    .semantics { contentDescription = TextUtils2.spaceCharacters(postcode.value) },
                onValueChange = {
                    postcode.value = it
                },
                label = { Text(enterPostcodeLabel) },
                trailingIcon = {
                    SearchIcon(contentDescription = searchLabel)
                },
                clearContentDescription = clearAccessibilityLabel,
                singleLine = true,
                isError = hasValidationError,
                errorText = errorMessage,
                maxLength = integerResource(IntegerIds.postcodeMaxLength),
                filter = Regex("^[a-zA-Z0-9 ]*$"),
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false)
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimensRes.contentPadding)))

            // The button is always enabled, so checking the postcode is left to the view model's
            // event handling. The keyboard is hidden before the event is sent, and the Android
            // context travels with the event.
            AppButton(
                text = searchLabel,
                enabled = true,
                type = AppButtonType.Secondary,
                onClick = {
                    keyboard?.hide()
                    onEvent(SearchEvent.OnClickSearch(context, postcode.value))
                }
            )
        }

        // The dialog is composed only in the Failure state. Dismissing it sends Initialise to the
        // view model, which replaces Failure and so removes the dialog. When the view model is
        // null, as in previews, dismissing changes nothing.
        if(state is BranoVikState.Failure){
            ShowErrorDialog(
                context = context, state = state,
                resourceProvider = resourceProvider,
                viewModel = postcodeViewModel
            )
        }

        // The result rows and the trailing manual-entry item share one lazy list, so the link
        // scrolls with the results.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {

            // There are three outcomes here: a Success with items draws one row per item, a
            // Success with no items draws the placeholder, and any other state draws no rows at
            // all.
            if (state is BranoVikState.Success) {
                if (items.isEmpty()) {
                    item { NoResultsView(noAddressFoundLabel) }
                } else {
                    // Each row's text comes from formatItemText on the lookup item rather than
                    // from itemText directly.
                    items(items) { up ->
                        ListItem(
                            headlineContent = {
                                Text(
                                    text = up.formatItemText(),
                                    textAlign = TextAlign.Left
                                )
                            },
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(DimensRes.itemPadding),
                                    vertical = dimensionResource(DimensRes.itemPadding)
                                )
                                .clickable {
                                    // The selected lookup is stored in the shared view model
                                    // before navigating, so the next screen can read it.
                                    addressViewModel.setPostCode(up)
                                    // A row tap and the manual-entry link both lead to
                                    // ManualAddressEntry. The only difference is whether
                                    // setPostCode ran first.
                                    onNavigate(BrimeTixV2Route.ManualAddressEntry)
                                },
                            trailingContent = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null
                                )
                            },
                            colors = ListItemDefaults.colors(
                                containerColor = MaterialTheme.appColours.background
                            )
                        )
                        // A divider follows every row, including the last one, and is inset from
                        // the start by the content padding.
                        HorizontalDivider(
                            modifier = Modifier.padding(start = dimensionResource(DimensRes.contentPadding))
                        )
                    }
                }
            }

            // This item is added in every state, including Loading, ValidationFailure and Failure,
            // so manual entry is always reachable.
            item {
                Column(
                    modifier = Modifier.padding(
                        start = dimensionResource(DimensRes.contentPadding),
                        end = dimensionResource(DimensRes.contentPadding)
                    )
                ) {
                    // The "can't find" prompt appears only above a non-empty result list. With no
                    // results, the placeholder text already covers that case.
                    if (state is BranoVikState.Success && items.isNotEmpty()) {
                        Text(
                            text = cannotFindAddressLabel,
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(DimensRes.sectionSpacing),
                                    bottom = dimensionResource(DimensRes.contentPadding)
                                )
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                    AppLinkButton(
                        text = enterManuallyLabel,
                        type = AppLinkButtonType.TertiaryButton,
                        onClick = {
                            onNavigate(BrimeTixV2Route.ManualAddressEntry)
                        }
                    )
                }
            }
        }
    }

    // The spinner is placed last, after the column, so it is emitted after all the screen content.
    AnimatedLoadingSpinner(state)
}



// ─── Destination and top bar ──────────────────────────────────────────────────


@Composable
fun BranoVikDestination(
    viewModel: BranoVikViewModel = viewModel(),
    sharedViewModel: BrimeTixViewModel,
    onNavigate: (BrimeTixV2Route) -> Unit
) {
    // The cast yields null outside BrimeTixV2Activity, for example in previews, and the top
    // bar is then left untouched. The state is set again on every recomposition.
    val activity = LocalActivity.current as? BrimeTixV2Activity
    // The top bar's navigation action and the system back press below both go to ReturnToMainApp.
    // Neither returns to an earlier route inside this flow.
    activity?.setState(
        AppTopBarState(
            title = viewModel.title,
            onNavigate = {
                    onNavigate(BrimeTixV2Route.ReturnToMainApp)
            })
    )

    // While this destination is composed, the system back press is intercepted and replaced with
    // the same exit as the top bar.
    BackHandler {
        onNavigate(BrimeTixV2Route.ReturnToMainApp)
    }

    // Each event's handleEvent call runs in a coroutine from this scope, which is tied to the
    // composition. Work launched here is cancelled when the destination leaves the composition.
    val scope = rememberCoroutineScope()
    // Collection runs only while the lifecycle is at least STARTED. Each new state recomposes the
    // content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // All visible strings and the resource provider are read from the view model and passed down,
    // so BranoVikContent itself holds no view model-specific text.
    BranoVikContent(
        addressViewModel = sharedViewModel,
        postcodeViewModel = viewModel,
        resourceProvider = viewModel.resourceWrapper,
        enterPostcodeLabel = viewModel.enterPostcodeLabel,
        searchLabel = viewModel.searchLabel,
        enterManuallyLabel = viewModel.enterManuallyLabel,
        cannotFindAddressLabel = viewModel.cannotFindAddressLabel,
        noAddressFoundLabel = viewModel.noAddressFoundLabel,
        errorTitle = viewModel.errorTitle,
        clearAccessibilityLabel = viewModel.clearAccessibilityLabel,
        state = uiState,
        onEvent = { event -> scope.launch { viewModel.handleEvent(event) } },
        onNavigate = onNavigate
    )
}


// ─── Preview ──────────────────────────────────────────────────────────────────

@Composable
internal fun BranoVikSuccessPreviewEntry() {

    // These are eight sample rows that share one sid and differ only in itemText. Their leading
    // spaces and uneven spacing around commas show how formatItemText renders raw lookup text.
    val items = listOf(
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 98 Sample Street,Exampletown, Example County, AB1 2CD"
        ),
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 97 Sample Street,Exampletown,AB1 2CD"
        ),
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 96 Sample Street,Exampletown,AB1 2CD"
        ),
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 95 Sample Street,Exampletown,AB1 2CD"
        ),
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 94 Sample Street,Exampletown,AB1 2CD"
        ),
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 93 Sample Street,Exampletown,AB1 2CD"
        ),
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 92 Sample Street,Exampletown,AB1 2CD"
        ),
        PostCodeLookUp(
            isExpandable = false,
            isComplete = true,
            isSelected = false,
            sid = "00000000000%24%40sid%5E%25-0%25AB1%202CD8_",
            itemText = "  Flat 91 Sample Street,Exampletown,AB1 2CD"
        )
    )
    // NumItems is a string that matches the list size here. The screen reads only Items, never
    // NumItems.
    val results = Results(
        NumItems = "8",
        Items = items
    )
    // The screen never checks Status. Only the Success state and its Items decide what is shown.
    val response = GetListPostCodeLookUpResponseModel(
        Status = "OK",
        results = results
    )
    // This renders eight rows, the "can't find" prompt and the manual-entry link.
    BranoVikPreviewEntry(
        state = BranoVikState.Success(
            response = response)
    )
}

@Composable
internal fun BranoVikSuccessEmptyPreviewEntry() {

    // An empty Items list in a Success state renders the no-results placeholder followed by the
    // link, without the "can't find" prompt.
    val results = Results(
        NumItems = "0",
        Items = emptyList()
    )
    val response = GetListPostCodeLookUpResponseModel(
        Status = "OK",
        results = results
    )
    BranoVikPreviewEntry(
        state = BranoVikState.Success(
            response = response)
    )
}

@Composable
internal fun BranoVikValidationFailurePreviewEntry() {
    // A failed validation with one message shows the error box with a single bullet, and the field
    // is marked in error with the same text.
    BranoVikPreviewEntry(
        state = BranoVikState.ValidationFailure(
            postcodeValidationResult = FieldValidationResult(
                isValid = false,
                errorMessage = "Enter a valid UK postcode")
        )
    )
}

@Composable
internal fun BranoVikFailurePreviewEntry() {

    // A 400 status model wrapped as GLOBAL_BAD_REQUEST_ERROR produces the Failure state, which
    // shows the error dialog.
    val requestAndStatusModel = RequestAndStatusModel(
        endPoint = "/apis/retail-banking/x-rmb/v4/rmb/address/getPostCodeLookUp",
        method = "POST",
        status = 400,
        cookies = null
    )
    // Because the view model is null in previews, dismissing this dialog leaves the Failure state
    // in place.
    BranoVikPreviewEntry(
        state = BranoVikState.Failure(
            response = CoopResourceError.GLOBAL_BAD_REQUEST_ERROR(requestAndStatusModel))
    )
}

/**
 * This is shared by every preview entry point and supplies fixed English labels in place of the
 * view model's strings. The callbacks do nothing, so Search and navigation are inert.
 */
@Composable
internal fun BranoVikPreviewEntry(
    state: BranoVikState,
) {
    // Previews pass no view model or resource provider and rely on the default
    // BrimeTixViewModel(), so tapping a row or dismissing the dialog here changes no shared
    // state.
    BranoVikContent(
        postcodeViewModel = null,
        resourceProvider = null,
        enterPostcodeLabel = "Enter your postcode",
        searchLabel = "Search",
        enterManuallyLabel = "Enter address manually",
        cannotFindAddressLabel = "Can't find your address?",
        noAddressFoundLabel = "No addresses found. Search again or enter your address manually.",
        errorTitle = "There is a problem",
        clearAccessibilityLabel = "Clear",
        state = state,
        onEvent = {},
        onNavigate = {})
}

/**
 * The dialog receives the state as a whole and extracts the error itself. The resource provider
 * may be null, as it is in previews.
 */
@Composable
private fun ShowErrorDialog(
    context: Context,
    state: BranoVikState,
    resourceProvider: ResourceProvider?,
    viewModel: BranoVikViewModel?
) {
    // This check repeats the caller's Failure check. It drives the animation, while the caller
    // decides whether the dialog is composed at all.
    AnimatedVisibility(visible = state is BranoVikState.Failure) {
        // The safe cast gives a null error for any non-Failure state, although this content is
        // reached only in Failure.
        CoopErrorDialog(
            context = context,
            error = (state as? BranoVikState.Failure)?.response,
            resourceProvider = resourceProvider,
            onDismiss = {
                viewModel?.sendUiEvent(BranoVikState.Initialise)
            }) }

}
