// Stand-in for a missing pair type of the fraud SDK's Java layer, written from FormatStrings.
package com.talratia.otrf.util;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
