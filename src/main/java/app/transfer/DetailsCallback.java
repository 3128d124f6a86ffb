/*
 * A single-method callback that passes a listener the DatePickerBottomSheetDialogFragment the
 * selection concerns.
 */
package app.transfer;

import com.meldenia.coopdashboard.accounts.accountDetailsTypeDate.DatePickerBottomSheetDialogFragment;

public interface DetailsCallback {
    void onDetailsSelected(DatePickerBottomSheetDialogFragment view);
}
