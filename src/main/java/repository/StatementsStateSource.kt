package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.CoopError
import com.meldenia.cooprest.models.request.StatementsStateReqModel
import com.meldenia.cooprest.models.request.StatementsStateToggleReqModel
import com.meldenia.cooprest.models.response.StatementsStateResModel
import com.meldenia.cooprest.models.response.StatementsStateToggleResModel

/** Whether an account gets paper statements, and switching it. */
interface StatementsStateSource {
    val isLoading: LiveData<Boolean>

    val displayError: MutableLiveData<CoopError>

    suspend fun getStatementsState(stateReqModel: StatementsStateReqModel): LiveData<StatementsStateResModel?>

    suspend fun togglePaperlessState(model: StatementsStateToggleReqModel): LiveData<StatementsStateToggleResModel>
}
