package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.CoopError
import com.meldenia.cooprest.models.response.QuestionsResModel

/** The questions of a product application form. */
interface FormsRepositoryApi {
    val displayError: MutableLiveData<CoopError>

    suspend fun getQuestions(): LiveData<out QuestionsResModel>
}
