/*
 * Drives the screen where the user asks for a one-time code. sendOTP turns loading on and builds
 * the request on the IO dispatcher. It then takes the repository's LiveData result and, on the
 * main thread, attaches a forever observer. That observer turns loading off and posts the response
 * as a OneTimeEvent on sendOtpResult. The removal lambda for each observer is collected and run in
 * onCleared, so no observer outlives the ViewModel.
 */
package app.navargs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.common.OneTimeEvent
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.SendOTPReqModel
import com.meldenia.cooprest.models.response.SendOTPResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.SendOtpRepository

class ChooseVerificationMethodViewModel (
    val assets: VerificationCodeAssets,
    private val repository: SendOtpRepository
) : ViewModel(), LoadingErrorState {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException;
     * this class never reads it itself.
     */
    lateinit var verificationMethod: VerificationCodeMethodEnum

    private val mutableLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = mutableLoading

    private val mutableDisplayError = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = mutableDisplayError

    /**
     * Passes the repository's own error LiveData straight through; it is separate from this
     * ViewModel's displayError.
     */
    val repositoryDisplayError: MutableLiveData<CoopError>
        get() = repository.displayError

    var lastMobileNumber: String = ""
    var lastEmailId: String = ""

    private val mutableSendOtpResult = MutableLiveData<OneTimeEvent<SendOTPResModel>>()
    val sendOtpResult: LiveData<OneTimeEvent<SendOTPResModel>> = mutableSendOtpResult

    /**
     * Each entry undoes one observeForever call made in sendOTP.
     */
    private val foreverObserverRemovals = mutableListOf<() -> Unit>()

    override fun onCleared() {
        foreverObserverRemovals.forEach { it() }
        foreverObserverRemovals.clear()
        super.onCleared()
    }

    fun buildSendOtpRequest(mobileNumber : String, emailID: String, authenticationToken: String): SendOTPReqModel {
        val client = ClientContext(assets.countryCode)
        return SendOTPReqModel(client,mobileNumber,emailID,authenticationToken)
    }

    fun onSendOtpSuccess(response: SendOTPResModel) {
        setLoading(false)
        mutableSendOtpResult.value = OneTimeEvent(response)
    }

    /**
     * The third argument is named postcode but goes into the request's authenticationToken slot.
     */
    fun sendOTP(mobileAddress : String, emailAddress: String, postcode: String){
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val resultData =  repository.sendOTP(buildSendOtpRequest(mobileAddress, emailAddress, postcode))

            // observeForever requires the main thread, and so does setting LiveData.value in
            // onSendOtpSuccess.
            withContext(Dispatchers.Main) {
                // If a later call returns a LiveData that is still being observed, no second
                // observer is added, so onSendOtpSuccess fires once per change and not once per
                // call.
                if (!resultData.hasActiveObservers()) {
                    val observer = Observer<SendOTPResModel> { response ->   onSendOtpSuccess(response) }
                    resultData.observeForever(observer)
                    foreverObserverRemovals.add { resultData.removeObserver(observer) }
                }
            }
        }
    }

    /**
     * Sets value directly, so callers must be on the main thread; sendOTP calls it from the main
     * thread and onSendOtpSuccess runs in a main-thread observer.
     */
    fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }
}
