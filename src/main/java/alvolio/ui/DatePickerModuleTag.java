/*
 * Holds a public, reassignable static tag string with a fixed initial value.
 */
package alvolio.ui;

public final class DatePickerModuleTag {
    public static String tag = "nb.e";
}
