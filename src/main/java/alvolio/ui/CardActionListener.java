package alvolio.ui;

/**
 * Members injector for {@link FdDatePickerBottomSheetFragment}.
 */
public interface CardActionListener {
    /**
     * @param sheet the sheet to inject.
     */
    void onCardAction(FdDatePickerBottomSheetFragment sheet);
}
