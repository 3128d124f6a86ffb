/*
 * Marker interface with two implementations, CallUsDefault and CallUsAlternate, each reachable
 * only through its INSTANCE because the constructors are private; they hold no data, so they
 * differ only by type.
 */
package com.meldenia.coopcomponents.call_us;

public interface CallUsAction {

    public final static class CallUsDefault implements CallUsAction{
        public static final CallUsDefault INSTANCE = new CallUsDefault();

        private CallUsDefault() {
        }
    }

    public final static class CallUsAlternate implements CallUsAction{
        public static final CallUsAlternate INSTANCE = new CallUsAlternate();

        private CallUsAlternate() {
        }
    }

}
