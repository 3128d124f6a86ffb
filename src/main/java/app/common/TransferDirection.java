/*
 * The three transfer directions: FROM, CREDIT_CARD_TO and TO.
 */
package app.common;

public enum TransferDirection {
    FROM,
    CREDIT_CARD_TO,
    TO,
}
