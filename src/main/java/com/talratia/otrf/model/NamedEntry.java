/*
 * Immutable entry holding a code, version, name, kind and tag, exposing name, kind and tag through
 * the NamedEntity getters; version is stored but has no getter here.
 */
package com.talratia.otrf.model;

public class NamedEntry extends Entry implements com.talratia.otrf.api.NamedEntity {
    protected final int version;
    protected final String name;
    protected final String kind;
    protected final String tag;

    /**
     * Arguments in order: code (passed to Entry), version, name, kind, tag.
     */
    public NamedEntry(int i, int i2, String str, String str2, String str3) {
        super(i);
        this.version = i2;
        this.name = str;
        this.kind = str2;
        this.tag = str3;
    }

    @Override // com.talratia.otrf.api.NamedEntity
    public String getTag() {
        return tag;
    }

    @Override // com.talratia.otrf.api.NamedEntity
    public String getKind() {
        return kind;
    }

    @Override // com.talratia.otrf.api.NamedEntity
    public String getName() {
        return name;
    }
}
