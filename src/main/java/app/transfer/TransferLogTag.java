/*
 * Holds one public static String tag that is not final, so any assignment changes it for every
 * reader.
 */
package app.transfer;

public final class TransferLogTag {
    public static String tag = "app.transfer.TransactionDateFilterStrings";
}
