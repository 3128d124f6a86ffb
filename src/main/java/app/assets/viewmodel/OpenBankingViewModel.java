/*
 * Exposes one open-banking status to observers, starting at null until rejectLogin posts
 * LOGIN_REJECT_IN_PROGRESS.
 */
package app.assets.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.meldenia.coopcomponents.open_banking.SolriNexStatus;

public final class OpenBankingViewModel extends ViewModel {
    private final MutableLiveData<SolriNexStatus> mutableState =
            new MutableLiveData<SolriNexStatus>((SolriNexStatus) null);
    /**
     * A read-only view of mutableState, so code holding getState() can observe the status but
     * cannot post to it.
     */
    private final LiveData<SolriNexStatus> state = mutableState;

    public final LiveData<SolriNexStatus> getState() {
        return this.state;
    }

    public final void rejectLogin() {
        mutableState.postValue(SolriNexStatus.LOGIN_REJECT_IN_PROGRESS);
    }
}
