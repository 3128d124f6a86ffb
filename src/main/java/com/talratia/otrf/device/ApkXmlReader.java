/*
 * Opens a compiled XML entry of an installed package as an XmlPullParser. It either reads the
 * entry straight out of the package's APK archive or goes through the AssetManager of a supplied
 * Resources object. openXml first checks its arguments, then tries the archive route while the
 * static enabled flag is set, and falls back to the resource route otherwise. A failed archive
 * attempt clears the flag, so later calls in the process go straight to the resource route until
 * setEnabled turns it back on. Failures are logged and reported as null rather than thrown.
 */
package com.talratia.otrf.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.talratia.otrf.apk.ArchiveOpener;
import com.talratia.otrf.apk.ArchiveSource;
import com.talratia.otrf.xml.BinaryXmlParser;

import static com.talratia.otrf.strings.StringTable.*;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

import org.xmlpull.v1.XmlPullParser;

public class ApkXmlReader {

    /**
     * Shared by every caller; set through setEnabled and cleared by openXml after the archive
     * route fails.
     */
    static boolean enabled;

    private static void log(String message) {
        Logger2.logMessage(lazyString231.getValue() + " " + message);
    }

    /**
     * Always returns true, so the result carries no outcome.
     */
    public static boolean setEnabled(boolean e) {
        enabled = e;
        log(lazyString233.getValue() + enabled);
        return true;
    }

    /**
     * Resolves the package's sourceDir through PackageManager, opens that file as an archive,
     * finds entryPath inside it and wraps the entry stream in a BinaryXmlParser. Returns null if
     * the package is unknown, the path does not end in ".apk", the archive cannot be opened or the
     * entry stream throws IOException.
     */
    private static XmlPullParser openApkEntry(PackageManager packageManager, String packageName, String entryPath) {
        String apkPath;
        InputStream inputStream;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            apkPath = packageInfo.applicationInfo.sourceDir;
            // A source path without the ".apk" suffix is rejected before any archive is opened.
            if (!apkPath.endsWith(".apk")) {
                log(lazyString241.getValue() + apkPath);
                return null;
            }
            log(lazyString235.getValue() + apkPath);
        } catch (PackageManager.NameNotFoundException e) {
            log(lazyString149.getValue() + packageName);
            return null;
        }

        ArchiveSource archiveSource = ArchiveOpener.openArchive(apkPath, true);
        if (archiveSource == null) {
            log(lazyString242.getValue());
            return null;
        }
        ZipEntry zipEntry = archiveSource.findEntry(entryPath);
        try {
            inputStream = archiveSource.openEntry(zipEntry);
        } catch (IOException ioe) {
            log(lazyString243.getValue() + ioe.getMessage());
            return null;
        }
        // The parser reads from the entry stream opened above, and this method does not close that
        // stream.
        BinaryXmlParser binaryXmlParser = new BinaryXmlParser();
        binaryXmlParser.open(inputStream);
        return binaryXmlParser;
    }

    /**
     * Uses the AssetManager's compiled-XML parser for entryName; an IOException is logged and
     * turned into null.
     */
    private static XmlPullParser openResourceXml(Resources resources, String entryName) {
        try {
            return resources.getAssets().openXmlResourceParser(entryName);
        } catch (IOException e2) {
            log(lazyString244.getValue() + e2.getMessage());
            return null;
        }
    }

    /**
     * Checks in this order and returns FALSE at the first failure, logging a message for it: null
     * package manager, null resources, empty package name, empty path. Only when both objects are
     * present and both strings are non-empty does it return TRUE.
     */
    public static Boolean validateArgs(PackageManager packageManager, Resources resources, String packageName, String path) {
        if (packageManager == null) {
            log(lazyString237.getValue());
            return Boolean.FALSE;
        } else if (resources == null) {
            log(lazyString236.getValue());
            return Boolean.FALSE;
        } else if (packageName.isEmpty()) {
            log(lazyString238.getValue());
            return Boolean.FALSE;
        } else if (path.isEmpty()) {
            log(lazyString241.getValue());
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    ApkXmlReader() {
    }

    /**
     * Returns null on invalid arguments. Otherwise it returns the archive parser when enabled and
     * that route succeeds, else the resource parser, which may itself be null.
     */
    public static XmlPullParser openXml(PackageManager packageManager, Resources resources, String packageName, String entryName) {
        log(String.format(lazyString234.getValue(), packageName, entryName));
        if (!validateArgs(packageManager, resources, packageName, entryName)) {
            return null;
        }

        // Logs the flag together with the SDK level, manufacturer and model before choosing a
        // route.
        log(String.format(lazyString232.getValue(), enabled, Build.VERSION.SDK_INT, Build.MANUFACTURER.toLowerCase(), Build.MODEL.toLowerCase()));

        if (enabled) {
            XmlPullParser apkXmlPullParser = openApkEntry(packageManager, packageName, entryName);
            if (apkXmlPullParser != null) {
                return apkXmlPullParser;
            }
            // Turning the flag off here affects every later call, not just this one.
            enabled = false;
            log(lazyString240.getValue()  + enabled);
        }

        return openResourceXml(resources, entryName);
    }
}
