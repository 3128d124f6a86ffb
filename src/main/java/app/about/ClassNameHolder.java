/*
 * Holds a public, mutable static class-name string, starting with the same value as ClassNameKey.
 */
package app.about;

public final class ClassNameHolder {
   public static String className = "md.b";
}
