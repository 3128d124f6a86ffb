/*
 * Holds one non-final static String with the same text as TransferLogTag.tag, but stored as a
 * separate field.
 */
package app.transfer;

public final class TransferTag {
    public static String tag = "app.transfer.TransactionDateFilterStrings";
}
