/*
 * Holds the authentication screens' UI state as LiveData: each private MutableLiveData is exposed
 * read-only, and each setter uses postValue, so it may be called off the main thread and the
 * update arrives asynchronously. enteredCode and enteredPassword are plain fields that cannot be
 * observed. clearInputs resets both to empty, and AuthenticateActivity calls it from onDestroy.
 */
package com.meldenia.coopcomponents.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthViewModel : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = loadingState

    private val successState = MutableLiveData<Boolean>()
    val successData: LiveData<Boolean> = successState

    private val titleState = MutableLiveData<String>()
    val titleData: LiveData<String> = titleState

    private val descriptionState = MutableLiveData<String>()
    val descriptionData: LiveData<String> = descriptionState

    private val buttonTextState = MutableLiveData<String>()
    val buttonTextData: LiveData<String> = buttonTextState

    private val errorState = MutableLiveData<String>()
    val errorData: LiveData<String> = errorState

    var enteredCode = ""
    var enteredPassword = ""

    fun clearInputs() {
        enteredCode = ""
        enteredPassword = ""
    }

    fun setTitle(messasge: String) {
        titleState.postValue(messasge)
    }

    fun setButtonText(message: String) {
        buttonTextState.postValue(message)
    }

    fun setDescription(message: String) {
        descriptionState.postValue(message)
    }

    fun setSuccess(success: Boolean) {
        successState.postValue(success)
    }

    fun setLoading(loading: Boolean) {
        loadingState.postValue(loading)
    }

    fun setError(message: String) {
        errorState.postValue(message)
    }

}
