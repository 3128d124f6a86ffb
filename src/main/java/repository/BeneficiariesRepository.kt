package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.CoopError
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel

/** The payees of the customer. */
interface BeneficiariesRepository {
    val isLoading: LiveData<Boolean>

    val displayError: MutableLiveData<CoopError>

    suspend fun getListOfBeneficiaries(model: ListOfBeneficiariesReqModel): LiveData<ListOfBeneficiariesResModel>

    suspend fun fetchBeneficiaries(model: ListOfBeneficiariesReqModel) = getListOfBeneficiaries(model)
}
