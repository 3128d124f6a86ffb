/*
 * Holds a public static tag string that other code may read or reassign.
 */
package app.bottomsheet;

public final class ModuleTagCopy {
  public static String tag = "hb.g";
}
