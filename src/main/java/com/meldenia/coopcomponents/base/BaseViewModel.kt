package com.meldenia.coopcomponents.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meldenia.cooprest.models.response.CoopResourceError

abstract class BaseViewModel : ViewModel() {

    /**
     * Starts as false, so observers see "not loading" until a value is posted.
     */
    val loadingState = MutableLiveData(false)

    // loading and error are the same objects as their mutable holders, exposed read-only.
    val isLoading: LiveData<Boolean> = loadingState

    private val mutableError = MutableLiveData<CoopResourceError>()

    val error: LiveData<CoopResourceError> = mutableError

    /**
     * message is fixed to an empty string unless a subclass overrides it.
     */
    open val message: String = ""

    open val statusCode: Int = 0
}
