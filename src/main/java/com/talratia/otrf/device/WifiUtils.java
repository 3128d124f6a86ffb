/*
 * Reads Wi-Fi connection details, the first non-loopback IPv4 address and a named interface's MAC,
 * and returns "", false or null, often with a log entry, when permissions, services or data are
 * missing. On API 31 and later, WifiCallback, registered by registerCallback, stores each WifiInfo
 * it receives in the static wifiInfo under LOCK, and getWifiInfo serves that cache. Below API 31,
 * each call asks WifiManager directly. So on newer devices, registerCallback must run before
 * connection details appear, and unregisterCallback stops the updates.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.TransportInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import com.talratia.otrf.strings.StringTable;

public class WifiUtils extends ResultBase {
    // BSSID of the current connection
    static String getConnectedBssid(Context context) {
        // Needs the Wi-Fi state check from PermissionChecker plus either location permission;
        // without them the result is "" and nothing is logged.
        if (PermissionChecker.hasPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE) &&
                (PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                        PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                )) {
            WifiInfo wifiInfo = getWifiInfo(context);
            if (wifiInfo == null) {
                Logger2.logMessage(StringTable.lazyString117.get());
                return "";
            }

            String bssid = wifiInfo.getBSSID();
            // This is logged before the null check, so a missing BSSID shows up in the log as the
            // text null.
            Logger2.logMessage(StringTable.lazyString105.get() + bssid);
            return (bssid != null) ? bssid : "";
        } else {
            return "";
        }
    }

    static String getCapabilities(ScanResult scanResult) {
        return scanResult.capabilities;
    }

    // SSID taken from the scan result that matches the current BSSID
    static String getConnectedSsid(Context context) {
        if (PermissionChecker.hasPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE) &&
                (PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                        PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                )) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                Logger2.logMessage(StringTable.lazyString116.get());
                return "";
            }

            WifiInfo wifiInfo = getWifiInfo(context);
            if (wifiInfo == null) {
                Logger2.logMessage(StringTable.lazyString117.get());
                return "";
            }

            String bssid = wifiInfo.getBSSID();
            if (bssid == null) {
                Logger2.logMessage(StringTable.lazyString118.get());
                return "";
            }

            List<ScanResult> scanResults = wifiManager.getScanResults();
            if (scanResults == null) {
                Logger2.logMessage(StringTable.lazyString118.get());
                return "";
            }

            // Only the first scan result with the same BSSID counts, and the SSID comes from it
            // rather than from WifiInfo.
            for (ScanResult result : wifiManager.getScanResults()) {
                if (bssid.equals(result.BSSID)) {
                    String ssid = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        WifiSsid wifiSsid = result.getWifiSsid();
                        if (wifiSsid != null) {
                            // WifiSsid.toString wraps a UTF-8 SSID in double quotes and returns
                            // hex digits otherwise. The regex strips one leading and one trailing
                            // quote, so "\"Home\"" becomes Home.
                            ssid = wifiSsid.toString().replaceAll("^\"|\"$", "");
                        }
                    } else {
                        ssid = result.SSID;
                    }
                    Logger2.logMessage(StringTable.lazyString104.get() + ssid);
                    return ssid;
                }
            }

            // No scan result matched the connected BSSID.
            Logger2.logMessage(StringTable.lazyString119.get());
        }

        return "";
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, skipping IPv6.
     * Returns "" when none is found or when enumeration throws SocketException.
     */
    static String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> address = en.nextElement().getInetAddresses();
                     address.hasMoreElements(); ) {
                    InetAddress inetAddress = address.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Logger2.logMessage(StringTable.lazyString167.get() + ex.getMessage());
        }
        return "";
    }

    /**
     * On API 31 and later, returns the callback's cached WifiInfo and re-queries WifiManager only
     * when the cached BSSID is null or UNSPECIFIED_BSSID; that fresh result is returned but not
     * stored back. A null cache, before any callback update or after onLost, returns null without
     * a query.
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            WifiInfo wifiInfo;
            synchronized (LOCK) {
                wifiInfo = WifiUtils.wifiInfo;
                // the cached info is refreshed only when its BSSID is missing or unspecified
                if (wifiInfo != null) {
                    String bssid = wifiInfo.getBSSID();
                    if (bssid == null || bssid.equals(UNSPECIFIED_BSSID)) {
                        wifiInfo = fetchConnectionInfo(context);
                    }
                }
            }

            return wifiInfo;
        }

        return fetchConnectionInfo(context);
    }

    /**
     * Formats the hardware address of the first interface named by lazyString097, ignoring case,
     * as lowercase colon-separated hex; for example, bytes 0x0A and -1 become "0a:ff". Returns ""
     * when no interface matches (after logging), when the interface reports no hardware address,
     * or on SocketException.
     */
    static String getMacAddress(Context context) {
        String mac = "";
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis == null) {
                return mac;
            }

            List allNetworkInterfaces = Collections.list(nis);
            Iterator interfaceIterator = allNetworkInterfaces.iterator();
            while (interfaceIterator.hasNext()) {
                NetworkInterface nif = (NetworkInterface) interfaceIterator.next();

                if (!nif.getName().equalsIgnoreCase(StringTable.lazyString097.get()))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints a byte as its unsigned value, so a negative byte still becomes
                    // two hex digits.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // Removes the trailing colon; an empty address array stays empty.
                    res1.deleteCharAt(res1.length() - 1);
                }
                mac = res1.toString().toLowerCase();
                break;
            }
        } catch (SocketException ex) {
            Logger2.logMessage(StringTable.lazyString166.get() + ex.getMessage());
            return "";
        }
        Logger2.logMessage(StringTable.lazyString106.get() + mac);
        return mac;
    }

    /**
     * On API 29 and later fine location is required; earlier, either location permission will do.
     * After that, a WifiInfo must exist and its BSSID must not be UNSPECIFIED_BSSID, though a null
     * BSSID still counts as usable.
     */
    static boolean isWifiUsable(Context context) {
        if (!PermissionChecker.hasPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                Logger2.logMessage("Wifi:" + StringTable.lazyString160.get());
                Logger2.logMessage(StringTable.lazyString120.get());
                return false;
            }
        } else {
            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                    !PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Logger2.logMessage("Wifi:" + StringTable.lazyString160.get());
                Logger2.logMessage(StringTable.lazyString120.get());
                return false;
            }
        }

        WifiInfo wifiInfo = getWifiInfo(context);
        if (wifiInfo == null) {
            Logger2.logMessage(StringTable.lazyString117.get());
            return false;
        }

        String bssid = wifiInfo.getBSSID();
        if (bssid != null && bssid.equals(UNSPECIFIED_BSSID)) {
            Logger2.logMessage(StringTable.lazyString121.get());
            return false;
        }
        return true;
    }

    /**
     * The callback object is created before the null-context and permission checks, so it exists
     * even when nothing gets registered. Registration needs ACCESS_NETWORK_STATE and requests only
     * networks with Wi-Fi transport. Nothing happens below API 31.
     */
    public static void registerCallback(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (wifiCallback == null) {
                wifiCallback = new WifiCallback();
            }

            if (context == null) {
                return;
            }

            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
                Logger2.logMessage(android.Manifest.permission.ACCESS_NETWORK_STATE + StringTable.lazyString289.get());
                return;
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                final NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                connectivityManager.registerNetworkCallback(builder.build(), wifiCallback);
            }
        }
    }

    public static void unregisterCallback(Context context) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (wifiCallback == null) {
                return;
            }

            if (context == null) {
                return;
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                try {
                    // Exceptions are swallowed, including the one ConnectivityManager throws for a
                    // callback that was never registered.
                    connectivityManager.unregisterNetworkCallback(wifiCallback);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Does the same BSSID-to-scan-result lookup as getConnectedSsid but returns the ScanResult
     * itself, and does no permission check of its own.
     */
    static ScanResult findConnectedScanResult(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Logger2.logMessage(StringTable.lazyString116.get());
            return null;
        }

        WifiInfo wifiInfo = getWifiInfo(context);
        if (wifiInfo == null) {
            Logger2.logMessage(StringTable.lazyString117.get());
            return null;
        }

        String bssid = wifiInfo.getBSSID();
        if (bssid == null) {
            Logger2.logMessage(StringTable.lazyString118.get());
            return null;
        }

        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null) {
            Logger2.logMessage(StringTable.lazyString118.get());
            return null;
        }

        for (ScanResult result : wifiManager.getScanResults()) {
            if (bssid.equals(result.BSSID)) {
                return result;
            }
        }

        Logger2.logMessage(StringTable.lazyString119.get());
        return null;
    }

    /**
     * A null context or a missing WifiManager gives null; only the missing WifiManager is logged.
     */
    private static WifiInfo fetchConnectionInfo(Context context) {
        WifiInfo wifiInfo = null;
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                Logger2.logMessage(StringTable.lazyString116.get());
            } else {
                wifiInfo = wifiManager.getConnectionInfo();
            }
        }

        return wifiInfo;
    }

    private static class WifiCallback extends ConnectivityManager.NetworkCallback {
        public WifiCallback() {
            // The flag asks the platform to keep location-sensitive fields such as the BSSID in
            // the delivered WifiInfo; without it, those fields arrive redacted.
            super(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            // Updates whose transport info is not a WifiInfo leave the cache unchanged.
            TransportInfo wifiTransportInfo = capabilities.getTransportInfo();
            if (wifiTransportInfo == null || !(wifiTransportInfo instanceof WifiInfo)) {
                return;
            }

            synchronized (LOCK) {
                WifiUtils.wifiInfo = ((WifiInfo) wifiTransportInfo);
            }
        }

        @Override
        public void onLost(Network network) {
            synchronized (LOCK) {
                // Clearing the cache makes getWifiInfo return null until the next capabilities
                // update.
                WifiUtils.wifiInfo = null;
            }
        }
    }

    /**
     * This is the BSSID value Android reports when the real one is hidden or unknown.
     */
    private static final String UNSPECIFIED_BSSID = "02:00:00:00:00:00";
    /**
     * Guards wifiInfo between callback updates and getWifiInfo reads.
     */
    private static final Object LOCK = new Object();
    public static WifiCallback wifiCallback;
    /**
     * Holds the latest WifiInfo from WifiCallback; it is null before the first update and after
     * onLost, and this class writes it only under LOCK.
     */
    public static WifiInfo wifiInfo;
}
