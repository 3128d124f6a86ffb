/*
 * Wraps java.util.zip.ZipFile as an ArchiveSource and is the first reader ArchiveOpener tries.
 * open creates the ZipFile and sets the opened flag; until then the entry methods return null and
 * close does nothing, and after it they pass each call to the ZipFile.
 */
package com.talratia.otrf.apk;

import com.talratia.otrf.device.Logger2;
import com.talratia.otrf.strings.StringTable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileSource extends ArchiveSource {
    private ZipFile zipFile;
    private boolean opened = false;

    @Override // com.talratia.otrf.apk.ArchiveSource
    public InputStream openEntry(ZipEntry entry) throws IOException {
        if (!this.opened || this.zipFile == null) {
            return null;
        }
        // ZipFile.getInputStream returns a stream that decompresses a deflated entry as it is
        // read.
        return this.zipFile.getInputStream(entry);
    }

    public boolean open(String apk_file) {
        try {
            this.zipFile = new ZipFile(apk_file);
            this.opened = true;
            return true;
        } catch (Exception e) {
            // Any exception from the ZipFile constructor, such as ZipException for a malformed
            // file, is logged and reported as false.
            Logger2.logMessage(StringTable.lazyString246.get() + e.getMessage());
            this.opened = false;
            return false;
        }
    }

    @Override // com.talratia.otrf.apk.ArchiveSource
    public ZipEntry findEntry(String name) {
        if (!this.opened || this.zipFile == null) {
            return null;
        }
        return this.zipFile.getEntry(name);
    }

    @Override // com.talratia.otrf.apk.ArchiveSource
    public void close() throws IOException {
        if (this.opened && this.zipFile != null) {
            this.zipFile.close();
        }
    }

    @Override // com.talratia.otrf.apk.ArchiveSource
    public Enumeration<? extends ZipEntry> entries() {
        if (!this.opened || this.zipFile == null) {
            return null;
        }
        return this.zipFile.entries();
    }

    @Override // com.talratia.otrf.apk.ArchiveSource
    public String getSourceName() {
        return StringTable.lazyString254.get();
    }
}
