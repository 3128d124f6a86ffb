/*
 * Enumerates six extension error codes, from naming problems and initialization failure through to
 * Unknown and None.
 */
package app.extension;

public enum ExtensionErrorCode {
    InvalidExtensionName,
    DuplicateExtensionName,
    ExtensionInitializationFailure,
    ExtensionNotRegistered,
    Unknown,
    None;

}
