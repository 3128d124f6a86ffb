/*
 * Holds the state for a screen that lists payees and deletes selected ones. loadBeneficiaries
 * fetches the list through the listing repository and publishes each result on listResultLiveData.
 * removeBeneficiaries sends the chosen ids to the removal repository and publishes either the
 * result or an error. Both paths toggle the shared loading state. groupBeneficiaries turns a flat
 * list into a list split into sections by initial, with header rows. The translated labels are
 * computed once, when the view model is built.
 */
package payees

import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.beneficiary.remove.RemoveBeneficiaryRepository
import app.common.CoopError
import app.format.Translator
import app.format.toTitleCase
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DigitalBeneficiaryId
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.BeneficiariesDataResModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import com.meldenia.cooprest.models.response.RemoveBeneficiaryResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ListOfBeneficiariesRepository

class ViewAndDeletePayeeViewModel(
    private val context: Context,
    val repository: RemoveBeneficiaryRepository,
    private val beneficiariesRepository: ListOfBeneficiariesRepository,
) : ConsentRedirectionViewModel(), Translator {
    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var beneficiaryArray: Array<BeneficiariesDataResModel>
    var filteredList: ArrayList<BeneficiariesDataResModel>? = null
    var beneficiaries = ArrayList<BeneficiariesDataResModel>()
    /**
     * Only this class can replace the list itself, but callers can still change what it contains.
     */
    var selectedIds = ArrayList<DigitalBeneficiaryId>()
        private set
    /**
     * A getter, not an initialiser, so it is safe that it refers to removeResultMutable, which is
     * declared below it. By contrast, listResultLiveData is read once at construction, so
     * listResultMutable must be declared before it.
     */
    val removeResultLiveData: LiveData<CoopResource<RemoveBeneficiaryResModel>> get() = removeResultMutable
    private val removeResultMutable = MutableLiveData<CoopResource<RemoveBeneficiaryResModel>>()
    private val groupedList = ArrayList<BeneficiariesDataResModel>()

    private val listResultMutable = MutableLiveData<ListOfBeneficiariesResModel>()
    val listResultLiveData: LiveData<ListOfBeneficiariesResModel> = listResultMutable

    fun getRemoveResult() = removeResultLiveData
    fun getListResult() = listResultLiveData

    /**
     * Sorts usersList in place and requires every beneficiaryName to be non-empty, since its first
     * character is read. groupedList is cleared, the headers and rows are appended to it, and that
     * same list is returned.
     */
    fun groupBeneficiaries(usersList: ArrayList<BeneficiariesDataResModel>): ArrayList<BeneficiariesDataResModel> {
        // Lists returned by earlier calls are this same object, so they are emptied and refilled
        // too.
        groupedList.clear()
        // Compares only the title-cased first character. sortWith is stable, so names that share
        // an initial keep their input order.
        val nameComparator = { model: BeneficiariesDataResModel, model1: BeneficiariesDataResModel ->
            toTitleCase(model.beneficiaryName[0].toString()).compareTo(toTitleCase(model1.beneficiaryName[0].toString()))
        }
        usersList.sortWith(Comparator(nameComparator))
        // Names not starting with a letter are listed last under a "#" header
        val tempList = arrayListOf<BeneficiariesDataResModel>()
        usersList.forEach {
            if (!(it.beneficiaryName)[0].isLetter()) {
                tempList.add(it)
            }
        }
        usersList.removeAll(tempList)

        // Starts empty, so the first row always gets a header.
        var groupingName = ""

        for (element in usersList.indices) {
            val user = usersList[element]
            val chinese = toTitleCase((user.beneficiaryName)[0].toString())
            // For input Ann, Amy, Bea, 7up, the output is: header, Ann, Amy, header, Bea, "#"
            // header, 7up.
            if (!TextUtils.equals(groupingName, chinese)) {
                // Header rows store the initial as the name and set titleExist to true, with a
                // zero amount and no flag.
                val beneficiariesDataResModel = BeneficiariesDataResModel(
                    beneficiaryName = chinese,
                    transactionAmount = 0,
                    flagged = false,
                    titleExist = true,
                )

                groupedList.add(beneficiariesDataResModel)
                groupingName = chinese
            }
            groupedList.add(user)
        }
        // The "#" section appears only if some name starts with a non-letter.
        if (tempList.isNotEmpty()) {
            groupedList.add(
                BeneficiariesDataResModel(
                    beneficiaryName = "#",
                    transactionAmount = 0,
                    flagged = false,
                    titleExist = true,
                )
            )
            groupedList.addAll(tempList)
        }
        return groupedList
    }

    fun loadBeneficiaries() {
        setLoading(true)
        // The fetch runs on the IO dispatcher. Observing must then switch to Main, because
        // LiveData.observeForever has to be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                beneficiariesRepository.getListOfBeneficiaries(createListRequest())
            withContext(Dispatchers.Main) {
                // If the repository returns a LiveData that is already observed, no second
                // observer is added, so each emission calls onBeneficiariesLoaded only once. The
                // observer is not tied to any lifecycle.
                if (!result.hasActiveObservers())
                    result.observeForever {
                        onBeneficiariesLoaded(it)
                    }
            }

        }
    }

    fun createListRequest(): ListOfBeneficiariesReqModel {
        val language = getLanguage(context)
        val clientContext = ClientContext(language)
        return ListOfBeneficiariesReqModel(clientContext)
    }

    /**
     * Runs for every emission and ends the loading state that loadBeneficiaries started.
     */
    fun onBeneficiariesLoaded(data: ListOfBeneficiariesResModel) {
        setLoading(false)
        listResultMutable.value = data
    }

    fun removeBeneficiaries(digitalBeneficiaryIdList: ArrayList<DigitalBeneficiaryId>) {
        // viewModelScope runs on the main dispatcher, so the direct .value assignments below are
        // allowed.
        viewModelScope.launch {
            loadingState.value = true
            val result = repository.removeBeneficiary(digitalBeneficiaryIdList)
            when (result.status) {
                CoopResourceStatus.SUCCESS -> removeResultMutable.value = result
                // If the error result carries no error, a generic global error is shown instead.
                CoopResourceStatus.ERROR -> mutableErrors.value =
                    result.error ?: CoopResourceError.GLOBAL_ERROR()
            }
            // Runs after either branch, so loading ends whether the removal succeeded or failed.
            loadingState.value = false
        }
    }

    /**
     * Each read returns the repository's own LiveData, so observers attach to that object
     * directly.
     */
    val displayError: MutableLiveData<CoopError>
        get() = beneficiariesRepository.displayError


    /**
     * Uses setValue, so it must be called on the main thread. loadBeneficiaries calls it before
     * switching dispatchers.
     */
    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    /**
     * The translation is done once with the construction-time context. These labels do not follow
     * a later language change.
     */
    val toolbarTitle = translate("i18n.common.dashboard.more_navigation.view_and_delete_payees.text", context)

    val deleteSelectedLabel = translate("i18n.common.view_and_delete_payees.delete_selected_cta.text", context)

    val infoMessage = translate("i18n.common.view_and_delete_payees.info_message.text", context)

    val dialogTitle = translate("i18n.common.products_leave_app_dialog_title", context)

    val dialogMessage = translate("i18n.common.view_and_delete_payees.dialog_message.text", context)

    val cancelLabel = translate("i18n.common.cancel", context)

    val deleteLabel = translate("i18n.common.delete_cta.text", context)

    val checkedStates = SparseBooleanArray()

    val loggedOutMessage: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)

    val loggedOutTitle: String = translate("i18n.common.logout.error.dialog.title", context)

    val returnToLoginLabel: String = translate("i18n.common.logout.error.dialog.return_to_login", context)

    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)

    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)

    val backLabel: String = translate("i18n.common.back", context)
}
