/*
 * Gathers device, hardware, network, battery, storage, security and app-signing readings from
 * Android platform services, reflection and a shell command, all through static methods. Many
 * methods catch their own failures and return a sentinel instead, such as an empty string, -1, 0,
 * 999, 18, false or null, so callers must check for these rather than rely on exceptions. Keys,
 * permission names and class names come from StringTable lazy values, and results are logged
 * through Logger2. The device identifier bytes try a DRM id first, then a phone id, then the build
 * serial, and keep the first usable one. Flags reported as text use the table's TRUE_VALUE and
 * FALSE_VALUE, and many results depend on the SDK level of the running device.
 */
package com.talratia.otrf.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import com.talratia.otrf.util.EncodingUtils;
import com.talratia.otrf.strings.StringTable;
import com.talratia.otrf.strings.StringTable.LazyString;

public class DeviceInfo extends DeviceInfoBase {
    static final int ZERO_VALUE = 0;
    static final float INVALID_VALUE = -1.0f;
    static final int NETWORK_TYPE_UNKNOWN = 18;
    /**
     * Binary multiples, so one gigabyte here is 1,073,741,824 bytes; formatSizeInGigabytes divides
     * by this to get the printed value.
     */
    static final long BYTES_PER_GIGABYTE = 1024L * 1024L * 1024L;
    /**
     * 1,048,576 bytes; formatSizeInGigabytes prints "0" for any size below this.
     */
    static final long BYTES_PER_MEGABYTE = 1024L * 1024L;
    static final long BYTES_PER_KILOBYTE = 1024L;
    static final int ROUND_DIGITS = 2;
    static final int MEGA_DIVISOR = 1000000;
    static final int MIN_CORES = 3;
    static final int MAX_DEPTH = 3;
    static final int FLAG_ON = 1;
    static final int SAMPLE_COUNT = 5;

    /**
     * Type codes for identifier bytes; the literals 4 and 6 that getDeviceIdBytes writes equal
     * SERIAL_ID_TYPE and DRM_TYPE_CODE, but that method writes the literals rather than reading
     * these fields.
     */
    static final int IMEI_ID_TYPE = 2;
    static final int SERIAL_ID_TYPE = 4;
    static final int OTHER_ID_TYPE = 4;
    static final int DRM_TYPE_CODE = 6;

    /**
     * Exact, case-sensitive matches that make isInvalidValue reject a phone id, which sends
     * getDeviceIdBytes on to the serial.
     */
    static final String[] INVALID_IMEI_VALUES =
            new String[]{"", "000000000000000"};
    /**
     * Exact, case-sensitive matches that make isInvalidSerial reject a build serial, so
     * getDeviceIdBytes writes nothing for it.
     */
    static final String[] INVALID_SERIAL_VALUES =
            new String[]{"", "unknown", "0123456789ABCDEF"};

