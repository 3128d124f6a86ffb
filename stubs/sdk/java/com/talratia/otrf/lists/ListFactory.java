// Stand-in for a missing helper of the fraud SDK's Java layer, written from ModuleDescriptor: copies text values into a read-only string list.
package com.talratia.otrf.lists;

import com.talratia.otrf.collections.ReadOnlyList;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    /** A null source gives an empty list; null values stay null. */
    public static ReadOnlyList<String> toStringList(Iterable<? extends CharSequence> values) {
        List<String> copy = new ArrayList<>();
        if (values != null) {
            for (CharSequence value : values) {
                copy.add(value == null ? null : value.toString());
            }
        }
        return new ReadOnlyList<>(copy);
    }
}
