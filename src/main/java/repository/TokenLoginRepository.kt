package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.TokenLoginSource
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.TokenLoginResModel

/** Logs in with the device token; the result arrives in the returned LiveData, errors in displayError. */
class TokenLoginRepository(private val tokenLoginNetworkDataSource: TokenLoginSource? = null) : BaseRepository() {

    private val resultLiveData = MutableLiveData<TokenLoginResModel>()

    init {
        tokenLoginNetworkDataSource?.result?.observeForever {
            loadingMutable.postValue(false)
            handleResult(it)
        }
    }

    suspend fun tokenLogin(model: TokenLoginReqModel): LiveData<TokenLoginResModel> {
        loadingMutable.postValue(true)
        tokenLoginNetworkDataSource?.tokenLogin(model)
        return resultLiveData
    }

    private fun handleResult(result: CoopResult<TokenLoginResModel>) {
        if (result.status == ResultStatus.SUCCESS) {
            result.data?.let { resultLiveData.postValue(it) }
        } else {
            displayError.postValue(
                when (result.error?.message) {
                    ErrorCode.ERROR_CODE_401.code -> DisplayError.AccountLocked401Error.toCoopError(result)
                    ErrorCode.ERROR_CODE_503.code -> DisplayError.Global503Error.toCoopError(result)
                    ErrorCode.ERROR_CODE_500.code -> DisplayError.Global500Error.toCoopError(result)
                    ErrorCode.ERROR_CODE_NO_INTERNET.code -> DisplayError.GlobalInternetConnectionError.toCoopError(result)
                    else -> DisplayError.GlobalGoBackConnectionError.toCoopError(result)
                }
            )
        }
    }
}