    /**
     * Reads this app's own versionName from its PackageInfo; any failure is logged and the empty
     * starting value is returned, while a null versionName is returned as null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Logger2.logMessage(StringTable.VERSION_NAME_LOG.getValue() + versionName);
            return versionName;
        } catch (Exception e) {
            Logger2.logMessage(e.getMessage());
            return versionName;
        }
    }

    public static String getBuildIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    // Type byte followed by the identifier: DRM id first, then phone id, then serial.
    public static byte[] getDeviceIdBytes(Context context, boolean useDrm) {
        // Only one source ends up in the stream: each later block runs only while the stream is
        // still empty, so a DRM id blocks the phone id, and either of them blocks the serial.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            if (useDrm) {
                byte[] drmId = getDrmFingerprintBytes();
                // The first byte of the DRM result is its scheme code, so a length above one means
                // at least one id character follows; that code is dropped and the fixed type 6 is
                // written in its place.
                if (drmId != null && drmId.length > 1) {
                    // Decoded with the default charset only for the log line; the bytes written to
                    // the stream are the raw hex text.
                    String drmIdText = new String(drmId, 1, drmId.length - 1);
                    Logger2.logMessage(StringTable.DRM_ID_LOG.getValue() + drmIdText);
                    stream.write(6);
                    stream.write(drmId, 1, drmId.length - 1);
                }
            }
            if (stream.size() == 0) {
                // getPhoneIdentity gives null on SDK 29 and later or without phone-state
                // permission, which moves straight on to the serial.
                Pair<String, Integer> phoneId = getPhoneIdentity(context);
                if (phoneId != null) {
                    String id = phoneId.first;
                    if (id != null && !isInvalidValue(id)) {
                        Logger2.logMessage(StringTable.PHONE_ID_LOG.getValue() + id);
                        // The type byte comes from the pair, 2 for an IMEI or 3 for a MEID, and is
                        // followed by the id text in the table's charset.
                        stream.write(phoneId.second.byteValue());
                        stream.write(id.getBytes(StringTable.CHARSET_NAME.getValue()));
                    }
                }
            }
            if (stream.size() == 0) {
                // getDeviceSerial returns null from SDK 29 on, so on those devices only the DRM
                // source can fill the stream.
                String serial = getDeviceSerial(context);
                if (serial != null && !isInvalidSerial(serial)) {
                    Logger2.logMessage(StringTable.SERIAL_LOG.getValue() + serial);
                    stream.write(4);
                    stream.write(serial.getBytes(StringTable.CHARSET_NAME.getValue()));
                }
            }
        } catch (Exception e) {
            // On any exception the stream keeps what was already written; an empty array tells the
            // caller that no identifier was found.
            Logger2.logMessage(StringTable.DEVICE_ID_ERROR_LOG.getValue());
        }
        return stream.toByteArray();
    }

    /**
     * Counts colon-separated entries of the enabled accessibility services setting: "a/b:c/d"
     * gives 2 and "a/b:" gives 1, because split drops trailing empty pieces. A missing or empty
     * setting gives 0, and -1 means that reading the setting threw.
     */
    public static int getAccessibilityServiceCount(Context context) {
        try {
            String services = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            if (services != null && !services.isEmpty()) {
                return services.split(":").length;
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Delegates to EncodingUtils.isSuspiciousPath and turns any exception from it into false.
     */
    public static boolean isFlaggedPath(String path) {
        try {
            return EncodingUtils.isSuspiciousPath(path);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the sticky battery broadcast: registering a null receiver only returns the last
     * broadcast Intent and registers nothing, so no unregister call is needed.
     */
    public static String getBatteryStatusText(Context context) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringTable.BATTERY_CHANGED_ACTION.getValue()));
            if (intent != null) {
                int status = intent.getIntExtra(StringTable.BATTERY_STATUS_EXTRA.getValue(), -1);
                if (status != -1) {
                    // Status 2 or 5 maps to TRUE_VALUE and every other reported status maps to
                    // FALSE_VALUE; a missing status extra, a missing Intent or an exception falls
                    // through to the empty string.
                    return (status != 2 && status != 5 ? StringTable.FALSE_VALUE : StringTable.TRUE_VALUE)
                            .getValue();
                }
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.BATTERY_ERROR_LOG.getValue() + e.getMessage());
        }
        return "";
    }

    /**
     * Build.SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the one the device
     * prefers.
     */
    @SuppressLint("InlinedApi")
    public static String getPrimaryAbi() {
        return Build.SUPPORTED_ABIS[0];
    }

    /**
     * Returns System.getProperty for the table's key as it comes back, so an unset property yields
     * null; only an exception, such as a SecurityException, is mapped to the empty string.
     */
    public static String getSystemProperty() {
        try {
            return System.getProperty(StringTable.PROPERTY_KEY.getValue());
        } catch (Exception e) {
            Logger2.logMessage(StringTable.PROPERTY_ERROR_LOG.getValue() + e.getMessage());
            return "";
        }
    }

    /**
     * Same lookup with a different key, but an unset property becomes the empty string; exceptions
     * are not caught here.
     */
    public static String getSystemPropertyOrEmpty() {
        String property = System.getProperty(StringTable.OPTIONAL_PROPERTY_KEY.getValue());
        return property == null ? "" : property;
    }

    /**
     * Health code from the sticky battery broadcast, or -1 when the Intent or its extra is missing
     * or the lookup throws.
     */
    public static int getBatteryHealth(Context context) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringTable.BATTERY_CHANGED_ACTION.getValue()));
            if (intent != null) {
                return intent.getIntExtra(StringTable.BATTERY_HEALTH_EXTRA.getValue(), -1);
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.BATTERY_ERROR_LOG.getValue() + e.getMessage());
        }
        return -1;
    }

    /**
     * A new random UUID on each call, so the value differs from call to call.
     */
    public static String generateRandomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Builds one "code:HEX;" entry for each supported scheme, in getDrmSchemeList order, so two
     * supported schemes give something like "1:AB12;4:CD34;". An unsupported scheme is skipped,
     * and a failing one is only logged, which leaves the other entries in place.
     */
    public static String getDrmIdentifiers() {
        ArrayList<Pair<UUID, Integer>> schemes = getDrmSchemeList();
        StringBuilder builder = new StringBuilder();
        for (Pair<UUID, Integer> scheme : schemes) {
            MediaDrm drm = null;
            try {
                if (MediaDrm.isCryptoSchemeSupported(scheme.first)) {
                    drm = new MediaDrm(scheme.first);
                    byte[] deviceId = drm.getPropertyByteArray(StringTable.DRM_ID_PROPERTY.getValue());
                    builder.append(new StringBuilder().append(scheme.second.intValue())
                            .append(":")
                            .append(EncodingUtils.toHex(deviceId).toUpperCase())
                            .append(";"));
                }
            } catch (Exception e) {
                Logger2.logMessage(StringTable.DRM_ERROR_LOG.getValue() + e.getLocalizedMessage());
            } finally {
                // Each MediaDrm instance is closed even when reading its property failed, because
                // the finally block runs after the catch.
                if (drm != null) {
                    drm.close();
                }
            }
        }
        return builder.toString();
    }

    /**
     * Reads integer property 2 from BatteryManager and divides by 1000 with integer division, so
     * 1,234,567 becomes 1234 and -1,500 becomes -1; a missing service gives 0.
     */
    public static int getBatteryCurrent(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(StringTable.BATTERY_SERVICE.getValue());
        if (batteryManager != null) {
            return batteryManager.getIntProperty(2) / 1000;
        }
        return 0;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Avoids repeating the maker: a model that already starts with the manufacturer text is
     * returned alone, and otherwise the two are joined by a space. The check is case-sensitive, so
     * a model that starts with a differently cased maker name is still prefixed.
     */
    public static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * Same wrapper as isFlaggedPath, around EncodingUtils.isSuspiciousValue.
     */
    public static boolean isFlaggedValue(String value) {
        try {
            return EncodingUtils.isSuspiciousValue(value);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Voltage extra from the sticky battery broadcast, with -1 for a missing Intent, a missing
     * extra or a thrown exception.
     */
    public static int getBatteryVoltage(Context context) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringTable.BATTERY_CHANGED_ACTION.getValue()));
            if (intent != null) {
                return intent.getIntExtra(StringTable.BATTERY_VOLTAGE_EXTRA.getValue(), -1);
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.BATTERY_ERROR_LOG.getValue() + e.getMessage());
        }
        return -1;
    }

    /**
     * Offset of the default time zone at the current instant, including any daylight saving then
     * in effect, converted from milliseconds to minutes: 19,800,000 ms gives 330 and -18,000,000
     * ms gives -300.
     */
    public static int getTimezoneOffsetMinutes() {
        return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60;
    }

    /**
     * Temperature extra from the sticky battery broadcast, returned without scaling; -1 marks a
     * missing Intent, a missing extra or a thrown exception.
     */
    public static int getBatteryTemperature(Context context) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringTable.BATTERY_CHANGED_ACTION.getValue()));
            if (intent != null) {
                return intent.getIntExtra(StringTable.BATTERY_TEMPERATURE_EXTRA.getValue(), -1);
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.BATTERY_ERROR_LOG.getValue() + e.getMessage());
        }
        return -1;
    }

    /**
     * Before SDK 29, the static Build.SERIAL is used when the app targets an SDK below 26 or the
     * field holds something other than "unknown"; otherwise Build.getSerial is tried, and only
     * with phone-state permission. From SDK 29 on, or without that permission, the result is null.
     * Exceptions from Build.getSerial are not caught here.
     */
    public static String getDeviceSerial(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            if (PackageUtils2.getTargetSdkVersion(context) < 26 || !"unknown".equals(Build.SERIAL)) {
                return Build.SERIAL;
            }
            Logger2.logMessage(StringTable.SERIAL_UNKNOWN_LOG.getValue());
            if (PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                return Build.getSerial();
            }
        }
        return null;
    }

    // Returns 1 if the target is backed by a dynamic proxy, 0 if not, -1 on error.
    public static int checkServiceProxy(Context context, String target) {
        // Each branch compares the target text with one table name; a target that matches none of
        // them is logged and gives -1 before any reflection runs.
        try {
            if (target.equals(StringTable.PACKAGE_MANAGER_TARGET.getValue())) {
                PackageManager packageManager = context.getPackageManager();
                // getDeclaredField searches only the runtime PackageManager subclass itself and
                // not its superclasses, so a field declared higher up raises NoSuchFieldException
                // and gives -1 through the catch.
                Field field = packageManager.getClass().getDeclaredField(StringTable.PACKAGE_MANAGER_FIELD.getValue());
                field.setAccessible(true);
                // Proxy.isProxyClass is true only for classes made by java.lang.reflect.Proxy; a
                // null field value throws NullPointerException here, which the catch turns into
                // -1.
                if (Proxy.isProxyClass(field.get(packageManager).getClass())) {
                    return 1;
                }
            } else if (target.equals(StringTable.SERVICE_REGISTRY_CLASS.getValue())) {
                // invokeStaticMethod calls a no-argument static method on the named class; the
                // class of the returned object is what gets tested.
                if (Proxy.isProxyClass(invokeStaticMethod(target, StringTable.SERVICE_REGISTRY_GETTER.getValue()).getClass())) {
                    return 1;
                }
            } else {
                if (!target.equals(StringTable.MANAGER_CLASS.getValue())) {
                    Logger2.logMessage(StringTable.UNSUPPORTED_TARGET_LOG.getValue() + target);
                    return -1;
                }
                if (Proxy.isProxyClass(invokeStaticMethod(target, StringTable.MANAGER_GETTER.getValue()).getClass())) {
                    return 1;
                }
            }
            // Reached when the chosen object exists and its class is not a Proxy class.
            return 0;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.PROXY_CHECK_ERROR_LOG.getValue() + e.getLocalizedMessage());
            return -1;
        }
    }

    /**
     * Build.SOC_MODEL exists only from SDK 31, so older devices get the empty string.
     */
    public static String getSocModel() {
        if (Build.VERSION.SDK_INT >= 31) {
            return Build.SOC_MODEL;
        }
        return "";
    }

    // Type byte followed by the hex id of the first supported DRM scheme.
    public static byte[] getDrmFingerprintBytes() {
        // Walks the schemes in getDrmSchemeList order and stops at the first one whose id is read,
        // so the result holds one scheme code byte followed by the hex text of that id.
        ArrayList<Pair<UUID, Integer>> schemes = getDrmSchemeList();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (Pair<UUID, Integer> scheme : schemes) {
            MediaDrm drm = null;
            try {
                if (MediaDrm.isCryptoSchemeSupported(scheme.first)) {
                    drm = new MediaDrm(scheme.first);
                    byte[] deviceId = drm.getPropertyByteArray(StringTable.DRM_ID_PROPERTY.getValue());
                    // The code byte is written before the id is encoded; if encoding then throws,
                    // the reset in the catch clears that lone byte, so the next scheme starts from
                    // an empty stream.
                    stream.write(scheme.second.byteValue());
                    byte[] bytes = EncodingUtils.toHex(deviceId)
                            .getBytes(StringTable.CHARSET_NAME.getValue());
                    stream.write(bytes, 0, bytes.length);
                    // Leaving the loop here keeps later schemes from appending a second entry.
                    break;
                }
            } catch (Exception e) {
                Logger2.logMessage(StringTable.DRM_ERROR_LOG.getValue() + e.getLocalizedMessage());
                stream.reset();
            } finally {
                if (drm != null) {
                    drm.close();
                }
            }
        }
        // Empty when no scheme is supported or every attempt failed; getDeviceIdBytes treats a
        // length of one or less as no DRM id.
        return stream.toByteArray();
    }

    /**
     * Fixed try order: the schemes tagged 1, 4, 2 and 3, each a UUID parsed from the string table
     * and paired with the code written into results. Table text that is not a valid UUID makes
     * UUID.fromString throw IllegalArgumentException, and both DRM callers make this call outside
     * their try blocks.
     */
    private static ArrayList<Pair<UUID, Integer>> getDrmSchemeList() {
        ArrayList<Pair<UUID, Integer>> schemes = new ArrayList<>();
        schemes.add(new Pair<>(UUID.fromString(StringTable.DRM_UUID_FOR_CODE_1.getValue()), 1));
        schemes.add(new Pair<>(UUID.fromString(StringTable.DRM_UUID_FOR_CODE_4.getValue()), 4));
        schemes.add(new Pair<>(UUID.fromString(StringTable.DRM_UUID_FOR_CODE_2.getValue()), 2));
        schemes.add(new Pair<>(UUID.fromString(StringTable.DRM_UUID_FOR_CODE_3.getValue()), 3));
        return schemes;
    }

    /**
     * Used memory is totalMem minus availMem, divided by 1000: 4,000,000,000 total and
     * 1,500,000,000 available give 2,500,000.
     */
    public static long getUsedMemoryKb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return (memoryInfo.totalMem - memoryInfo.availMem) / 1000L;
    }

    public static String getOsReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Joins the external volume names with commas and no trailing separator, in the set's
     * iteration order, for example "a,b". Before SDK 29, or if the lookup throws, it returns
     * whatever was joined so far, which may be empty.
     */
    public static String getExternalVolumeNames(Context context) {
        String names = "";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                Iterator<String> iterator = MediaStore.getExternalVolumeNames(context).iterator();
                while (iterator.hasNext()) {
                    names = names + iterator.next();
                    if (iterator.hasNext()) {
                        names = names + ",";
                    }
                }
            }
            return names;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.EXTERNAL_VOLUMES_ERROR_LOG.getValue() + e.getMessage());
            return names;
        }
    }

    /**
     * Loads the provider class by name and calls its static factory with the Context; the receiver
     * passed to invoke is ignored for a static method. It then calls the public no-argument getter
     * on the returned object and casts the result to String. Any failure along this chain,
     * including a missing class, is logged and the empty string is returned, while a null id from
     * the getter is returned as null.
     */
    public static String getOaidFromReflection(Context context) {
        String id = "";
        try {
            Class<?> providerClass = Class.forName(StringTable.ID_PROVIDER_CLASS.getValue());
            Object provider = providerClass.getDeclaredMethod(StringTable.ID_PROVIDER_FACTORY.getValue(), Context.class)
                    .invoke(providerClass, context);
            id = (String) provider.getClass().getMethod(StringTable.ID_GETTER.getValue()).invoke(provider);
            Logger2.logMessage(StringTable.PROVIDED_ID_LOG.getValue() + id);
            return id;
        } catch (Exception e) {
            Logger2.logMessage(StringTable.PROVIDED_ID_ERROR_LOG.getValue() + e.getLocalizedMessage());
            return id;
        }
    }

    /**
     * Converts level and scale to a whole percent, truncating: level 45 of scale 100 gives 45, and
     * level 1 of scale 3 gives 33. A negative level, or a scale of zero or below, gives -1, which
     * guards the division.
     */
    public static int getBatteryLevelPercent(Context context) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringTable.BATTERY_CHANGED_ACTION.getValue()));
            if (intent != null) {
                int level = intent.getIntExtra(StringTable.BATTERY_LEVEL_EXTRA.getValue(), -1);
                int scale = intent.getIntExtra(StringTable.BATTERY_SCALE_EXTRA.getValue(), -1);
                if (level >= 0 && scale > 0) {
                    return (int) ((float) level / scale * 100.0F);
                }
                return -1;
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.BATTERY_ERROR_LOG.getValue() + e.getMessage());
        }
        return -1;
    }

    /**
     * On SDK 31 and later the adapter comes from BluetoothManager after a PermissionUtils check;
     * before that it is the default adapter, after a PermissionChecker check. Without permission
     * or an adapter, the name starts out empty.
     */
    public static String getBluetoothName(Context context) {
        String result = "";
        try {
            boolean permitted = true;
            BluetoothAdapter adapter = null;
            if (Build.VERSION.SDK_INT >= 31) {
                if (PermissionUtils.hasPermission(context, StringTable.BLUETOOTH_PERMISSION_API31.getValue())) {
                    BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
                    if (bluetoothManager != null) {
                        adapter = bluetoothManager.getAdapter();
                    }
                } else {
                    permitted = false;
                }
            } else if (PermissionChecker.hasPermission(context, StringTable.BLUETOOTH_PERMISSION_LEGACY.getValue())) {
                adapter = BluetoothAdapter.getDefaultAdapter();
            } else {
                permitted = false;
            }
            String name;
            if (permitted && adapter != null) {
                name = adapter.getName();
            } else {
                name = "";
            }
            // Fall back to the name stored in secure settings.
            if (name == null || name.isEmpty()) {
                String settingName = Settings.Secure.getString(context.getContentResolver(),
                        StringTable.BLUETOOTH_NAME_SETTING.getValue());
                // The fallback is taken whenever the adapter name is null or empty, including when
                // permission was refused; a null setting leaves result as the empty string.
                if (settingName != null) {
                    result = settingName;
                }
                Logger2.logMessage(StringTable.BLUETOOTH_SETTING_NAME_LOG.getValue() + result);
                return result;
            }
            result = name;
            Logger2.logMessage(StringTable.BLUETOOTH_ADAPTER_NAME_LOG.getValue() + name);
            return name;
        } catch (Exception e) {
            // Any exception returns the value held in result at that point, which is empty unless
            // it had already been set.
            Logger2.logMessage(StringTable.BLUETOOTH_NAME_ERROR_LOG.getValue() + e.getMessage());
            return result;
        }
    }

    /**
     * Version of the table's media volume from SDK 29 on; a null Context, an older SDK or an
     * exception all give the empty string.
     */
    public static String getMediaStoreVersion(Context context) {
        try {
            if (context != null && Build.VERSION.SDK_INT >= 29) {
                return MediaStore.getVersion(context, StringTable.MEDIA_VOLUME_NAME.getValue());
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.MEDIA_VERSION_ERROR_LOG.getValue() + e.getMessage());
        }
        return "";
    }

    /**
     * Loads the class through the Context's class loader and calls its public static get(String)
     * by reflection. The listed reflection failures give null, while other exceptions, such as a
     * ClassCastException on a non-String result, reach the caller.
     */
    public static String getSystemPropertyByKey(Context context, String key) {
        try {
            Class<?> propertiesClass = context.getClassLoader().loadClass(StringTable.SYSTEM_PROPERTIES_CLASS.getValue());
            return (String) propertiesClass.getMethod("get", String.class).invoke(propertiesClass, key);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Gets the registry instance through a static getter, then reads a Map field declared on that
     * exact class and returns its entry count; any failure along the way is logged and gives -1.
     */
    public static int getRegisteredCount() {
        try {
            String className = StringTable.SERVICE_REGISTRY_CLASS.getValue();
            Object registry = invokeStaticMethod(className, StringTable.SERVICE_REGISTRY_INSTANCE_GETTER.getValue());
            Field field = Class.forName(className).getDeclaredField(StringTable.SERVICE_MAP_FIELD.getValue());
            field.setAccessible(true);
            return ((Map<?, ?>) field.get(registry)).size();
        } catch (Exception e) {
            Logger2.logMessage(StringTable.SERVICE_COUNT_ERROR_LOG.getValue() + e.getLocalizedMessage());
            return -1;
        }
    }

    /**
     * Generation of the table's media volume from SDK 30 on, with 0 for older SDKs or on failure.
     */
    public static long getMediaStoreGeneration(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                return MediaStore.getGeneration(context, StringTable.MEDIA_VOLUME_NAME.getValue());
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.MEDIA_GENERATION_ERROR_LOG.getValue() + e.getMessage());
        }
        return 0L;
    }

    /**
     * Orientation constant from the Configuration of the Context's resources, read as it is.
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Processors available to the runtime at the moment of the call, as decimal text; the number
     * can change while the process runs.
     */
    public static String getCpuCount() {
        return Integer.toString(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Either of the two location permissions is enough; with neither, the table's fixed result is
     * returned instead of a provider list.
     */
    public static String getMockLocationProviders(Context context) {
        if (!PermissionUtils.hasPermission(context, StringTable.LOCATION_PERMISSION.getValue())
                && !PermissionUtils.hasPermission(context, StringTable.ALTERNATE_LOCATION_PERMISSION.getValue())) {
            Logger2.logMessage(StringTable.PERMISSION_MISSING_LOG.getValue());
            return StringTable.NO_LOCATION_PERMISSION_RESULT.getValue();
        }
        ArrayList<String> mockProviders = new ArrayList<>();
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        // getProviders(true) lists only enabled providers, so disabled providers are never
        // checked.
        List<String> providers = locationManager.getProviders(true);
        try {
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    // Location.isMock is used from SDK 31 and isFromMockProvider before it, so
                    // each location is checked by exactly one of them.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (location.isMock()) {
                            mockProviders.add(provider);
                        }
                        continue;
                    }
                    if (location.isFromMockProvider()) {
                        mockProviders.add(provider);
                    }
                }
            }
        } catch (Exception e) {
            // An exception part way through keeps the providers already found, but the loop does
            // not resume.
            Logger2.logMessage(StringTable.MOCK_LOCATION_ERROR_LOG.getValue() + e.getMessage());
        }
        if (!mockProviders.isEmpty()) {
            // Sorting makes the joined text independent of provider order: mock providers "b" and
            // "a" give "a;b".
            Collections.sort(mockProviders);
            return String.join(";", mockProviders);
        }
        return "";
    }

    /**
     * Total bytes of the data partition, or -1 when StatFs rejects the path; formatSizeInGigabytes
     * turns -1 into the empty string.
     */
    private static long getTotalDiskBytes() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        } catch (IllegalArgumentException e) {
            Logger2.logMessage(StringTable.TOTAL_DISK_ERROR_LOG.getValue() + e.getMessage());
            return -1L;
        }
    }

    /**
     * Returns 18 both when network-state permission is missing and when no type can be found.
     */
    public static int getNetworkType(Context context) {
        if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            Logger2.logMessage("android.permission.ACCESS_NETWORK_STATE" + StringTable.PERMISSION_MISSING_LOG.getValue() + "18");
            return 18;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                // From SDK 29, the first transport that matches in the fixed order 1, 0, 4, 3, 2,
                // 6, 5 is returned, so a network with transports 4 and 1 reports 1. Before SDK 29
                // the legacy NetworkInfo type is returned instead, so the number comes from a
                // different platform enumeration depending on the SDK level.
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(1)) {
                        return 1;
                    }
                    if (capabilities.hasTransport(0)) {
                        return 0;
                    }
                    if (capabilities.hasTransport(4)) {
                        return 4;
                    }
                    if (capabilities.hasTransport(3)) {
                        return 3;
                    }
                    if (capabilities.hasTransport(2)) {
                        return 2;
                    }
                    if (capabilities.hasTransport(6)) {
                        return 6;
                    }
                    if (capabilities.hasTransport(5)) {
                        return 5;
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.getType();
                }
            }
        }
        return 18;
    }

    /**
     * Total data-partition size in gigabytes with three decimals; for example, 68,719,476,736
     * bytes gives "64.000".
     */
    public static String getTotalStorageString() {
        return formatSizeInGigabytes(getTotalDiskBytes());
    }

    /**
     * Creates an instance of the table's class with a true argument and calls its start method,
     * then reads a Number from its value method. Any failure, including a missing class, yields
     * "0.0".
     */
    public static String getSensorValue() {
        float value;
        try {
            Class<?> sensorClass = Class.forName(StringTable.SENSOR_CLASS.getValue());
            Object sensor = sensorClass.getConstructor(boolean.class).newInstance(Boolean.TRUE);
            sensorClass.getMethod(StringTable.SENSOR_START_METHOD.getValue()).invoke(sensor);
            value = ((Number) sensorClass.getMethod(StringTable.SENSOR_VALUE_METHOD.getValue()).invoke(sensor)).floatValue();
        } catch (Exception e) {
            Logger2.logMessage(StringTable.SENSOR_ERROR_LOG.getValue());
            value = 0.0F;
        }
        return Float.toString(value);
    }

    /**
     * Uses the same SDK-dependent adapter lookup as getBluetoothName, but both paths check through
     * PermissionUtils and there is no fallback; three paired devices give "3".
     */
    public static String getBondedDeviceCount(Context context) {
        try {
            BluetoothAdapter adapter;
            if (Build.VERSION.SDK_INT >= 31) {
                if (PermissionUtils.hasPermission(context, "android.permission.BLUETOOTH_CONNECT")) {
                    BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
                    if (bluetoothManager != null) {
                        adapter = bluetoothManager.getAdapter();
                    } else {
                        adapter = null;
                    }
                } else {
                    adapter = null;
                }
            } else if (PermissionUtils.hasPermission(context, "android.permission.BLUETOOTH")) {
                adapter = BluetoothAdapter.getDefaultAdapter();
            } else {
                adapter = null;
            }
            // 12 is BluetoothAdapter.STATE_ON
            if (adapter != null && adapter.getState() == 12) {
                Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                if (bondedDevices != null) {
                    return Integer.toString(bondedDevices.size());
                }
            }
        } catch (Exception e) {
        }
        // The empty string covers missing permission, no adapter, an adapter that is not on, a
        // null set and any exception, which is swallowed without logging.
        return "";
    }

    // Sums the ninth column of every output line of the shell command.
    public static String getCpuUsage() {
        // Runs the table's shell command and adds up one numeric column of its output, so three
        // lines with 1.5, 0.0 and 2.5 in that column give "4.0".
        float total = 0.0F;
        BufferedReader reader = null;
        try {
            String[] command = {StringTable.SHELL_PATH.getValue(), "-c", StringTable.SHELL_COMMAND.getValue()};
            Process process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming first stops leading spaces from producing an empty first column, which
                // would shift every index by one.
                String[] columns = line.trim().split("\\s+");
                // Lines with fewer than nine columns are skipped, and a ninth column that is not a
                // number, such as a header word, is ignored by the inner catch.
                if (columns.length > 8) {
                    try {
                        total += Float.parseFloat(columns[8]);
                    } catch (NumberFormatException e) {
                    }
                }
            }
        } catch (Exception e) {
            // A failure to start the command or to read its output is logged, and the sum gathered
            // so far is still returned.
            Logger2.logMessage(StringTable.CPU_USAGE_ERROR_LOG.getValue() + e.getMessage());
        } finally {
            // The reader wraps the process's output stream and is closed whether or not reading
            // succeeded.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger2.logMessage(StringTable.READER_CLOSE_ERROR_LOG.getValue() + e.getMessage());
                }
            }
        }
        return String.valueOf(total);
    }

    /**
     * Returns the text from getCpuUsage unchanged.
     */
    public static String getCpuLoadString() {
        return getCpuUsage();
    }

    /**
     * Build.SOC_MANUFACTURER exists only from SDK 31, so older devices get the empty string.
     */
    public static String getSocManufacturer() {
        if (Build.VERSION.SDK_INT >= 31) {
            return Build.SOC_MANUFACTURER;
        }
        return "";
    }

    /**
     * Free bytes of the data partition, formatted as in getTotalStorageString, with the empty
     * string when StatFs fails.
     */
    public static String getFreeDiskFormatted() {
        return formatSizeInGigabytes(getFreeDiskBytes());
    }

    /**
     * getLongVersionCode puts versionCodeMajor in the high 32 bits and versionCode in the low 32
     * bits; the int cast keeps only the low half, so any major part is dropped. Failures are
     * logged and give 0.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            Logger2.logMessage(StringTable.VERSION_CODE_LOG.getValue() + versionCode);
            return versionCode;
        } catch (Exception e) {
            Logger2.logMessage(e.getMessage());
            return versionCode;
        }
    }

    /**
     * Looks the audio mode up in AudioModeNames.MODE_NAMES. A mode with no entry, or a lookup that
     * throws, falls back to the table prefix followed by the mode number, and a missing
     * AudioManager gives the empty string.
     */
    public static String getAudioModeName(Context context) {
        String modeName = null;
        AudioManager audioManager;
        try {
            audioManager = (AudioManager) context.getSystemService("audio");
        } catch (Exception e) {
            Logger2.logMessage(StringTable.AUDIO_SERVICE_ERROR_LOG.getValue() + e.getMessage());
            audioManager = null;
        }
        if (audioManager == null) {
            modeName = "";
        } else {
            try {
                modeName = AudioModeNames.MODE_NAMES.get(audioManager.getMode());
            } catch (Exception e) {
                Logger2.logMessage(StringTable.AUDIO_MODE_ERROR_LOG.getValue() + e.getMessage());
            }
            // Covers both an unknown mode and an exception in the lookup above, since modeName
            // stays null in either case.
            if (modeName == null) {
                modeName = StringTable.AUDIO_MODE_PREFIX.getValue() + Integer.toString(audioManager.getMode());
            }
        }
        Logger2.logMessage(StringTable.AUDIO_MODE_LOG.getValue() + "=" + modeName);
        return modeName;
    }

    /**
     * Exact, case-sensitive comparison against INVALID_IMEI_VALUES. The value must not be null,
     * because value.equals would throw, which is why getDeviceIdBytes checks for null first.
     */
    public static boolean isInvalidValue(String value) {
        for (String invalid : INVALID_IMEI_VALUES) {
            if (value.equals(invalid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like getMediaStoreVersion, but for a volume the caller chooses; a null Context, a null or
     * empty name, an older SDK or a failure gives the empty string.
     */
    public static String getMediaStoreVersionFor(Context context, String volumeName) {
        if (context != null && volumeName != null && !volumeName.isEmpty()) {
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    return MediaStore.getVersion(context, volumeName);
                }
            } catch (Exception e) {
                Logger2.logMessage(StringTable.MEDIA_VERSION_FOR_ERROR_LOG.getValue() + e.getMessage());
            }
        }
        return "";
    }

    /**
     * Formats the volume's generation as 0x followed by at least eight upper-case hex digits: 255
     * gives "0x000000FF" and 4,294,967,296 gives "0x100000000".
     */
    public static String getMediaStoreGenerationFor(Context context, String volumeName) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                return String.format("0x%08X", Long.valueOf(MediaStore.getGeneration(context, volumeName)));
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.MEDIA_GENERATION_FOR_ERROR_LOG.getValue() + e.getMessage());
        }
        return "";
    }

    /**
     * With several signers, the APK's current signers are returned; otherwise the whole
     * certificate history is returned, which after a key rotation holds past certificates as well
     * as the current one. A package that is not installed throws NameNotFoundException to the
     * caller.
     */
    public static Signature[] getSigningSignatures(Context context, String packageName) throws PackageManager.NameNotFoundException {
        SigningInfo signingInfo = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        if (signingInfo.hasMultipleSigners()) {
            return signingInfo.getApkContentsSigners();
        }
        return signingInfo.getSigningCertificateHistory();
    }

    /**
     * Bytes available on the data partition, or -1 when StatFs rejects the path.
     */
    private static long getFreeDiskBytes() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            Logger2.logMessage(StringTable.FREE_DISK_ERROR_LOG.getValue() + e.getMessage());
            return -1L;
        }
    }

    /**
     * Zero maps to FALSE_VALUE and any positive value to TRUE_VALUE; -1 is the default for a
     * missing setting and, like any other negative value, gives the empty string.
     */
    public static String getAdbStatus(Context context) {
        int value = Settings.Global.getInt(context.getContentResolver(), StringTable.ADB_SETTING_NAME.getValue(), -1);
        if (value >= 0) {
            return (value != 0 ? StringTable.TRUE_VALUE : StringTable.FALSE_VALUE).getValue();
        }
        return "";
    }

    /**
     * Returns empty for a null Context, a missing permission, an SDK below 30 or a missing
     * BiometricManager; otherwise it returns the result for the first authenticator set that
     * canAuthenticate accepts.
     */
    private static String getBiometricStatus(Context context) {
        if (context == null) {
            return "";
        }
        if (!PermissionUtils.hasPermission(context, StringTable.BIOMETRIC_PERMISSION.getValue())) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricManager biometricManager = (BiometricManager) context.getSystemService(StringTable.BIOMETRIC_SERVICE.getValue());
            if (biometricManager == null) {
                Logger2.logMessage(StringTable.BIOMETRIC_SERVICE_MISSING_LOG.getValue());
                return "";
            }
            // 15: strong biometrics, 255: weak biometrics, 32768: device credential
            if (biometricManager.canAuthenticate(15) == 0) {
                return StringTable.BIOMETRIC_STRONG_RESULT.getValue();
            }
            if (biometricManager.canAuthenticate(255) == 0) {
                return StringTable.BIOMETRIC_WEAK_RESULT.getValue();
            }
            if (biometricManager.canAuthenticate(32768) == 0) {
                return StringTable.DEVICE_CREDENTIAL_RESULT.getValue();
            }
            // Reached when none of the three checks returns 0.
            return StringTable.NO_AUTHENTICATION_RESULT.getValue();
        }
        return "";
    }

    /**
     * Logs the value from getCameraSensorMegapixels and returns it unchanged, including -1 on
     * failure.
     */
    public static float getCameraMegapixels(Context context) {
        float megapixels = getCameraSensorMegapixels(context);
        Logger2.logMessage(StringTable.CAMERA_MEGAPIXELS_LOG.getValue() + megapixels);
        return megapixels;
    }

    /**
     * Available memory in gigabytes with three decimals, so 2,147,483,648 bytes gives "2.000", and
     * anything below one megabyte prints "0".
     */
    public static String getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return formatSizeInGigabytes(memoryInfo.availMem);
    }

    /**
     * Exact, case-sensitive comparison against INVALID_SERIAL_VALUES, so "UNKNOWN" in capitals is
     * not rejected; a null serial would throw, so callers check for null first.
     */
    public static boolean isInvalidSerial(String serial) {
        for (String invalid : INVALID_SERIAL_VALUES) {
            if (serial.equals(invalid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * From SDK 16 up, both branches read the development settings flag; below 16, only the ADB
     * flag is read. A missing setting counts as 0, which gives false.
     */
    public static boolean isDeveloperModeEnabled(Context context) {
        int sdkVersion = getSdkVersion();
        return (sdkVersion >= 17 ? Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0)
                : sdkVersion == 16 ? Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0)
                : Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0)) != 0;
    }

    /**
     * getDeclaredMethod finds only methods declared on that class, not inherited ones, and invoke
     * with a null receiver works only for a static method; reflection failures go to the caller.
     */
    private static Object invokeStaticMethod(String className, String methodName) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return Class.forName(className).getDeclaredMethod(methodName).invoke(null);
    }

    // Entries of one interface are followed by ";"; mode 1 gives only name and state.
    public static String[] getNetworkInterfaceInfo(int mode) {
        // Returns a flat list of "key-value" strings in interface order, each interface closed by
        // a ";" entry; in mode 1 each interface gives its name and up flag, then ";". A failure to
        // list interfaces returns an empty array.
        ArrayList<String> entries = new ArrayList<>();
        Iterator<NetworkInterface> interfaces;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
        } catch (SocketException e) {
            Logger2.logMessage(StringTable.INTERFACES_ERROR_LOG.getValue());
            return new String[0];
        }
        while (interfaces.hasNext()) {
            NetworkInterface networkInterface = interfaces.next();
            entries.add(StringTable.INTERFACE_NAME_KEY.getValue() + "-" + networkInterface.getName());
            try {
                // isUp can throw SocketException, and the entry is then left out; the same rule
                // holds for the MTU, point-to-point and hardware address entries below.
                entries.add(StringTable.INTERFACE_UP_KEY.getValue() + "-" + (networkInterface.isUp() ? 1 : 0));
            } catch (SocketException e) {
            }
            // Mode 1 stops after the name and up flag; any other mode value adds the full set of
            // details.
            if (mode == 1) {
                entries.add(";");
                continue;
            }
            entries.add(StringTable.INTERFACE_DISPLAY_NAME_KEY.getValue() + "-" + networkInterface.getDisplayName());
            entries.add(StringTable.INTERFACE_VIRTUAL_KEY.getValue() + "-" + (networkInterface.isVirtual() ? 1 : 0));
            try {
                entries.add(StringTable.INTERFACE_MTU_KEY.getValue() + "-" + networkInterface.getMTU());
            } catch (SocketException e) {
            }
            try {
                entries.add(StringTable.INTERFACE_POINT_TO_POINT_KEY.getValue() + "-" + (networkInterface.isPointToPoint() ? 1 : 0));
            } catch (SocketException e) {
            }
            try {
                // Null for interfaces without a hardware address, in which case no entry is added.
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null) {
                    StringBuilder builder = new StringBuilder(18);
                    for (byte b : hardwareAddress) {
                        if (builder.length() > 0) {
                            builder.append(':');
                        }
                        // Each byte becomes two lower-case hex digits, joined by colons, so bytes
                        // 0x02, 0xAB, 0x00 give "02:ab:00"; %x prints a negative Byte in its
                        // unsigned 8-bit form, so every byte takes exactly two digits.
                        builder.append(String.format("%02x", Byte.valueOf(b)));
                    }
                    entries.add(StringTable.INTERFACE_HARDWARE_ADDRESS_KEY.getValue() + "-" + builder.toString());
                }
            } catch (SocketException e) {
            }
            entries.add(StringTable.INTERFACE_INDEX_KEY.getValue() + "-" + networkInterface.getIndex());
            // Only sub-interfaces have a parent, so top-level interfaces add no parent index
            // entry.
            NetworkInterface parent = networkInterface.getParent();
            if (parent != null) {
                entries.add(StringTable.INTERFACE_PARENT_INDEX_KEY.getValue() + "-" + parent.getIndex());
            }
            int addressCount = 0;
            // Address keys carry a running number: the first address uses index 0 and the second
            // index 1, so an interface with two addresses ends with a count entry of 2.
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                entries.add(StringTable.INTERFACE_ADDRESS_KEY.getValue() + addressCount + "-" + address.toString());
                addressCount++;
            }
            entries.add(StringTable.INTERFACE_ADDRESS_COUNT_KEY.getValue() + "-" + addressCount);
            entries.add(";");
        }
        Logger2.logMessage(StringTable.INTERFACES_DONE_LOG.getValue());
        return entries.toArray(new String[entries.size()]);
    }

    /**
     * Decodes the signature bytes as a certificate of the table's type; any failure is logged and
     * gives null, which makes getSigningCertificateInfo skip that signature.
     */
    private static X509Certificate parseCertificate(Signature signature) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(signature.toByteArray());
            return (X509Certificate) CertificateFactory.getInstance(StringTable.CERTIFICATE_TYPE.getValue())
                    .generateCertificate(stream);
        } catch (Exception e) {
            Logger2.logMessage(StringTable.CERTIFICATE_PARSE_ERROR_LOG.getValue() + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Hashes the certificate's DER encoding with the named algorithm and returns lower-case hex;
     * an unknown algorithm or an encoding failure is logged and gives the empty string, so the
     * entry still appears, with an empty value.
     */
    private static String digestCertificate(X509Certificate certificate, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(certificate.getEncoded());
            return EncodingUtils.toHex(digest.digest()).toLowerCase();
        } catch (Exception e) {
            Logger2.logMessage(StringTable.DIGEST_ERROR_LOG.getValue() + e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * For each certificate that parses, adds a primary digest entry keyed by the algorithm name
     * with its hyphens removed. Mode 1 stops there, while other modes also add a secondary digest
     * and the issuer and subject name parts. Each certificate's group ends with ";", and any
     * exception, such as an unknown package, is logged and the entries built so far are returned.
     */
    public static String[] getSigningCertificateInfo(Context context, String packageName, int mode) {
        ArrayList<String> entries = new ArrayList<>();
        try {
            Signature[] signatures = getSigningSignatures(context, packageName);
            if (signatures != null) {
                for (Signature signature : signatures) {
                    X509Certificate certificate = parseCertificate(signature);
                    if (certificate != null) {
                        LazyString primaryAlgorithm = StringTable.PRIMARY_DIGEST_ALGORITHM;
                        entries.add(primaryAlgorithm.getValue().replace("-", "") + "-"
                                + digestCertificate(certificate, primaryAlgorithm.getValue()));
                        if (mode == 1) {
                            entries.add(";");
                        } else {
                            LazyString secondaryAlgorithm = StringTable.SECONDARY_DIGEST_ALGORITHM;
                            entries.add(secondaryAlgorithm.getValue().replace("-", "") + "-"
                                    + digestCertificate(certificate, secondaryAlgorithm.getValue()));
                            addCertificateNameParts(certificate.getIssuerX500Principal().toString(),
                                    StringTable.ISSUER_PREFIX.getValue(), entries);
                            addCertificateNameParts(certificate.getSubjectX500Principal().toString(),
                                    StringTable.SUBJECT_PREFIX.getValue(), entries);
                            entries.add(";");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.SIGNING_INFO_ERROR_LOG.getValue() + e.getLocalizedMessage());
        }
        return entries.toArray(new String[entries.size()]);
    }

    /**
     * Splits a distinguished name on commas and then on "=", so "CN=Example, O=Org" with prefix P
     * gives "P_CN-Example" and "P_O-Org". A piece that does not split into exactly two parts, such
     * as one whose value contains "=", is dropped.
     */
    private static void addCertificateNameParts(String name, String prefix, ArrayList<String> entries) {
        if (name != null) {
            String[] parts = name.split(",");
            if (parts != null) {
                for (String part : parts) {
                    String[] keyValue = part.trim().split("=");
                    if (keyValue != null && keyValue.length == 2) {
                        entries.add(prefix + "_" + keyValue[0] + "-" + keyValue[1]);
                    }
                }
            }
        }
    }

    /**
     * Negative input, such as the -1 failure marker, gives the empty string, and values under one
     * binary megabyte give "0". Anything else is divided by 1,073,741,824 and printed with three
     * decimals in the US locale, which fixes the dot as separator: 1,610,612,736 gives "1.500" and
     * 1,048,576 gives "0.001".
     */
    private static String formatSizeInGigabytes(long bytes) {
        if (bytes >= 0L) {
            double value = bytes;
            if (value / BYTES_PER_MEGABYTE >= 1.0) {
                return String.format(Locale.US, "%.3f", value / BYTES_PER_GIGABYTE);
            }
            return "0";
        }
        return "";
    }

    /**
     * Generation of the given volume from SDK 30 on, or 0 before that. Failures, and any value
     * above 2,147,483,647, also give 0, so a non-negative result always fits in an int.
     */
    public static long getMediaStoreGenerationClamped(Context context, String volumeName) {
        long generation;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                generation = MediaStore.getGeneration(context, volumeName);
            } else {
                generation = 0L;
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.MEDIA_GENERATION_CLAMPED_ERROR_LOG.getValue() + e.getMessage());
            return 0L;
        }
        if (generation > 2147483647L) {
            return 0L;
        }
        return generation;
    }

    /**
     * Ringer mode constant from AudioManager, or -1 without the service.
     */
    public static int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getRingerMode();
        }
        return -1;
    }

    /**
     * Signal strength of the current Wi-Fi connection through WifiUtils, with 999 when no WifiInfo
     * is available.
     */
    public static int getWifiRssi(Context context) {
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(context);
        if (wifiInfo != null) {
            return wifiInfo.getRssi();
        }
        return 999;
    }

    /**
     * Raw system brightness setting; a missing setting is logged and gives -1.
     */
    public static int getScreenBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            Logger2.logMessage(StringTable.BRIGHTNESS_ERROR_LOG.getValue());
            return -1;
        }
    }

    /**
     * Each side's length in inches is its pixel count divided by the dots per inch on that axis,
     * and the two are combined by Pythagoras: 1080 px and 2340 px at 400 dpi give 2.7 and 5.85
     * inches, or about 6.44 inches diagonally.
     */
    public static double getScreenDiagonalInches(Context context) {
        float width;
        float height;
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float xdpi = displayMetrics.xdpi;
            width = 0.0F;
            // A zero density on either axis leaves both sides at 0, so the method returns 0.0
            // instead of dividing by zero.
            if (xdpi != 0.0F) {
                float ydpi = displayMetrics.ydpi;
                if (ydpi != 0.0F) {
                    width = displayMetrics.widthPixels / xdpi;
                    height = displayMetrics.heightPixels / ydpi;
                } else {
                    height = 0.0F;
                }
            } else {
                height = 0.0F;
            }
        } else {
            // Before SDK 30, the metrics come from the WindowManager's default display rather than
            // from the resources.
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels / metrics.xdpi;
            height = metrics.heightPixels / metrics.ydpi;
        }
        return Math.sqrt(width * width + height * height);
    }

    /**
     * Picks one source by SDK level: below 23, the lock-settings quality read by reflection; from
     * 23 to 29, whether the device is secured; from 30 up, the BiometricManager result. In the
     * middle range, an empty secure state leaves the result empty.
     */
    public static String getBiometricState(Context context) {
        int sdkVersion = getSdkVersion();
        String state = sdkVersion < 23 ? getLegacyBiometricStatus(context) : "";
        if (sdkVersion >= 23 && sdkVersion < 30) {
            if (getDeviceSecureState(context).equals(StringTable.TRUE_VALUE.getValue())) {
                state = StringTable.DEVICE_CREDENTIAL_RESULT.getValue();
            } else if (getDeviceSecureState(context).equals(StringTable.FALSE_VALUE.getValue())) {
                state = StringTable.NO_AUTHENTICATION_RESULT.getValue();
            }
        }
        if (sdkVersion >= 30) {
            return getBiometricStatus(context);
        }
        return state;
    }

    /**
     * Returns the platform SensorManager, or null when the service is not available.
     */
    public static SensorManager getSensorManager(Context context) {
        return (SensorManager) context.getSystemService("sensor");
    }

    /**
     * Current volume index of audio stream 3, or -1 without an AudioManager.
     */
    public static int getMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(3);
        }
        return -1;
    }

    /**
     * Current volume index of audio stream 2, or -1 without an AudioManager.
     */
    public static int getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(2);
        }
        return -1;
    }

    // IMEI (type 2) for GSM phones, MEID (type 3) for CDMA phones.
    private static Pair<String, Integer> getPhoneIdentity(Context context) {
        // From SDK 29 on, no phone identity is read at all, so getDeviceIdBytes goes on to the
        // serial.
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        // Both permission checks must pass, and only phone types 1 and 2 give a pair; any other
        // type gives null.
        if (PermissionUtils.checkPermissionReflective(context, "android.permission.READ_PHONE_STATE")
                && PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                int phoneType = telephonyManager.getPhoneType();
                if (phoneType == 1) {
                    // getImei or getMeid can still return null, and getDeviceIdBytes checks for
                    // that before use.
                    return new Pair<>(telephonyManager.getImei(), 2);
                }
                if (phoneType == 2) {
                    return new Pair<>(telephonyManager.getMeid(), 3);
                }
            }
        }
        return null;
    }

    /**
     * Total memory in gigabytes with three decimals, through formatSizeInGigabytes.
     */
    public static String getTotalMemoryString(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return formatSizeInGigabytes(memoryInfo.totalMem);
    }

    /**
     * Works only below SDK 23: builds the table's lock-settings class with the Context, reads its
     * password quality by reflection and maps known quality values to table results.
     */
    private static String getLegacyBiometricStatus(Context context) {
        if (getSdkVersion() < 23) {
            try {
                Class<?> lockClass = Class.forName(StringTable.LOCK_SETTINGS_CLASS.getValue());
                Object lockSettings = lockClass.getConstructor(Context.class).newInstance(context);
                int quality = (Integer) lockClass.getMethod(StringTable.PASSWORD_QUALITY_METHOD.getValue()).invoke(lockSettings);
                if (quality == 65536) {
                    return StringTable.QUALITY_SOMETHING_RESULT.getValue();
                }
                if (quality == 131072) {
                    return StringTable.QUALITY_NUMERIC_RESULT.getValue();
                }
                // Three quality values share the alphabetic result; for any value not listed, the
                // pattern flag decides.
                if (quality != 262144 && quality != 327680 && quality != 393216) {
                    if (quality == 32768) {
                        return StringTable.QUALITY_BIOMETRIC_WEAK_RESULT.getValue();
                    }
                    Method patternMethod = lockClass.getMethod(StringTable.PATTERN_ENABLED_METHOD.getValue());
                    boolean patternEnabled = true;
                    // If the pattern getter throws, patternEnabled stays true, so the enabled
                    // result is returned; the returned value is parsed with Boolean.valueOf, so
                    // anything other than "true", in any letter case, counts as false.
                    try {
                        patternEnabled = Boolean.valueOf(String.valueOf(patternMethod.invoke(lockSettings)));
                    } catch (InvocationTargetException e) {
                    }
                    if (patternEnabled) {
                        return StringTable.PATTERN_ENABLED_RESULT.getValue();
                    }
                    return StringTable.PATTERN_DISABLED_RESULT.getValue();
                }
                return StringTable.QUALITY_ALPHABETIC_RESULT.getValue();
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException | InstantiationException | NullPointerException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Looks up the table's fixed package rather than the Context's own, and returns its
     * versionName, or null when it is not installed. The log line pairs that name with
     * getVersionCode, which reads the calling app's own code.
     */
    public static String getVersionNameOfPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(StringTable.TARGET_PACKAGE_NAME.getValue(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.logMessage(StringTable.TARGET_PACKAGE_MISSING_LOG.getValue());
            packageInfo = null;
        }
        if (packageInfo != null) {
            Logger2.logMessage(String.format(StringTable.TARGET_PACKAGE_VERSION_FORMAT.getValue(),
                    Integer.valueOf(getVersionCode(context)), packageInfo.versionName));
            return packageInfo.versionName;
        }
        return null;
    }

    /**
     * From SDK 29, the active network must carry the validated capability; before that, connecting
     * counts as connected. Missing permission, no ConnectivityManager or no active network gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            Logger2.logMessage("android.permission.ACCESS_NETWORK_STATE" + StringTable.PERMISSION_MISSING_LOG.getValue() + "false");
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
                if (capabilities != null && capabilities.hasCapability(16)) {
                    return true;
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only a profile-owner app gets an answer: "true" if a system update is pending for the first
     * active admin and "false" if not. Other apps, and any failure such as a missing or empty
     * admin list, give the empty string.
     */
    public static String getProfileOwnerStatus(Context context) {
        String status;
        try {
            DevicePolicyManager policyManager = (DevicePolicyManager) context.getSystemService(StringTable.DEVICE_POLICY_SERVICE.getValue());
            boolean profileOwnerApp = policyManager.isProfileOwnerApp(context.getApplicationContext().getPackageName());
            if (profileOwnerApp) {
                status = Boolean.toString(policyManager.getPendingSystemUpdate((ComponentName) policyManager.getActiveAdmins()
                        .get(0)) != null);
            } else {
                status = "";
            }
            // The log message has its own try block, so a failure while logging does not clear a
            // status that was already computed.
            try {
                StringBuilder builder = new StringBuilder().append(context.getApplicationContext().getPackageName())
                        .append(" is ");
                Logger2.logMessage(builder.append(profileOwnerApp ? "" : "not ")
                        .append(StringTable.PROFILE_OWNER_LOG_SUFFIX.getValue()).toString());
            } catch (Exception e) {
                Logger2.logMessage(StringTable.PROFILE_OWNER_ERROR_LOG.getValue() + e.getMessage());
            }
        } catch (Exception e) {
            Logger2.logMessage(StringTable.PROFILE_OWNER_ERROR_LOG.getValue() + e.getMessage());
            status = "";
        }
        Logger2.logMessage(StringTable.PENDING_UPDATE_LOG.getValue() + status + "'");
        return status;
    }

    /**
     * TRUE_VALUE only for the strong or weak biometric results; device credential, no
     * authentication and empty results all map to FALSE_VALUE.
     */
    private static String getBiometricEnrolledLabel(Context context) {
        String status = getBiometricStatus(context);
        if (!status.equals(StringTable.BIOMETRIC_STRONG_RESULT.getValue())
                && !status.equals(StringTable.BIOMETRIC_WEAK_RESULT.getValue())) {
            return StringTable.FALSE_VALUE.getValue();
        }
        return StringTable.TRUE_VALUE.getValue();
    }

    /**
     * Uses isKeyguardLocked from SDK 29 and inKeyguardRestrictedInputMode before that; a missing
     * KeyguardManager gives the empty string.
     */
    public static String getKeyguardState(Context context) {
        int sdkVersion = getSdkVersion();
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        if (keyguardManager == null) {
            Logger2.logMessage(StringTable.KEYGUARD_MISSING_LOG.getValue());
            return "";
        }
        if (sdkVersion >= 29 ? keyguardManager.isKeyguardLocked() : keyguardManager.inKeyguardRestrictedInputMode()) {
            return StringTable.TRUE_VALUE.getValue();
        }
        return StringTable.FALSE_VALUE.getValue();
    }

    /**
     * TRUE_VALUE when KeyguardManager reports the device as secure and FALSE_VALUE when not; the
     * result is empty below SDK 23 or without a KeyguardManager.
     */
    private static String getDeviceSecureState(Context context) {
        if (getSdkVersion() >= 23) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            if (keyguardManager == null) {
                Logger2.logMessage(StringTable.KEYGUARD_MISSING_LOG.getValue());
                return "";
            }
            return (keyguardManager.isDeviceSecure() ? StringTable.TRUE_VALUE : StringTable.FALSE_VALUE).getValue();
        }
        return "";
    }

    /**
     * Routes by SDK level: 23 to 29 use FingerprintManager, 30 and up use the BiometricManager
     * label, and anything older gives the empty string.
     */
    public static String getEnrollmentStatus(Context context) {
        int sdkVersion = getSdkVersion();
        if (sdkVersion >= 23 && sdkVersion < 30) {
            Logger2.logMessage(StringTable.FINGERPRINT_CHECK_LOG.getValue());
            return getFingerprintEnrollment(context);
        }
        if (sdkVersion >= 30) {
            Logger2.logMessage(StringTable.BIOMETRIC_CHECK_LOG.getValue());
            return getBiometricEnrolledLabel(context);
        }
        return "";
    }

    /**
     * Needs a Context, the fingerprint permission and the service, and then gives TRUE_VALUE only
     * when the hardware is present and at least one fingerprint is enrolled.
     */
    private static String getFingerprintEnrollment(Context context) {
        if (context == null) {
            return "";
        }
        if (!PermissionUtils.hasPermission(context, StringTable.FINGERPRINT_PERMISSION.getValue())) {
            return "";
        }
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(StringTable.FINGERPRINT_SERVICE.getValue());
        if (fingerprintManager == null) {
            Logger2.logMessage(StringTable.FINGERPRINT_MISSING_LOG.getValue());
            return "";
        }
        if (!fingerprintManager.isHardwareDetected()) {
            return StringTable.FALSE_VALUE.getValue();
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return StringTable.FALSE_VALUE.getValue();
        }
        return StringTable.TRUE_VALUE.getValue();
    }

    /**
     * Whether music is playing according to AudioManager; false without the service.
     */
    public static boolean isMusicPlaying(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.isMusicActive();
        }
        return false;
    }

    /**
     * False when there is no NfcManager or no adapter, so a device without NFC reports NFC as
     * disabled.
     */
    public static boolean isNfcEnabled(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        if (nfcManager != null) {
            NfcAdapter defaultAdapter = nfcManager.getDefaultAdapter();
            if (defaultAdapter != null) {
                return defaultAdapter.isEnabled();
            }
        }
        return false;
    }

    /**
     * Battery-saver flag from PowerManager; false without the service.
     */
    public static boolean isPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager != null) {
            return powerManager.isPowerSaveMode();
        }
        return false;
    }

    /**
     * Uses isInteractive from SDK 20 and isScreenOn before that; a missing PowerManager gives the
     * empty string.
     */
    public static String getScreenInteractiveState(Context context) {
        int sdkVersion = getSdkVersion();
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null) {
            Logger2.logMessage(StringTable.POWER_MANAGER_MISSING_LOG.getValue());
            return "";
        }
        if (sdkVersion >= 20) {
            if (powerManager.isInteractive()) {
                return StringTable.TRUE_VALUE.getValue();
            }
            return StringTable.FALSE_VALUE.getValue();
        }
        if (powerManager.isScreenOn()) {
            return StringTable.TRUE_VALUE.getValue();
        }
        return StringTable.FALSE_VALUE.getValue();
    }

    /**
     * Hidden-network flag of the current Wi-Fi connection; false when WifiUtils returns no info.
     */
    public static boolean isHiddenSsid(Context context) {
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(context);
        if (wifiInfo != null) {
            return wifiInfo.getHiddenSSID();
        }
        return false;
    }

    /**
     * False for a null Context or a missing AccessibilityManager.
     */
    public static boolean isTouchExplorationEnabled(Context context) {
        if (context != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
            if (accessibilityManager != null) {
                return accessibilityManager.isTouchExplorationEnabled();
            }
        }
        return false;
    }

    /**
     * Wi-Fi radio state from WifiManager; false without the service.
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        return false;
    }

    // Output device types 3, 4 and 22: wired headset, wired headphones, USB headset.
    public static boolean hasHeadsetConnected(Context context) {
        // Stops at the first matching output device; no AudioManager, no devices or no match gives
        // false.
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            if (devices != null) {
                for (AudioDeviceInfo device : devices) {
                    if (device.getType() == 3 || device.getType() == 4 || device.getType() == 22) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Opens camera 0 through the legacy API and multiplies the largest supported width by the
     * largest supported height, rounded to whole megapixels, so sizes 4000x3000 and 3264x2448 give
     * 12.0. The two maxima are taken separately, so they can come from different sizes.
     */
    public static float getLegacyCameraMegapixels(Context context) {
        float megapixels = -1.0F;
        if (!PermissionUtils.hasPermission(context, "android.permission.CAMERA")) {
            // Without camera permission, -1 is logged and returned before any camera is opened.
            Logger2.logMessage("android.permission.CAMERA" + StringTable.CAMERA_PERMISSION_MISSING_LOG.getValue() + -1.0F);
            return -1.0F;
        }
        try {
            Camera camera = Camera.open(0);
            if (camera != null) {
                List<Camera.Size> supportedPictureSizes = camera.getParameters().getSupportedPictureSizes();
                ArrayList<Integer> widths = new ArrayList<>();
                ArrayList<Integer> heights = new ArrayList<>();
                for (int i = 0; i < supportedPictureSizes.size(); i++) {
                    Camera.Size size = supportedPictureSizes.get(i);
                    widths.add(Integer.valueOf(size.width));
                    heights.add(Integer.valueOf(size.height));
                }
                float result = widths.size() != 0 && heights.size() != 0
                        ? (float) Math.floor((float) Collections.max(widths).intValue()
                        * Collections.max(heights).intValue() / 1E06F + 0.5) : -1.0F;
                // Releases the camera once the sizes are read, so that it can be opened again.
                camera.release();
                megapixels = result;
            }
        } catch (RuntimeException e) {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable;
            // megapixels then stays at -1.
            Logger2.logMessage(StringTable.LEGACY_CAMERA_ERROR_LOG.getValue() + e.getMessage());
        }
        Logger2.logMessage(StringTable.LEGACY_CAMERA_MEGAPIXELS_LOG.getValue() + megapixels);
        return megapixels;
    }

    /**
     * Uses camera2 on the first listed camera and rounds its pixel array size to whole megapixels,
     * so 4032 by 3024 gives 12,192,768 pixels and 12.0. No CameraManager, no cameras, or a camera
     * access or argument error gives -1.
     */
    public static float getCameraSensorMegapixels(Context context) {
        new Size(0, 0);
        CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        float megapixels;
        if (cameraManager != null) {
            try {
                String[] cameraIdList = cameraManager.getCameraIdList();
                if (cameraIdList.length > 0) {
                    Size size = cameraManager.getCameraCharacteristics(cameraIdList[0])
                            .get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                    // Adding 0.5 before the floor rounds half up, so 2.5 million pixels give 3.0
                    // and 2.4 million give 2.0.
                    megapixels = (float) Math.floor((float) size.getHeight() * size.getWidth() / 1E06F + 0.5);
                } else {
                    megapixels = -1.0F;
                }
            } catch (CameraAccessException e) {
                Logger2.logMessage(StringTable.CAMERA_ACCESS_ERROR_LOG.getValue() + e.getMessage());
                megapixels = -1.0F;
            } catch (IllegalArgumentException e) {
                Logger2.logMessage(StringTable.CAMERA_ARGUMENT_ERROR_LOG.getValue() + e.getMessage());
                megapixels = -1.0F;
            }
        } else {
            megapixels = -1.0F;
        }
        Logger2.logMessage(StringTable.CAMERA_SENSOR_MEGAPIXELS_LOG.getValue() + megapixels);
        return megapixels;
    }
}
