/*
 * Parses the local file header that comes before an entry's data, seeking to the offset taken from
 * its CentralDirEntry. read takes a 30-byte little-endian fixed part and then the name and extra
 * bytes whose lengths that part gives. It returns null for null arguments, when fewer than 30
 * bytes remain, or when the leading four bytes differ from the reference array. ManualZipSource
 * keys these headers by name and uses their method, sizes and lengths to locate and decode entry
 * data.
 */
package com.talratia.otrf.apk;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class LocalFileHeader {
    /**
     * A zero here makes ManualZipSource take both sizes from the central directory instead.
     */
    private int compressedSize;
    /**
     * Holds the CRC as an unsigned 32-bit value in a long, the range ZipEntry.setCrc accepts.
     */
    private long crc;
    private short extraLength;
    private String extra;
    private short flags;
    private short method;
    private short modDate;
    private short modTime;
    private String name;
    private short nameLength;
    private int size;
    private short versionNeeded;

    public static LocalFileHeader read(RandomAccessFile random_access_file, CentralDirEntry entry) throws IOException {
        if (random_access_file == null || entry == null) {
            return null;
        }
        random_access_file.seek(entry.getLocalHeaderOffset());
        // Returns null rather than throwing when the fixed part cannot fit, e.g. an offset of 990
        // in a 1000-byte file leaves only 10 bytes.
        if (random_access_file.length() - random_access_file.getFilePointer() < 30) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(30);
        byte[] data_buffer = new byte[30];
        random_access_file.readFully(data_buffer, 0, 30);
        buffer.put(data_buffer);
        ((Buffer) buffer).position(0);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        buffer.order(order);
        byte[] sig = new byte[4];
        buffer.get(sig);
        if (!Arrays.equals(sig, new byte[]{})) {
            return null;
        }
        short versionNeeded = buffer.getShort();
        short flags = buffer.getShort();
        short method = buffer.getShort();
        short modTime = buffer.getShort();
        short modDate = buffer.getShort();
        // Masking keeps the CRC unsigned: a stored 0xFFFFFFFF becomes 4294967295 rather than -1.
        long crc = buffer.getInt() & 0xffffffffL;
        int compressedSize = buffer.getInt();
        int size = buffer.getInt();
        // Signed shorts, so lengths of 32768 or more turn negative and make allocate throw
        // IllegalArgumentException.
        short nameLen = buffer.getShort();
        short extraLen = buffer.getShort();
        // Example: nameLen 12 and extraLen 4 read 16 bytes; the first 12 are decoded as the name
        // and the last 4 as the extra field.
        ByteBuffer dataBuffer = ByteBuffer.allocate(nameLen + extraLen);
        byte[] variableData = new byte[(nameLen + extraLen)];
        random_access_file.readFully(variableData, 0, variableData.length);
        dataBuffer.put(variableData);
        ((Buffer) dataBuffer).position(0);
        dataBuffer.order(order);
        byte[] name = new byte[nameLen];
        dataBuffer.get(name);
        String entryName = new String(name, StandardCharsets.UTF_8);
        byte[] extra = new byte[extraLen];
        dataBuffer.get(extra);
        String extraField = new String(extra, StandardCharsets.UTF_8);
        return new LocalFileHeader(versionNeeded, flags, method, modTime, modDate, crc, compressedSize, size, nameLen, extraLen, entryName, extraField);
    }

    public int getCompressedSize() {
        return this.compressedSize;
    }

    /**
     * The only setter; every other field keeps the value the constructor gave it.
     */
    public void setFlags(short value) {
        this.flags = value;
    }

    public LocalFileHeader(short versionNeeded, short flags, short method, short modTime, short modDate, long crc, int compressedSize, int size, short nameLength, short extraLength, String name, String extra) {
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
        this.name = name;
        this.extra = extra;
    }

    public long getCrc() {
        return this.crc;
    }

    public short getModTime() {
        return this.modTime;
    }

    public String getName() {
        return this.name;
    }

    public int getSize() {
        return this.size;
    }

    public short getNameLength() {
        return this.nameLength;
    }

    public short getExtraLength() {
        return this.extraLength;
    }

    public String getExtra() {
        return this.extra;
    }

    public short getVersionNeeded() {
        return this.versionNeeded;
    }

    public short getFlags() {
        return this.flags;
    }

    public short getMethod() {
        return this.method;
    }

    public short getModDate() {
        return this.modDate;
    }
}
