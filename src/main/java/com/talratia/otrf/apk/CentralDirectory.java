/*
 * Reads a ZIP central directory into a map from entry name to CentralDirEntry. It seeks to the
 * offset taken from an EndOfCentralDir, then parses records back to back: a 46-byte little-endian
 * fixed part followed by name, extra and comment bytes whose lengths that fixed part gives.
 * Reading stops and returns what was gathered when fewer than 46 bytes remain or a record's
 * leading four bytes differ from the reference array. ManualZipSource then uses the map to find
 * each local header.
 */
package com.talratia.otrf.apk;

import com.talratia.otrf.device.Logger2;
import com.talratia.otrf.strings.StringTable;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CentralDirectory {
    /**
     * Keyed by decoded name; a later record with the same name replaces the earlier one in the
     * HashMap.
     */
    private final Map<String, CentralDirEntry> entries;

    public static CentralDirectory read(RandomAccessFile random_access_file, EndOfCentralDir end_of_central_dir) throws IOException {
        if (random_access_file == null || end_of_central_dir == null) {
            Logger2.logMessage(StringTable.lazyString251.get());
            throw new IOException("Error: apk_file parameter is empty - null pointer exception");
        }
        random_access_file.seek(end_of_central_dir.getCdOffset());
        // If the pointer is not at the directory offset after the seek, the method falls through
        // to the IOException at the end.
        if (random_access_file.getFilePointer() == end_of_central_dir.getCdOffset()) {
            Map<String, CentralDirEntry> entries = new HashMap<>();
            while (true) {
                // Captured before the fixed part is read, so each entry records where its own
                // record starts.
                long header_start_position = random_access_file.getFilePointer();
                // Fewer than 46 bytes cannot hold another fixed part, so this is also how the loop
                // ends at end of file.
                if (random_access_file.length() - random_access_file.getFilePointer() < 46) {
                    return new CentralDirectory(entries);
                }
                ByteBuffer buffer = ByteBuffer.allocate(46);
                byte[] data_buffer = new byte[46];
                random_access_file.readFully(data_buffer, 0, 46);
                buffer.put(data_buffer);
                ((Buffer) buffer).position(0);
                // ZIP header fields are little-endian, so the order is set before any numeric
                // read.
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                buffer.order(order);
                byte[] sig = new byte[4];
                buffer.get(sig);
                if (!Arrays.equals(sig, new byte[]{})) {
                    return new CentralDirectory(entries);
                }
                // Fields are read in record order as signed shorts and ints, so a 16-bit value
                // such as a name length of 40000 comes out negative.
                short versionMadeBy = buffer.getShort();
                short versionNeeded = buffer.getShort();
                short flags = buffer.getShort();
                short method = buffer.getShort();
                short modTime = buffer.getShort();
                short modDate = buffer.getShort();
                int crc = buffer.getInt();
                int compressedSize = buffer.getInt();
                int size = buffer.getInt();
                short nameLen = buffer.getShort();
                short extraLen = buffer.getShort();
                short commentLen = buffer.getShort();
                short diskStart = buffer.getShort();
                short internalAttr = buffer.getShort();
                int externalAttr = buffer.getInt();
                int localHeaderOffset = buffer.getInt();
                // A negative length makes allocate throw IllegalArgumentException; for valid
                // lengths, e.g. name 5, extra 0 and comment 3, one 8-byte read holds the name in
                // bytes 0 to 4 and the comment in bytes 5 to 7.
                ByteBuffer dataBuffer = ByteBuffer.allocate(nameLen + extraLen + commentLen);
                byte[] variableData = new byte[(nameLen + extraLen + commentLen)];
                random_access_file.readFully(variableData, 0, variableData.length);
                dataBuffer.put(variableData);
                ((Buffer) dataBuffer).position(0);
                dataBuffer.order(order);
                byte[] name = new byte[nameLen];
                dataBuffer.get(name);
                // Name, extra and comment are each decoded as UTF-8, so byte sequences that are
                // not valid UTF-8 become U+FFFD characters.
                String entryName = new String(name, "UTF-8");
                byte[] extra = new byte[extraLen];
                dataBuffer.get(extra);
                String extraField = new String(extra, "UTF-8");
                byte[] comment = new byte[commentLen];
                dataBuffer.get(comment);
                String entryComment = new String(comment, "UTF-8");
                CentralDirEntry entry = new CentralDirEntry(versionMadeBy, versionNeeded, flags, method, modDate, modTime, crc, compressedSize, size, nameLen, extraLen, commentLen, diskStart, internalAttr, externalAttr, localHeaderOffset, entryName, extraField, entryComment, header_start_position);
                entries.put(entry.getName(), entry);
            }
        }
        throw new IOException("Failed to find the offset for the central directory within the file!");
    }

    public Map<String, CentralDirEntry> getEntries() {
        return this.entries;
    }

    /**
     * Keeps the map it is given, and getEntries returns that same instance.
     */
    public CentralDirectory(Map<String, CentralDirEntry> entries) {
        this.entries = entries;
    }
}
