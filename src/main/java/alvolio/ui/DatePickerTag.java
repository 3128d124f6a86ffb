package alvolio.ui;

public final class DatePickerTag {
    /**
     * The class name of the view model this key stands for in the injected view model maps.
     */
    public static String tag = "alvolio.ui.DatePickerViewModel";
}
