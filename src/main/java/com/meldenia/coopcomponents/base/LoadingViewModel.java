/*
 * Base ViewModel with a loading flag, initially false, that showLoading and hideLoading set and
 * isLoading exposes read-only.
 */
package com.meldenia.coopcomponents.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class LoadingViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    private LiveData<Boolean> loading = loadingState;

    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final void hideLoading() {
        // postValue may be called off the main thread; rapid posts can merge, so observers may see
        // only the last value.
        loadingState.postValue(false);
    }

    public final void showLoading() {
        loadingState.postValue(true);
    }

    public final LiveData<Boolean> isLoading() {
        return loading;
    }
}
