package app.fingerprint;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.meldenia.mainapp.R;

/** Navigation actions leaving the fingerprint step-up dialog. */
public class FingerprintDialogDirections {
    private FingerprintDialogDirections() {
    }

    @NonNull
    public static NavDirections actionFingerprintFragmentToPassnumberFragment() {
        return new ActionOnlyNavDirections(R.id.action_fingerprintFragment_to_passnumberFragment);
    }
}
