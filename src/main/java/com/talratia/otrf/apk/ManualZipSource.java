/*
 * Reads a ZIP archive by parsing its records directly instead of through java.util.zip.ZipFile.
 * open calls loadArchive, which parses the end record, then the central directory, then the local
 * header for each directory entry, storing headers by name and building a ZipEntry list; opened
 * becomes true only after that finishes. entries and findEntry work from that list, and openEntry
 * reads one whole entry into memory, returning stored data as is and inflating deflated data. The
 * RandomAccessFile stays open between calls until close.
 */
package com.talratia.otrf.apk;

import com.talratia.otrf.device.Logger2;
import com.talratia.otrf.strings.StringTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;

public class ManualZipSource extends ArchiveSource {
    private CentralDirectory centralDir;
    private RandomAccessFile file;
    /**
     * Null until open runs; each call to open replaces it with a new list.
     */
    private List<ZipEntry> entryList = null;
    private Map<String, LocalFileHeader> entriesByName;
    private EndOfCentralDir eocd;
    private boolean opened = false;

    /**
     * Methods other than 8 (deflated) and 0 (stored) are recorded as 0 on the ZipEntry, but the
     * header keeps its real method, and readEntryData decides by the header.
     */
    private void addEntry(LocalFileHeader header) {
        if (header != null) {
            ZipEntry entry = new ZipEntry(header.getName());
            if (header.getMethod() == 8 || header.getMethod() == 0) {
                entry.setMethod(header.getMethod());
            } else {
                entry.setMethod(0);
            }
            // ZipEntry rejects negative sizes, so a size of 2^31 or more, read as a negative int,
            // throws IllegalArgumentException here and open returns false.
            entry.setSize(header.getSize());
            entry.setCompressedSize(header.getCompressedSize());
            entry.setCrc(header.getCrc());
            if (this.entryList != null) {
                this.entryList.add(entry);
            }
        }
    }

    private void loadArchive(String apkPath) throws IOException {
        this.file = new RandomAccessFile(apkPath, "");
        // Order matters: the end record gives the directory offset, and each directory record
        // gives a local header offset.
        this.eocd = EndOfCentralDir.parse(this.file);
        this.centralDir = CentralDirectory.read(this.file, this.eocd);
        if (this.centralDir != null) {
            this.entriesByName = new HashMap<>();
            // Iterates the HashMap values, so the ZipEntry list follows hash order rather than
            // file order.
            for (CentralDirEntry cdEntry : this.centralDir.getEntries().values()) {
                LocalFileHeader header = LocalFileHeader.read(this.file, cdEntry);
                String name = header.getName();
                if (name != null || name.isEmpty()) {
                    this.entriesByName.put(name, header);
                }
                addEntry(header);
            }
        }
    }

