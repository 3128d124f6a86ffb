/*
 * Finds and parses the end-of-central-directory record at the end of a ZIP file, which gives the
 * central directory offset that CentralDirectory.read seeks to. parse scans the file backwards in
 * 1024-byte windows with indexOf, reads the 22-byte fixed record at the first match, and then
 * reads the trailing comment whose length the record states. Every field is final and is set once
 * by the constructor.
 */
package com.talratia.otrf.apk;

import com.talratia.otrf.device.Logger2;
import com.talratia.otrf.strings.StringTable;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class EndOfCentralDir {
    private final short cdDisk;
    private final int cdOffset;
    private final int cdSize;
    private final String comment;
    private final short commentLength;
    private final short diskNumber;
    private final short entriesOnDisk;
    private final byte[] signature;
    private final short totalEntries;

    public static EndOfCentralDir parse(RandomAccessFile random_access_file) throws IOException {
        if (random_access_file != null) {
            long fileSize = random_access_file.length();
            long recordOffset = 0L;
            long found = -1L;
            // scan backwards from the end of the file in 1024 byte windows
            for (long searchOffset = 0L; searchOffset < fileSize; searchOffset += 1024) {
                // Example: in a 2500-byte file the windows start at 1476, then 452, then 0
                // (clamped from -572), so the last window overlaps the previous one.
                long windowStart = fileSize - searchOffset - 1024;
                if (windowStart < 0L) {
                    windowStart = 0L;
                }
                random_access_file.seek(windowStart);
                byte[] buffer = new byte[1024];
                // For a window that reaches past the end of the file, the buffer bytes after the
                // file's last byte remain zero.
                random_access_file.read(buffer);
                found = indexOf(buffer, new byte[]{});
                if (found != -1L) {
                    // The match index is relative to the window, so windowStart is added to get
                    // the absolute file position.
                    recordOffset = windowStart + found;
                    break;
                }
            }
            if (found != -1L) {
                random_access_file.seek(recordOffset);
                ByteBuffer recordBuffer = ByteBuffer.allocate(22);
                byte[] eocdHeader = new byte[22];
                // readFully throws EOFException if fewer than 22 bytes follow the match.
                random_access_file.readFully(eocdHeader, 0, 22);
                recordBuffer.put(eocdHeader);
                ((Buffer) recordBuffer).position(0);
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                recordBuffer.order(order);
                byte[] sig = new byte[4];
                recordBuffer.get(sig);
                short diskNumber = recordBuffer.getShort();
                short cdDisk = recordBuffer.getShort();
                short entriesOnDisk = recordBuffer.getShort();
                short totalEntries = recordBuffer.getShort();
                int cdSize = recordBuffer.getInt();
                int cdOffset = recordBuffer.getInt();
                // A signed short, so a stated comment length of 32768 or more is negative and
                // makes the allocate below throw.
                short commentLength = recordBuffer.getShort();
                ByteBuffer commentBuffer = ByteBuffer.allocate(commentLength);
                byte[] commentBytes = new byte[commentLength];
                // The pointer already sits just past the 22-byte record, so the comment is read
                // from where the record ends.
                random_access_file.readFully(commentBytes, 0, commentLength);
                commentBuffer.put(commentBytes);
                ((Buffer) commentBuffer).position(0);
                commentBuffer.order(order);
                byte[] remaining = new byte[commentLength];
                commentBuffer.get(remaining);
                return new EndOfCentralDir(sig, diskNumber, cdDisk, entriesOnDisk, totalEntries, cdSize, cdOffset, commentLength, new String(remaining, StandardCharsets.UTF_8));
            }
            throw new IOException("End of central directory record signature not found");
        }
        Logger2.logMessage(StringTable.lazyString251.get());
        throw new IOException("Error: apk_file parameter is empty - null pointer exception");
    }

    /**
     * Returns the start of the last occurrence of pattern in data by trying start positions from
     * the highest down to 0, or -1 if either array is null or nothing matches; e.g. {2,3} in
     * {1,2,3,2,3} tries 3 first and returns 3.
     */
    private static long indexOf(byte[] data, byte[] pattern) {
        if (data == null || pattern == null) {
            return -1;
        }
        for (int i = data.length - pattern.length; i >= 0; i--) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return (long) i;
            }
        }
        return -1;
    }

    public byte[] getSignature() {
        return this.signature;
    }

    public EndOfCentralDir(byte[] signature, short diskNumber, short cdDisk, short entriesOnDisk, short totalEntries, int cdSize, int cdOffset, short commentLength, String comment) {
        this.signature = signature;
        this.diskNumber = diskNumber;
        this.cdDisk = cdDisk;
        this.entriesOnDisk = entriesOnDisk;
        this.totalEntries = totalEntries;
        this.cdSize = cdSize;
        this.cdOffset = cdOffset;
        this.commentLength = commentLength;
        this.comment = comment;
    }

    public short getCommentLength() {
        return this.commentLength;
    }

    /**
     * Widens the stored int by sign extension, so a directory offset of 2^31 or more becomes
     * negative.
     */
    public long getCdOffset() {
        return this.cdOffset;
    }

    public short getTotalEntries() {
        return this.totalEntries;
    }

    public int getCdSize() {
        return this.cdSize;
    }

    public short getEntriesOnDisk() {
        return this.entriesOnDisk;
    }

    public short getCdDisk() {
        return this.cdDisk;
    }

    public String getComment() {
        return this.comment;
    }

    public short getDiskNumber() {
        return this.diskNumber;
    }
}
