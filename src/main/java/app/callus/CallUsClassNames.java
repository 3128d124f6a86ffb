/*
 * Holds a fully qualified ViewModel class name in a mutable static field.
 */
package app.callus;

public final class CallUsClassNames {

    public static String fragmentClassName = "com.meldenia.coopcomponents.call_us.CallUsViewModel";
}
