/*
 * Holds a public, reassignable static tag string, initially equal to ManageCardModuleTag.tag.
 */
package app.managecard;

public final class ManageCardModuleTagCopy {
    public static String tag = "na.i";
}
