/*
 * Test-menu check whose isEnabled returns true unconditionally, with no state consulted.
 */
package app.testmenu;

public final class AlwaysEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