    public boolean open(String apkPath) {
        // Created before loading, so if loading fails partway the list holds the entries added up
        // to that point.
        this.entryList = new ArrayList<>();
        try {
            loadArchive(apkPath);
            this.opened = true;
            return true;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.lazyString249.get() + e.getMessage());
            return false;
        }
    }

    @Override
    public Enumeration<? extends ZipEntry> entries() {
        if (!this.opened || this.entryList == null) {
            return null;
        }
        return Collections.enumeration(this.entryList);
    }

    @Override
    public InputStream openEntry(ZipEntry entry) throws IOException {
        if (!this.opened) {
            return null;
        }
        // Both records are looked up by the ZipEntry's name; if either lookup finds nothing,
        // readEntryData returns null and so does this method.
        CentralDirEntry cdEntry = (CentralDirEntry) this.centralDir.getEntries().get(entry.getName());
        byte[] data = readEntryData(this.file, this.entriesByName.get(entry.getName()), cdEntry);
        if (data != null) {
            return new ByteArrayInputStream(data);
        }
        return null;
    }

    @Override
    public String getSourceName() {
        return StringTable.lazyString253.get();
    }

    @Override
    public ZipEntry findEntry(String name) {
        // Linear scan that returns the first list entry whose name equals the argument exactly.
        if (!this.opened || this.entryList == null || name == null) {
            return null;
        }
        for (ZipEntry entry : this.entryList) {
            if (name.equals(entry.getName())) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        // opened stays true after this, and later reads reach the closed RandomAccessFile, which
        // throws IOException.
        if (this.file != null) {
            this.file.close();
        }
    }

    /**
     * Returns a whole entry as a byte array from the data that follows its local header. Sizes are
     * checked against the bytes left in the file before any array is allocated. Stored data is
     * copied as is and deflated data is inflated; any other method is first tried as raw deflate
     * and, if that throws, reread as uncompressedSize raw bytes.
     */
    private byte[] readEntryData(RandomAccessFile file, LocalFileHeader header, CentralDirEntry cd) throws IOException {
        if (file == null || header == null || cd == null) {
            return null;
        }
        short nameLen = header.getNameLength();
        int compressedSize;
        int uncompressedSize;
        // sizes missing from the local header are taken from the central directory
        if (header.getCompressedSize() != 0 && header.getSize() != 0) {
            compressedSize = header.getCompressedSize();
            uncompressedSize = header.getSize();
        } else {
            compressedSize = cd.getCompressedSize();
            uncompressedSize = cd.getSize();
        }
        short extraLen = header.getExtraLength();
        short method = header.getMethod();
        // the fixed part of a local file header is 30 bytes long
        file.seek(cd.getLocalHeaderOffset() + 30 + nameLen + extraLen);
        // Example: a header at 1000 with a 12-byte name and a 4-byte extra puts the data at 1046,
        // leaving 3954 bytes in a 5000-byte file.
        long available = file.length() - file.getFilePointer();
        if (method == 0) {
            // Stored entries use the uncompressed size as the byte count to read.
            if (uncompressedSize < 0 || uncompressedSize > available) {
                throw new IOException("Invalid entry size: " + header.getName());
            }
            byte[] data = new byte[uncompressedSize];
            file.readFully(data);
            return data;
        }
        // For compressed data the compressed size limits the read; the uncompressed size only has
        // to be non-negative because it caps the inflated output.
        if (compressedSize < 0 || compressedSize > available || uncompressedSize < 0) {
            throw new IOException("Invalid entry size: " + header.getName());
        }
        if (method == 8) {
            byte[] compressed = new byte[compressedSize];
            file.readFully(compressed);
            try {
                // A corrupt deflate stream is logged and gives null instead of an exception.
                return inflateEntry(compressed, uncompressedSize);
            } catch (DataFormatException e) {
                Logger2.logMessage(e.getMessage());
                return null;
            }
        }
        // unknown method: try to inflate, otherwise return the raw bytes
        long dataStart = file.getFilePointer();
        try {
            byte[] compressed = new byte[compressedSize];
            file.readFully(compressed);
            return inflateEntry(compressed, uncompressedSize);
        } catch (Exception e2) {
            if (uncompressedSize > available) {
                throw new IOException("Invalid entry size: " + header.getName());
            }
            file.seek(dataStart);
            byte[] data = new byte[uncompressedSize];
            file.readFully(data);
            return data;
        }
    }

    /**
     * Inflates raw deflate data (nowrap, so no zlib header) into at most uncompressedSize bytes.
     * Each inflate call asks only for the bytes still wanted, and the loop stops early when the
     * stream finishes or inflate returns 0, for example when input runs out, so the result can be
     * shorter. Example: 20000 bytes come out in passes of 8192, 8192 and 3616.
     */
    private static byte[] inflateEntry(byte[] compressed, int uncompressedSize) throws DataFormatException {
        Inflater inflater = new Inflater(true);
        inflater.setInput(compressed, 0, compressed.length);
        // Only an initial capacity; the stream grows as it is written.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(uncompressedSize, compressed.length));
        byte[] chunk = new byte[8192];
        try {
            while (out.size() < uncompressedSize && !inflater.finished()) {
                int n = inflater.inflate(chunk, 0, Math.min(chunk.length, uncompressedSize - out.size()));
                if (n == 0) {
                    break;
                }
                out.write(chunk, 0, n);
            }
        } finally {
            // Frees the inflater's native resources even when inflate throws.
            inflater.end();
        }
        return out.toByteArray();
    }
}
