/*
 * Base archive reader whose methods return null, an empty name or do nothing; ZipFileSource and
 * ManualZipSource override them, so callers of a plain instance get null results.
 */
package com.talratia.otrf.apk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

public class ArchiveSource {
    public InputStream openEntry(ZipEntry entry) throws IOException {
        return null;
    }

    public ZipEntry findEntry(String name) {
        return null;
    }

    public void close() throws IOException {
    }

    public String getSourceName() {
        return "";
    }

    public Enumeration<? extends ZipEntry> entries() {
        return null;
    }
}
