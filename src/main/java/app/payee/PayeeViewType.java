/*
 * Two view kinds for payee display: a header and a payee entry.
 */
package app.payee;

public enum PayeeViewType {
    VIEWTYPE_HEADER,
     VIEWTYPE_PAYEE
}
