/*
 * Opens an archive path as an ArchiveSource, trying ZipFileSource first and then, only when the
 * caller allows it, ManualZipSource; it logs a message and returns null when the path does not
 * exist or no reader opens it.
 */
package com.talratia.otrf.apk;

import com.talratia.otrf.device.Logger2;
import com.talratia.otrf.strings.StringTable;

import java.io.File;

public class ArchiveOpener {
    public static ArchiveSource openArchive(String apkPath, boolean allowManualFallback) {
        if (new File(apkPath).exists()) {
            ZipFileSource standard_source = new ZipFileSource();
            if (standard_source.open(apkPath)) {
                return standard_source;
            }
            if (allowManualFallback) {
                Logger2.logMessage(StringTable.lazyString247.get());
                ManualZipSource secondary_source = new ManualZipSource();
                if (secondary_source.open(apkPath)) {
                    return secondary_source;
                }
            } else {
                Logger2.logMessage(StringTable.lazyString252.get());
            }
            // Reached when the standard reader failed and either the fallback was off or the
            // fallback also failed to open.
            return null;
        }
        Logger2.logMessage(StringTable.lazyString250.get());
        return null;
    }
}
