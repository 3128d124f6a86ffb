/*
 * Holds a mutable, publicly writable static tag initialised to a class name.
 */
package app.hilt;

public final class FragmentTagAltHolder {
    public static String tag = "app.hilt.PersonalDetailsViewModel";
}
