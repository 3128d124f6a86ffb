// Stand-in for a missing collection of the fraud SDK's Java layer, written from ModuleDescriptor: a list that cannot be changed.
package com.talratia.otrf.collections;

import java.util.AbstractList;
import java.util.List;

public class ReadOnlyList<E> extends AbstractList<E> {
    private final List<E> items;

    public ReadOnlyList(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
