/*
 * Loads a questionnaire with its static data, removes question groups according to the customer's
 * products, and publishes both together as one pair. loadStaticDataAndQuestions either reuses
 * questions already held or, on the main thread, observes the repository's questions and error
 * LiveData and uses a BusyCounter to run a single idle callback. That callback reports the error
 * or hands the data to publishLoadedData. publishLoadedData validates the data, trims the groups,
 * and then sets static data, questions and the pair in that order. The group navigation helpers
 * and the answer store read those published questions.
 */
package product.forms

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.busy.BusyCounter
import app.common.AppError
import app.common.observeChanges
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import com.meldenia.cooprest.models.response.Group
import com.meldenia.cooprest.models.response.QuestionsResModel
import com.meldenia.cooprest.models.response.StaticDataResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.FormsRepositoryApi

class FormsViewModel(context: Context, private val service: FormsRepositoryApi?) : ViewModel(), LoadingErrorState,
    Translator {

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    override val isLoading: LiveData<Boolean> = _loading

    private val _displayError: MutableLiveData<AppError> = MutableLiveData()
    override val displayError: MutableLiveData<AppError> = _displayError

    private val _staticData: MutableLiveData<StaticDataResModel> = MutableLiveData()
    private val staticData: LiveData<StaticDataResModel> = _staticData

    private val _questions: MutableLiveData<QuestionsResModel> = MutableLiveData()
    private val questions: LiveData<QuestionsResModel> = _questions

    private val _staticAndQuestions = MutableLiveData<Pair<StaticDataResModel, QuestionsResModel>>()
    val staticAndQuestions: LiveData<Pair<StaticDataResModel, QuestionsResModel>> = _staticAndQuestions

    val title: String = translate("i18n.common.productApplication.your_application_title", context)

    private val nextLabel: String = translate("i18n.common.productApplication.your_application.next", context)

    /**
     * Empty until questions have been published, and afterwards reflects the list already trimmed
     * by applyProductConditions.
     */
    val groups: List<Group>
        get() = _questions.value?.groups ?: emptyList()

    val firstGroupId: String?
        get() = _questions.value?.groups?.firstOrNull()?.id

    // Store answers per group (groupId -> Answers map)
    val answersByGroup = mutableMapOf<String, Map<String, Answer>>()

    fun getAnswers(groupId: String): Map<String, Answer> {
        return answersByGroup[groupId] ?: emptyMap()
    }

    fun findGroup(groupID: String) : Group? {
        return _questions.value?.groups?.firstOrNull { it.id == groupID }
    }

    fun getNextGroupId(currentGroupId: String): String? = findNextGroupId(currentGroupId)

    /**
     * For groups [a, b, c], "b" gives index 1 and returns "c", while "c" gives index 3 and returns
     * null. An unknown id gives -1, so it returns "a", the first group.
     */
    private fun findNextGroupId(currentGroupId: String): String? {
        val currentIndex = _questions.value?.groups?.indexOfFirst { it.id == currentGroupId }
        val groups = _questions.value?.groups ?: return null
        return groups.getOrNull((currentIndex ?: 0) + 1)?.id
    }

    /**
     * Mutates questions.groups in place. The filter builds a separate list, so removeAll does not
     * modify the list being iterated. If any customer product code is in hasProducts, the
     * alternate group is dropped; otherwise the conditioned group itself is dropped. When products
     * is null, missingProduct is false, so the alternate group is dropped.
     */
    private fun applyProductConditions(questions: QuestionsResModel, products: List<CustomerAccountRecentTransaction>?) {
        val groups = questions.groups
        //remove groups that the customer should not see
        groups.filter { it.customerConditions?.hasProducts != null }
            .forEach { group ->
                val conditionProducts = group.customerConditions?.hasProducts ?: return@forEach
                // A group with hasProducts but no alternateGroupId is left in the list whatever
                // products the customer holds.
                val alterGroupId = group.customerConditions?.alternateGroupId ?: return@forEach
                val missingProduct = products != null &&
                        products.filter { conditionProducts.contains(it.account.product.productCode) }
                            .isEmpty()
                if (!missingProduct) {
                    groups.removeAll { it.id == alterGroupId }
                }
                else {
                    groups.removeAll { it.id == group.id }
                }
            }
    }

    fun publishLoadedData(
        staticData: StaticDataResModel?,
        questions: QuestionsResModel?,
        products: List<CustomerAccountRecentTransaction>?
    ) {
        // On either missing input only displayError is set, so earlier published values and the
        // pair stay unchanged.
        if (staticData == null) {
            _displayError.value = AppError("staticData is empty")
            return
        }
        if (questions == null) {
            _displayError.value = AppError("questions is empty")
            return
        }
        // Trimming runs before any LiveData is set, so observers never see groups the customer
        // should not get.
        applyProductConditions(questions, products)
        _staticData.value = staticData
        _questions.value = questions
        _staticAndQuestions.value = Pair(staticData, questions)
    }

    fun loadStaticDataAndQuestions(
        products: List<CustomerAccountRecentTransaction>?,
        preLoadedStaticData: StaticDataResModel?
    ) {
        // Fast path, which reuses the questions already trimmed earlier. It applies no product
        // conditions again and does not touch the loading flag.
        if (preLoadedStaticData != null && _questions.value != null) {
            _staticAndQuestions.postValue(Pair(preLoadedStaticData, _questions.value!!))
        } else {
            _loading.postValue(true)

            viewModelScope.launch(Dispatchers.Main) {
                // Captured before observing, so an error value the LiveData already holds is not
                // treated as this load's failure when observeForever delivers it at once.
                val staleError: AppError? = service?.displayError?.value
                val questionsLD: LiveData<out QuestionsResModel>? = service?.getQuestions()
                val errorLD: LiveData<AppError>? = service?.displayError
                var loadError: AppError? = null
                val busyCounter = BusyCounter()
                var loadedQuestions: QuestionsResModel? = null
                // Makes sure only the first of the questions result or a new error releases the
                // single acquire.
                var released = false

                // There is one acquire for the questions call. The first questions value or new
                // error releases it, and then onIdle publishes.
                busyCounter.acquire() // questions call
                // observeForever must be called on the main thread, so both observers are
                // registered there.
                withContext(Dispatchers.Main) {
                    questionsLD?.observeChanges {
                        if (!released) {
                            released = true
                            loadedQuestions = it
                            busyCounter.release()
                        }
                    }
                    // The stale error is skipped without using up the observer, which stays
                    // until a new error arrives.
                    errorLD?.observeForever(object : Observer<AppError> {
                        override fun onChanged(value: AppError) {
                            if (value === staleError) return
                            // Removed only once a new error arrives. The stale value returns early
                            // and keeps the observer registered.
                            errorLD.removeObserver(this)
                            if (!released) {
                                released = true
                                loadError = value
                                busyCounter.release()
                            }
                        }
                    })
                }
                busyCounter.setOnIdle {
                    _loading.value = false
                    // An error takes priority, so loading is cleared, the error is shown and no
                    // data is published.
                    if (loadError != null) {
                        _displayError.value = loadError
                    }
                    else {
                        publishLoadedData(preLoadedStaticData, loadedQuestions, products)
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole map for the group rather than merging. getAnswers returns an empty map
     * for groups never saved.
     */
    fun saveAnswers(groupId: String, answers: Map<String, Answer>) {
        answersByGroup[groupId] = answers
    }
}
