/*
 * Holds one public static string, className; since it is not final, any code can reassign it.
 */
package app.injection2;

public final class FragmentNames {
    public static String className = "l9.f";
}
