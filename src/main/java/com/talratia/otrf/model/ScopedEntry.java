/*
 * Immutable entry holding a code, version, name, kind and tag. Name, kind and tag are exposed
 * through the DescribedEntity getters, while version has no accessor here.
 */
package com.talratia.otrf.model;

public class ScopedEntry extends Entry implements com.talratia.otrf.api.Entity, com.talratia.otrf.api.DescribedEntity {
    protected final int version;
    protected final String name;
    protected final String kind;
    protected final String tag;

    /**
     * Arguments in order: code (passed to Entry), version, name, kind, tag.
     */
    public ScopedEntry(int i, int i2, String str, String str2, String str3) {
        super(i);
        this.version = i2;
        this.name = str;
        this.kind = str2;
        this.tag = str3;
    }

    @Override // com.talratia.otrf.api.DescribedEntity
    public String getTag() {
        return tag;
    }

    @Override // com.talratia.otrf.api.DescribedEntity
    public String getKind() {
        return kind;
    }

    @Override // com.talratia.otrf.api.DescribedEntity
    public String getName() {
        return name;
    }
}
