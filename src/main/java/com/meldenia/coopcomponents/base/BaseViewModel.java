/*
 * Base ViewModel holding a loading flag that starts false and an error stream; the public LiveData
 * getters return the same objects, typed read-only, that subclasses write through getLoadingState
 * and mutableError.
 */
package com.meldenia.coopcomponents.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldenia.cooprest.models.response.CoopResourceError;

public abstract class BaseViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    private final LiveData<Boolean> loading;

    protected final MutableLiveData<CoopResourceError> mutableError;

    private final LiveData<CoopResourceError> error;

    private final String message;

    private int statusCode;

    public final LiveData<CoopResourceError> getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final LiveData<Boolean> isLoading() {
        return loading;
    }

    public BaseViewModel() {
        super();
        loading = this.loadingState;
        // mutableError starts with no value, so observers of getError receive nothing until an
        // error is set.
        mutableError = new MutableLiveData<>();
        error = this.mutableError;
        message = "";
    }
}
