/*
 * Holds a public, mutable static class-name string, starting with the same value as
 * ClassNameHolder.
 */
package app.about;

public final class ClassNameKey {
   public static String className = "md.b";
}
