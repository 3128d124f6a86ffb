/*
 * Immutable holder for one parsed central directory record, built by CentralDirectory.read.
 * LocalFileHeader.read uses its local header offset to find the entry's header, and
 * ManualZipSource.readEntryData uses its sizes when the local header reports zero. Every field
 * except headerPosition is final, and no method changes headerPosition after the constructor sets
 * it, so getters only return the stored values.
 */
package com.talratia.otrf.apk;

public class CentralDirEntry {
    private final int commentLength;
    private final String comment;
    private final int compressedSize;
    private final int crc;
    private final int diskStart;
    private final int externalAttr;
    private final int extraLength;
    private final String extra;
    private final int flags;
    /**
     * File position where this record's 46-byte fixed part began, as captured by the reader before
     * it read the record.
     */
    private long headerPosition;
    private final int internalAttr;
    /**
     * Held as a signed int, so an offset of 2^31 or more reads as negative.
     */
    private final int localHeaderOffset;
    private final int method;
    private final int modDate;
    private final int modTime;
    private final String name;
    private final int nameLength;
    private final int size;
    private final int versionMadeBy;
    private final int versionNeeded;

    /**
     * Stores every argument as given; the three length fields are not checked against the decoded
     * strings, which can be shorter than their byte counts because they are decoded from UTF-8.
     */
    public CentralDirEntry(int versionMadeBy, int versionNeeded, int flags, int method, int modTime, int modDate, int crc, int compressedSize, int size, int nameLength, int extraLength, int commentLength, int diskStart, int internalAttr, int externalAttr, int localHeaderOffset, String name, String extra, String comment, long header_position) {
        this.versionMadeBy = versionMadeBy;
        this.versionNeeded = versionNeeded;
        this.flags = flags;
        this.method = method;
        this.modTime = modTime;
        this.modDate = modDate;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.nameLength = nameLength;
        this.extraLength = extraLength;
        this.commentLength = commentLength;
        this.diskStart = diskStart;
        this.internalAttr = internalAttr;
        this.externalAttr = externalAttr;
        this.localHeaderOffset = localHeaderOffset;
        this.name = name;
        this.extra = extra;
        this.comment = comment;
        this.headerPosition = header_position;
    }

    /**
     * Widens the int by sign extension, so an offset that overflowed the int is negative and
     * RandomAccessFile.seek throws IOException for it.
     */
    public long getLocalHeaderOffset() {
        return this.localHeaderOffset;
    }

    public int getVersionMadeBy() {
        return this.versionMadeBy;
    }

    /**
     * ManualZipSource uses this and getSize only when the local header's compressed or
     * uncompressed size is zero.
     */
    public int getCompressedSize() {
        return this.compressedSize;
    }

    public int getCrc() {
        return this.crc;
    }

    public int getExtraLength() {
        return this.extraLength;
    }

    public int getCommentLength() {
        return this.commentLength;
    }

    public int getSize() {
        return this.size;
    }

    public int getModTime() {
        return this.modTime;
    }

    public int getInternalAttr() {
        return this.internalAttr;
    }

    public String getComment() {
        return this.comment;
    }

    public int getExternalAttr() {
        return this.externalAttr;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getDiskStart() {
        return this.diskStart;
    }

    public int getNameLength() {
        return this.nameLength;
    }

    public int getModDate() {
        return this.modDate;
    }

    public int getMethod() {
        return this.method;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getName() {
        return this.name;
    }

    public long getHeaderPosition() {
        return this.headerPosition;
    }

    public int getVersionNeeded() {
        return this.versionNeeded;
    }
}
