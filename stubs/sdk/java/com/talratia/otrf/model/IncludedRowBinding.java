// Stand-in for a missing resource-entry header of the fraud SDK's Java layer, written from ResourceEntryName, its only user.
package com.talratia.otrf.model;

public class IncludedRowBinding {
    /** Where the entry's name is read from. */
    public interface NameSource {
        String getText();
    }

    private final int id;
    private final NameSource nameSource;

    public IncludedRowBinding(int id, NameSource nameSource) {
        this.id = id;
        this.nameSource = nameSource;
    }

    public int getId() {
        return id;
    }

    /** An entry without a name source is missing from the resource table. */
    public boolean isMissing() {
        return nameSource == null;
    }

    public NameSource getNameSource() {
        return nameSource;
    }
}
