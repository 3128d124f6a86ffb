// Stand-in for the fraud SDK's native-library loader, not the loader: the library's entry points are the Java stand-ins of this package, so there is no .so to load or extract.
package com.talratia.tas;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class NativeLoader {
  /** True once a library has been "loaded", i.e. bound to its Java stand-in. */
  static volatile boolean loaded;

  private static final Set<String> loadedNames = new CopyOnWriteArraySet<>();

  private NativeLoader() {
  }

  /** Binds {@code name} to its Java stand-in; nothing is extracted from the APK. */
  static void loadLibraryOrExtract(Context context, String name) throws UnsatisfiedLinkError {
    if (name == null) {
      throw new UnsatisfiedLinkError("no library name");
    }
    loadedNames.add(name);
    loaded = true;
  }

  /** Whether the app's native library folder holds the named library. */
  static boolean hasLibEntry(String name, Context context) {
    ApplicationInfo info = context == null ? null : context.getApplicationInfo();
    if (info == null || info.nativeLibraryDir == null) {
      return false;
    }
    return new File(info.nativeLibraryDir, System.mapLibraryName(name)).isFile();
  }

  /** Nothing is ever extracted, so there is nothing to clean up. */
  static void cleanupLibDirAsync(Context context) {
  }
}
