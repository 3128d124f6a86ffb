/*
 * Keeps a public, reassignable static tag string for other code.
 */
package app.bottomsheet;

public final class ModuleTagHolder {
  public static String tag = "hb.g";
}
