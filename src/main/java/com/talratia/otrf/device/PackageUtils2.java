/*
 * Looks up package facts and files through PackageManager, Resources and Environment, for the
 * running app or for a named package. Most methods catch failures, log them through Logger2 with a
 * StringTable prefix, and return "", -1, 0, null or an empty array instead. readManifestAttributes
 * and openXmlResource both start from getResourcesForApplication on the target package.
 * getOrCreateDir depends on getExternalStoragePath, which reads getTargetSdkVersion, so the
 * directory it picks varies with both the device API level and the target SDK.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import com.talratia.otrf.strings.StringTable;

public class PackageUtils2 extends ResultBase {
    public static long getFirstInstallTime(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // This is milliseconds since the epoch; the -1 below marks a failed lookup and must
            // not be read as a timestamp.
            return packageInfo.firstInstallTime;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.lazyString149.get() + e.getMessage());
        }

        return -1;
    }

    public static String getDataDir(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return appInfo.dataDir;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.lazyString148.get() + e.getMessage());
            // An empty string, not null, means the lookup failed; getSourceDir and
            // getNativeLibraryDir follow the same rule.
            return "";
        }
    }

    /**
     * Scans the binary XML named by lazyString011 in packageName's assets as a small state
     * machine. A start tag other than parentTagName that has any attribute equal to matchValue,
     * ignoring case, sets matchFlag and records that tag name. From then on, each parentTagName
     * start tag adds the value of its first attribute named attributeName, skipping empty values.
     * For example, with matchValue m, parent p and attribute n, the input <a x="M"><p n="v1"/><p
     * n=""/></a> yields ["v1"].
     */
    public static String[] readManifestAttributes(Context anyContext, String packageName, String matchValue) {
        ArrayList<String> result = new ArrayList<>();
        PackageManager packageManager = anyContext.getPackageManager();
        Resources resources = null;
        try {
            resources = packageManager.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logMessage(StringTable.lazyString151.get() + packageName);
            return result.toArray(new String[result.size()]);
        }

        XmlResourceParser xmlResourceParser = null;

        try {
            xmlResourceParser = resources.getAssets().openXmlResourceParser(StringTable.lazyString011.get());
        } catch (IOException e) {
            Logger2.logMessage(StringTable.lazyString153.get() + e.getMessage());
            return result.toArray(new String[result.size()]);
        }

        String parentTagName = StringTable.lazyString192.get();
        String attributeName = StringTable.lazyString193.get();

        String currentTagName = "";
        String matchedTagName = null;
        boolean matchFlag = false;
        boolean captureFlag = false;

        try {
            int eventType = xmlResourceParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Tag and attribute names are lowercased, but parentTagName and attributeName
                    // are compared as given, so both match only when they are stored in lowercase.
                    currentTagName = xmlResourceParser.getName().toLowerCase();

                    // any tag other than the parent tag: look for an attribute holding the match value
                    if (currentTagName.compareTo(parentTagName) != 0) {
                        int attrCount = xmlResourceParser.getAttributeCount();
                        for (int i = 0; i < attrCount; i++) {
                            String value = xmlResourceParser.getAttributeValue(i);
                            if (value.toLowerCase().compareTo(matchValue.toLowerCase()) == 0) {
                                // matchFlag is never cleared, and a later match replaces
                                // matchedTagName, which moves the stop point to that tag's end.
                                matchFlag = true;
                                matchedTagName = currentTagName;
                                break;
                            }
                        }
                    } else {
                        // parent tag after a match: capture the value of the wanted attribute
                        if (matchFlag) {
                            int attrCount = xmlResourceParser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String name = xmlResourceParser.getAttributeName(i);
                                if (name.toLowerCase().compareTo(attributeName) == 0) {
                                    String value = xmlResourceParser.getAttributeValue(i);
                                    if (value.length() > 0) {
                                        result.add(value);
                                    }
                                    captureFlag = true;
                                    break;
                                }
                            }
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {
                    // matchedTagName is non-null here because captureFlag is set only after a
                    // match assigned it. An empty value still sets captureFlag, so the scan can
                    // stop without adding anything.
                    if (captureFlag == true) {
                        String parentTagNameEnding = xmlResourceParser.getName();
                        if (parentTagNameEnding != null) {
                            if (parentTagNameEnding.toLowerCase().compareTo(matchedTagName) == 0) {
                                break;  // stop once the matched tag is closed
                            }
                        }
                    }
                }
                eventType = xmlResourceParser.next();
            }
        } catch (IOException e) {
            Logger2.logMessage(StringTable.lazyString001.get() + e.getMessage());
        } catch (XmlPullParserException e) {
            Logger2.logMessage(StringTable.lazyString154.get() + e.getMessage());
        } finally {
            // The finally block also runs after parse errors, and whatever was collected before
            // the error is still returned.
            xmlResourceParser.close();
        }
        return result.toArray(new String[result.size()]);
    }

    /**
     * Joins the external storage path, the package name and, when given, name, then tries to
     * create that directory. mkdirs also returns false when the directory already exists, so a
     * false result is only logged and the path is still returned; only an exception gives "". An
     * empty storage path yields a path that starts with a bare slash, and a null name throws.
     */
    public static String getOrCreateDir(Context context, String name) {
        String appPackageName = context.getPackageName();
        String appDir = getExternalStoragePath(context) + "/" + appPackageName;
        if (!name.isEmpty()) { // append the subdirectory when one is given
            appDir += "/" + name;
        }

        try {
            if (!new File(appDir).mkdirs()) {
                Logger2.logMessage(StringTable.lazyString168.get());
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.lazyString168.get() + e.getMessage());
            return "";
        }

        return appDir;
    }


    /**
     * Picks a source for resourceName in packageName. It uses binary XML through ApkXmlReader when
     * the name equals lazyString011, or starts with resPrefix without "/raw" at index 3. Otherwise
     * it builds a plain pull parser over a raw resource or an asset, chosen by prefix. Null
     * inputs, an unknown package, a missing raw resource or an unmatched prefix return null, while
     * IOException and XmlPullParserException from opening or parser setup reach the caller.
     */
    public static XmlPullParser openXmlResource(Context anyContext, String packageName, String resourceName) throws IOException, XmlPullParserException {
        final String assetsPrefix = StringTable.lazyString194.get();
        final String rawPrefix = StringTable.lazyString195.get();
        final String resPrefix = StringTable.lazyString196.get();

        if ((packageName == null) || (resourceName == null)) {
            Logger2.logMessage(StringTable.lazyString169.get());
            return null;
        }

        // This keeps the caller's spelling for log messages. Only one leading slash is stripped
        // from the working name, so "//x" still starts with "/".
        final String originalName = resourceName;

        // sometime resourceName includes a leading slash... eliminating that.
        if (resourceName.startsWith("/", 0))
            resourceName = resourceName.substring(1);

        // this entry is always read as binary XML from the APK
        boolean usesApk = resourceName.equals(StringTable.lazyString011.get());

        // binary XML under the res prefix is read from the APK as well
        if (!usesApk)
            if (resourceName.startsWith(resPrefix))
                // however, 'res/raw' is parsed as a regular xml,
                // starting after that prefix.
                if (!resourceName.startsWith("/raw", 3)) {
                    usesApk = true;
                }

        PackageManager packageManager = anyContext.getPackageManager();
        Resources resources;
        try {
            resources = packageManager.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logMessage(StringTable.lazyString151.get() + packageName);
            return null;
        }

        // open real BXML resource
        if (usesApk) {
            return ApkXmlReader.openXml(packageManager, resources, packageName, resourceName);
        }

        // here is for 'res/raw' folder
        if (resourceName.startsWith(rawPrefix)) {
            // Drops the first four characters and everything from the last '.' on, so the name
            // needs a '.' after index 3. With no '.', lastIndexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException.
            String rawName = resourceName.substring(4, resourceName.lastIndexOf('.'));
            // No default type is passed, so rawName must carry its own type part for getIdentifier
            // to resolve it; 0 means not found.
            int identifier = resources.getIdentifier(rawName, null, packageName);
            if (identifier != 0) {
                // The stream is not closed here; it stays in use by the returned parser.
                InputStream inputStream = resources.openRawResource(identifier);

                XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = xmlPullParserFactory.newPullParser();
                parser.setInput(inputStream, null);
                return parser;
            } else {
                Logger2.logMessage(StringTable.lazyString152.get() + originalName);
                return null; // file was not found
            }
        }

        // here is for 'assets' folder
        if (resourceName.startsWith(assetsPrefix)) {
            // Everything after the first seven characters is the asset path. AssetManager.open
            // throws IOException for a missing asset, and that exception propagates.
            String assetName = resourceName.substring(7);
            InputStream inputStream = resources.getAssets().open(assetName);
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = xmlPullParserFactory.newPullParser();
            parser.setInput(inputStream, null);
            return parser;
        }

        Logger2.logMessage(StringTable.lazyString144.get() + originalName);

        return null;
    }

    public static String getSourceDir(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            return appInfo.sourceDir;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.lazyString148.get() + e.getMessage());
            return "";
        }
    }

    PackageUtils2() {
    }

    public static String getNativeLibraryDir(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return appInfo.nativeLibraryDir;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.lazyString148.get() + e.getMessage());
            return "";
        }
    }

    /**
     * Reads this app's own target SDK and returns 0 when the package is not found. Since 0 is
     * below every version code, PermissionUtils.hasPermission then takes its pre-Marshmallow path
     * and getExternalStoragePath skips the target-Q branch.
     */
    static int getTargetSdkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logMessage(StringTable.lazyString149.get() + e.getMessage());
        }
        return 0;
    }

    /**
     * Finds a system package named by lazyString014, unless the framework has a string resource
     * named by lazyString015. Returns that package's nativeLibraryDir joined with the
     * lazyString013 suffix when that directory exists; a missing package or directory gives null.
     */
    public static String getSystemNativeLibraryPath(Context context) {
        String sufix = StringTable.lazyString013.get();
        PackageManager packageManager = context.getPackageManager();

        ApplicationInfo systemInfo = null;
        String packageName = StringTable.lazyString014.get();
        Resources systemResources = Resources.getSystem();
        int stringId = systemResources.getIdentifier(StringTable.lazyString015.get(), "string", "android");
        if (stringId != 0) {
            packageName = systemResources.getString(stringId);
        }

        try {
            systemInfo = packageManager.
                    getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logMessage(StringTable.lazyString150.get() + e.getMessage());
        }

        String systemNativeBinariesPath = null;

        if (systemInfo != null) {
            systemNativeBinariesPath = systemInfo.nativeLibraryDir + "/" + sufix;
            systemInfo.nativeLibraryDir = systemNativeBinariesPath;
            File systemNativeDir = new File(systemNativeBinariesPath);
            if (systemNativeDir.exists()) {
                return systemNativeBinariesPath;
            }
        }

        return null;
    }

    /**
     * Uses the shared external storage root below Q, or on Q and later when the app targets
     * exactly Q and runs with legacy storage. Otherwise, or when that lookup failed, Q and later
     * fall back to the app-specific external files directory. For example, API 30 with target 31
     * skips the first branch and returns getExternalFilesDir's path; below Q a failure leaves "".
     */
    private static String getExternalStoragePath(Context context) {
        String appName = "";

        // Check if can read external storage path.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q // Android 9 (API 28) or below.
        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && getTargetSdkVersion(context) == Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy()) {
            try {
                appName = Environment.getExternalStorageDirectory().getAbsolutePath();
            } catch (Exception e) {
                Logger2.logMessage(StringTable.lazyString175.get() + e.getMessage());
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (appName == null || appName.isEmpty())) { // Android 10 (API 29) or above.
            try {
                // getExternalFilesDir returns null when shared storage is unavailable; the
                // NullPointerException that follows is caught, and the result stays "".
                appName = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
                Logger2.logMessage(StringTable.lazyString176.get() + e.getMessage());
            }
        }

        return appName;
    }

    public static boolean isDebuggable(Context context) {
        // Reads this context's own application flags, so it reports on the running app only.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
