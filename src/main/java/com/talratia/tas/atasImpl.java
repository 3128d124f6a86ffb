/*
 * Brings up the native TAS client on Android in a fixed order. It checks the device ABI, loads the
 * native libraries, verifies the version, then calls a native initialize or start entry point. On
 * success it saves settings to shared preferences and starts, stops, schedules or cancels the
 * background service. Process-wide state is the initialized and backgroundEnabled flags, both
 * accessed under the class lock, plus a lazily built map of extra parameters. initialized is set
 * only after native init or start returns 0 or -9, and TasApiWrapper checks it before every native
 * call.
 */
package com.talratia.tas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.talratia.probes.StringPool;
import com.talratia.taz.service.ServiceScheduler;
import com.talratia.taz.service.TasService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class atasImpl {
  public static final String autoStartKey = StringPool.AUTO_START_KEY.value();

  public static final String intervalKey = StringPool.INTERVAL_KEY.value();

  public static final String nativeVersion =
      StringPool.NATIVE_VERSION.value();

  public static final String prefsName = StringPool.PREFS_NAME.value();

  public static final String serviceEnabledKey = StringPool.SERVICE_ENABLED_KEY.value();

  public static final String serviceExtraKey = StringPool.SERVICE_EXTRA_KEY.value();

  /**
   * This is read and written only through the synchronized accessor pair below.
   */
  private static boolean backgroundEnabled = false;

  /**
   * Created on the first putExtraParam call and not cleared anywhere in this class, so entries
   * from earlier calls stay in the same map.
   */
  private static Map<Integer, Object> extraParams = null;

  /**
   * The field is private, so only setInitialized writes it.
   */
  private static boolean initialized = false;

  /**
   * Returns the code of the first failing step in order: -10 for an unsupported ABI, -2 for a load
   * failure or version mismatch, and -1 if native preparation fails. Otherwise it returns 0. Each
   * later step runs only when the earlier ones pass.
   */
  public static int checkEnvironment(
      Context context,
      boolean isServiceEnabled,
      boolean suppressLogs) {
    // Only the first SUPPORTED_ABIS entry, the device's preferred ABI, is compared. A device whose
    // first ABI is listed is rejected even if it also supports another.
    String arch = Build.SUPPORTED_ABIS[0];
    String unsupportedAbi1 = StringPool.UNSUPPORTED_ABI_1.value();
    String unsupportedAbi2 = StringPool.UNSUPPORTED_ABI_2.value();
    String unsupportedAbi3 = StringPool.UNSUPPORTED_ABI_3.value();
    if (arch.equals(unsupportedAbi1) || arch.equals(unsupportedAbi2) || arch.equals(unsupportedAbi3)) {
      StringPool.ARCH_NOT_SUPPORTED_MESSAGE.value();
      return -10;
    }
    if (atasImpl.loadNativeLibrary(context, isServiceEnabled) != 0) {
      StringPool.LIBRARY_LOAD_FAILED_MESSAGE.value();
      return -2;
    }
    if (!NativeVersionCheck.isVersionMatch()) {
      return -2;
    }
    if (NativeUtil.prepareNative(context, suppressLogs) != 0) {
      return -1;
    }
    return 0;
  }

  /**
   * Returns milliseconds. Off the job-service path it is 15 minutes (900000). On that path it is
   * native o() once initialized, or else the saved interval with 900000 as the default.
   */
  private static long getPollingInterval(Context context) {
    long minutes = TimeUnit.MINUTES.toMillis(15L);
    if (!TasService.useJobService(context)) {
      return minutes;
    }
    if (atasImpl.isInitialized()) {
      return atasImpl.o();
    }
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
    return prefs.getLong(intervalKey, minutes);
  }

  /**
   * The long is autoboxed to Long, which is the type initializeCore casts entries back to. The
   * shared map itself is returned as Object, and callers cast it back to Map.
   */
  private static Object putExtraParam(int key, long value) {
    if (extraParams == null) {
      extraParams = new HashMap<>();
    }
    extraParams.put(key, value);
    return extraParams;
  }

  /**
   * The parameter key becomes the item flags, and the value is wrapped in a new TAS_OBJECT.
   */
  private static NativeItem createItem(int key, long value) {
    NativeItem item = new NativeItem();
    item.setFlags(key);
    item.setObject(new TAS_OBJECT(value));
    return item;
  }

  /**
   * Any non-zero extraOption adds key 1 with value 0 to the shared map, and extraOption's own
   * value is not sent. With 0 the params are null, so no items are sent.
   */
  public static int initializeWithExtraParam(Context context, TAS_CLIENT_INFO clientInfo, int callbackFlags,
      boolean enableService, NativeText callbacks, long extraOption, int init_flags) {
    return atasImpl.initializeCore(context, clientInfo, callbackFlags, enableService, callbacks,
        extraOption != 0L ? (Map<Integer, Object>) putExtraParam(1, 0L) : null, init_flags);
  }

  public static int initializeWithParams(Context context, TAS_CLIENT_INFO clientInfo, int callbackFlags,
      boolean enableService, NativeText callbacks, Map<Integer, Object> params, int init_flags) {
    return atasImpl.initializeCore(context, clientInfo, callbackFlags, enableService, callbacks, params, init_flags);
  }

  /**
   * clear() drops every other key in this preferences file first, so only these three remain.
   * apply() then writes them asynchronously.
   */
  private static void savePreferences(
      Context context,
      boolean serviceEnabled,
      boolean autoStart,
      long pollingInterval) {
    SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
    editor.clear();
    editor.putBoolean(serviceEnabledKey, serviceEnabled);
    editor.putBoolean(autoStartKey, autoStart);
    editor.putLong(intervalKey, pollingInterval);
    editor.apply();
  }

  /**
   * enableService chooses start or schedule versus stop or cancel. serviceEnabled travels only as
   * an intent extra, which reaches the service on the startService path.
   */
  private static void updateService(Context context, boolean enableService, boolean serviceEnabled) {
    Context appContext = context.getApplicationContext();
    Intent serviceIntent = new Intent(appContext, TasService.class);
    serviceIntent.putExtra(serviceExtraKey, serviceEnabled);
    boolean useJobService = TasService.useJobService(appContext);
    if (enableService) {
      if (useJobService) {
        StringPool.SCHEDULE_JOB_MESSAGE.value();
        // The job period comes from getPollingInterval, so it is native o() once initialized.
        ServiceScheduler.schedule(appContext, TasService.class, atasImpl.getPollingInterval(appContext));
      } else {
        StringPool.START_SERVICE_MESSAGE.value();
        appContext.startService(serviceIntent);
      }
    } else {
      if (useJobService) {
        StringPool.CANCEL_JOB_MESSAGE.value();
        ServiceScheduler.cancel(appContext);
      } else {
        StringPool.STOP_SERVICE_MESSAGE.value();
        appContext.stopService(serviceIntent);
      }
    }
  }

  /**
   * A null context or clientInfo throws NullPointerException, which is caught below and returned
   * as -3. An environment failure returns its own code before any native init is attempted.
   */
  private static int initializeCore(Context context, TAS_CLIENT_INFO clientInfo, int callbackFlags,
      boolean enableService, NativeText callbacks, Map<Integer, Object> params, int init_flags) {
    try {
      if (context == null) {
        throw new NullPointerException(StringPool.NULL_CONTEXT_MESSAGE.value());
      }
      if (clientInfo == null) {
        throw new NullPointerException(StringPool.NULL_CLIENT_INFO_MESSAGE.value());
      }
      Context appContext = context.getApplicationContext();
      // Bit 8 matches TAS_INIT_SUPPRESS_LOGS, but it is read from callbackFlags, not init_flags.
      boolean suppressLogs = (callbackFlags & 8) != 0;
      int result = atasImpl.checkEnvironment(appContext, enableService, suppressLogs);
      if (result != 0) {
        return result;
      }
      // Client id goes to label, key to body, comment to subject and vendor id to title. startCore
      // and registerClient use the same mapping.
      NativeRecord record = new NativeRecord();
      record.setLabel(clientInfo.getClientId());
      record.setBody(clientInfo.getClientKey());
      record.setSubject(clientInfo.getComment());
      record.setTitle(clientInfo.getVendorId());
      int size;
      // An empty map is treated like null, giving a zero-length array and size 0, so size always
      // equals items.length.
      if (params != null && params.size() > 0) {
        size = params.size();
      } else {
        size = 0;
      }
      NativeItem[] items = new NativeItem[size];
      if (size > 0) {
        Iterator<Map.Entry<Integer, Object>> iterator = params.entrySet().iterator();
        int index = 0;
        while (iterator.hasNext()) {
          Map.Entry<Integer, Object> entry = iterator.next();
          long value = 0L;
          // A non-Long value makes the cast throw, so an entry put as 1 -> 5 (boxed to Integer) is
          // sent as 0. A null value also ends up as 0, because unboxing it throws.
          try {
            value = (Long) entry.getValue();
          } catch (Exception e) {
            // values that are not a Long are passed as 0
          }
          items[index] = atasImpl.createItem(entry.getKey().intValue(), value);
          index++;
        }
      }
      result = TasNative.initialize(NativeRecord.getHandle(record), record, NativeText.getHandle(callbacks),
          callbacks, callbackFlags, items, size, init_flags);
      // -9 (already initialized) counts as success, so a repeated init still marks the client
      // initialized and rewrites the preferences and service state.
      if (result == 0 || result == -9) {
        atasImpl.setInitialized(true);
        // the service runs unless TAS_INIT_NO_SERVICE or TAS_INIT_MANUAL_BG_OPS is set
        boolean autoStart = (callbackFlags & 64) == 0 && (callbackFlags & 2) == 0;
        // This runs after setInitialized(true), so on the job path the saved interval already
        // comes from native o(). For example, callbackFlags 0x42 makes autoStart false, while 0x08
        // leaves it true.
        atasImpl.savePreferences(appContext, enableService, autoStart, atasImpl.getPollingInterval(appContext));
        // autoStart decides whether the service runs, while the intent extra always carries true
        // here.
        atasImpl.updateService(appContext, autoStart, true);
      }
      return result;
    } catch (NullPointerException e) {
      StringPool.INIT_EXCEPTION_MESSAGE.value();
      e.getMessage();
      // Every caught exception, including ones from the native call, maps to -3, the
      // wrong-arguments code.
      return -3;
    } catch (Exception e) {
      StringPool.INIT_EXCEPTION_MESSAGE.value();
      e.getMessage();
      return -3;
    }
  }

  /**
   * Behaves the same as initializeWithParams with null params.
   */
  public static int TasInitializeImpl(Context context, TAS_CLIENT_INFO clientInfo, int callbackFlags, boolean enableService, NativeText callbacks, int init_flags) {
    return atasImpl.initializeCore(context, clientInfo, callbackFlags, enableService, callbacks, null, init_flags);
  }

  public static int TasStartImpl(Context context, TAS_CLIENT_INFO clientInfo, int callbackFlags, boolean enableService, Map<Integer, Object> params, String callbacks, int init_flags) {
    return atasImpl.startCore(context, clientInfo, callbackFlags, enableService, params, callbacks, init_flags);
  }

  /**
   * Mirrors initializeCore step for step. The difference is that it calls TasStringApi.start,
   * passing callbacks as a String and no callbacks handle. Success handling, preferences and
   * service update are identical, so the two copies must be edited together to stay alike.
   */
  private static int startCore(Context context, TAS_CLIENT_INFO clientInfo, int callbackFlags,
      boolean enableService, Map<Integer, Object> params, String callbacks, int init_flags) {
    try {
      if (context == null) {
        throw new NullPointerException(StringPool.NULL_CONTEXT_MESSAGE.value());
      }
      if (clientInfo == null) {
        throw new NullPointerException(StringPool.NULL_CLIENT_INFO_MESSAGE.value());
      }
      Context appContext = context.getApplicationContext();
      boolean suppressLogs = (callbackFlags & 8) != 0;
      int result = atasImpl.checkEnvironment(appContext, enableService, suppressLogs);
      if (result != 0) {
        return result;
      }
      NativeRecord record = new NativeRecord();
      record.setLabel(clientInfo.getClientId());
      record.setBody(clientInfo.getClientKey());
      record.setSubject(clientInfo.getComment());
      record.setTitle(clientInfo.getVendorId());
      int size;
      if (params != null && params.size() > 0) {
        size = params.size();
      } else {
        size = 0;
      }
      NativeItem[] items = new NativeItem[size];
      if (size > 0) {
        Iterator<Map.Entry<Integer, Object>> iterator = params.entrySet().iterator();
        int index = 0;
        while (iterator.hasNext()) {
          Map.Entry<Integer, Object> entry = iterator.next();
          long value = 0L;
          try {
            value = (Long) entry.getValue();
          } catch (Exception e) {
            // values that are not a Long are passed as 0
          }
          items[index] = atasImpl.createItem(entry.getKey().intValue(), value);
          index++;
        }
      }
      result = TasStringApi.start(NativeRecord.getHandle(record), record, callbackFlags, items, size,
          callbacks, init_flags);
      if (result == 0 || result == -9) {
        atasImpl.setInitialized(true);
        // the service runs unless TAS_INIT_NO_SERVICE or TAS_INIT_MANUAL_BG_OPS is set
        boolean autoStart = (callbackFlags & 64) == 0 && (callbackFlags & 2) == 0;
        atasImpl.savePreferences(appContext, enableService, autoStart, atasImpl.getPollingInterval(appContext));
        atasImpl.updateService(appContext, autoStart, true);
      }
      return result;
    } catch (NullPointerException e) {
      StringPool.INIT_EXCEPTION_MESSAGE.value();
      e.getMessage();
      return -3;
    } catch (Exception e) {
      StringPool.INIT_EXCEPTION_MESSAGE.value();
      e.getMessage();
      return -3;
    }
  }

  /**
   * Loads the API library, then the versioned library. If the versioned load fails, it loads two
   * OpenSSL libraries and a split versioned library in that order. It returns -2 only when the
   * first load or the fallback fails.
   */
  private static int loadNativeLibrary(Context context, boolean isServiceEnabled) {
    try {
      NativeLoader.loadLibraryOrExtract(context, StringPool.API_LIBRARY_NAME.value());
    }
    catch (UnsatisfiedLinkError error) {
      StringPool.LINK_ERROR_MESSAGE.value();
      error.getMessage();
      return -2;
    }
    try {
      String libraryAndVersion = StringPool.LIBRARY_PREFIX.value() + "5.12.0.20";
      boolean hasLibEntry = NativeLoader.hasLibEntry(libraryAndVersion, context);
      if (hasLibEntry) {
        NativeLoader.loadLibraryOrExtract(context, libraryAndVersion);
      } else {
        NativeLoader.loadLibraryOrExtract(context, libraryAndVersion);
      }
    }
    catch (UnsatisfiedLinkError error) {
      // fall back to loading the OpenSSL libraries and the versioned library one by one
      try {
        // These suffixes are literals matching TasInfo, so changing a TasInfo constant does not
        // change these library names.
        NativeLoader.loadLibraryOrExtract(context, StringPool.OPENSSL_LIBRARY_PREFIX_1.value() + "3.0.16");
        NativeLoader.loadLibraryOrExtract(context, StringPool.OPENSSL_LIBRARY_PREFIX_2.value() + "3.0.16");
        NativeLoader.loadLibraryOrExtract(context, StringPool.SPLIT_LIBRARY_PREFIX.value() + "5.12.0.20");
      }
      catch (UnsatisfiedLinkError error2) {
        StringPool.LINK_ERROR_MESSAGE.value();
        error2.getMessage();
        return -2;
      }
    }
    // NativeLoader.cleanupLibDirAsync is called only when NativeLoader.loaded is false, and the
    // method returns 0 either way.
    if (!NativeLoader.loaded) {
      NativeLoader.cleanupLibDirAsync(context);
    }
    StringPool.LIBRARIES_LOADED_MESSAGE.value();
    StringPool.LIBRARIES_READY_MESSAGE.value();
    return 0;
  }

  /**
   * getPollingInterval uses its return as the polling interval in milliseconds once the client is
   * initialized.
   */
  private static final native long o();

  /**
   * Loads the libraries with the service flag false, then calls TasNative.initLogger with a new
   * NativeObject handle and 0. A link error there returns -2, and a load failure returns the
   * loader's -2.
   */
  public static int initializeWithLogger(Context context, TasCallbacks.LoggerCallbackInterface logger, Object userData) {
    int result = atasImpl.loadNativeLibrary(context, false);
    if (result == 0) {
      try {
        return TasNative.initLogger(NativeObject.getHandle(new NativeObject()), 0L);
      }
      catch (UnsatisfiedLinkError e) {
        StringPool.LOGGER_LINK_ERROR_MESSAGE.value();
        return -2;
      }
    }
    return result;
  }

  /**
   * Null arguments return -3 directly without throwing. Any exception from building the record or
   * from the native call returns -2, unlike the init paths, which return -3. Libraries are not
   * loaded and initialized state is not checked here.
   */
  public static int registerClient(Context context, TAS_CLIENT_INFO clientInfo, int flags) {
    try {
      if (context == null) {
        StringPool.NULL_CONTEXT_MESSAGE.value();
        return -3;
      }
      if (clientInfo == null) {
        StringPool.NULL_CLIENT_INFO_MESSAGE.value();
        return -3;
      }
      NativeRecord registration = new NativeRecord();
      registration.setLabel(clientInfo.getClientId());
      registration.setBody(clientInfo.getClientKey());
      registration.setSubject(clientInfo.getComment());
      registration.setTitle(clientInfo.getVendorId());
      return TasNative.register(NativeRecord.getHandle(registration), registration, flags);
    }
    catch (Exception e) {
      StringPool.REGISTER_EXCEPTION_MESSAGE.value();
      e.getMessage();
      return -2;
    }
  }

  /**
   * This reads under the same class monitor the setters use, so a value written on one thread is
   * seen on another.
   */
  public static boolean isBackgroundEnabled() {
    boolean result;
    Class<atasImpl> lock = atasImpl.class;
    synchronized (lock) {
      result = backgroundEnabled;
    }
    return result;
  }

  public static boolean isInitialized() {
    boolean result;
    Class<atasImpl> lock = atasImpl.class;
    synchronized (lock) {
      result = initialized;
    }
    return result;
  }

  /**
   * The saved autoStart chooses start versus stop, and false goes out as the intent extra, whereas
   * initializeCore sends true. With no saved preferences autoStart is false, so the service is
   * stopped or its job cancelled.
   */
  public static void restoreService(Context context) {
    SharedPreferences sharedPref = context.getSharedPreferences(prefsName, 0);
    boolean autoStart = sharedPref.getBoolean(autoStartKey, false);
    boolean shouldEnableService = false;
    atasImpl.updateService(context, autoStart, shouldEnableService);
  }

  public static void setBackgroundEnabled(boolean value) {
    Class<atasImpl> lock = atasImpl.class;
    synchronized (lock) {
      backgroundEnabled = value;
    }
  }

  /**
   * initializeCore and startCore call this with true on success, and TasApiWrapper.uninitialize
   * calls it with false when the native result is 0.
   */
  public static void setInitialized(boolean value) {
    Class<atasImpl> lock = atasImpl.class;
    synchronized (lock) {
      initialized = value;
    }
  }
}
