/*
 * NavigationEventInput whose navigateBack() only dispatches a completed back event.
 */
package app.navigation3;

import androidx.navigationevent.NavigationEventInput;

public final class NavigationFragment extends NavigationEventInput {

    public final void navigateBack() {
        dispatchOnBackCompleted();
    }
}
