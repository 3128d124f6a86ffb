/*
 * Two-value enum selecting between the STANDARD and XDM extension modes.
 */
package app.extension;

public enum ExtensionMode {
    STANDARD,
    XDM;
}
