/*
 * Holds a public, reassignable static tag string with a fixed initial value.
 */
package app.managecard;

public final class ManageCardModuleTag {
    public static String tag = "na.i";
}
