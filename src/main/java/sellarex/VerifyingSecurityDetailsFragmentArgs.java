package sellarex;

import android.os.Bundle;

/**
 * The arguments of the verifying-security-details screen: the positions of the security number's
 * digits that the verify-username screen hands on under "pinPositions".
 */
public class VerifyingSecurityDetailsFragmentArgs {
    private final int[] selectedPositions;

    private VerifyingSecurityDetailsFragmentArgs(int[] selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    public static VerifyingSecurityDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (!bundle.containsKey("pinPositions")) {
            throw new IllegalArgumentException("Required argument \"pinPositions\" is missing and does not have an android:defaultValue");
        }
        return new VerifyingSecurityDetailsFragmentArgs(bundle.getIntArray("pinPositions"));
    }

    public int[] getSelectedPositions() {
        return selectedPositions;
    }
}
