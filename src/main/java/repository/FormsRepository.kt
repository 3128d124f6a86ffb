/*
 * Loads a questions model through an optional data source and hands it out as LiveData. Building
 * the repository subscribes to the source's result. Each getQuestions call turns loading on and
 * starts a fetch, then returns at once the same questionsMutable. That LiveData is filled later,
 * when the result observer clears loading and passes the result to handleQuestionsResult. Error
 * results go to displayError instead of the questions LiveData.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.CustomerAccountsSource
import com.meldenia.cooprest.models.response.QuestionsResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormsRepository(
    private val dataSource: CustomerAccountsSource<QuestionsResModel>? = null
) : BaseRepository(), FormsRepositoryApi {
    private var questionsMutable = MutableLiveData<QuestionsResModel>()

    /**
     * The observer is registered once per instance. Every later fetch result flows through it, so
     * loading is cleared for each result.
     */
    init {
        dataSource?.result?.observeForever {
            loadingMutable.value = false
            handleQuestionsResult(it)
        }
    }

    override suspend fun getQuestions(): LiveData<out QuestionsResModel> {
        fetchQuestions()
        return withContext(Dispatchers.Default) {
            questionsMutable
        }
    }

    private suspend fun fetchQuestions() {
        loadingMutable.value = true
        dataSource?.fetch()
    }

    private fun handleQuestionsResult(result: CoopResult<QuestionsResModel>) {
        CoroutineScope(Dispatchers.Default).launch {
            if (result.status == ResultStatus.ERROR) {
                displayError.postValue(result.error)
            } else {
                val model = result.data
                // A non-error result with null data posts nothing, so observers keep the previous
                // questions.
                if (model != null) {
                    questionsMutable.postValue(model)
                }
            }
        }
    }
}
