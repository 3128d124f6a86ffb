/*
 * Holds a public, reassignable static tag string, initially equal to DatePickerModuleTag.tag.
 */
package alvolio.ui;

public final class DatePickerModuleTagCopy {
    public static String tag = "nb.e";
}
