package com.talratia.otrf.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * path names a private preferences file. Writes use apply, so they persist asynchronously.
 */
public class PrefsUtils extends ResultBase {

  static void putString(Context ctx, String key, String value, String path) {
    SharedPreferences settings = ctx.getSharedPreferences(path, ctx.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.putString(key, value);
    editor.apply();
  }


  static void putInt(Context ctx, String key, int value, String path) {
    SharedPreferences settings = ctx.getSharedPreferences(path, ctx.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  /**
   * Returns "" when the key is missing or the stored value is not a String.
   */
  static String getString(Context ctx, String key, String path) {
    String value = "";
    SharedPreferences settings = ctx.getSharedPreferences(path, ctx.MODE_PRIVATE);
    try {
      value = settings.getString(key, "");
    } catch (ClassCastException e) {
    }
    return value;
  }

  /**
   * Returns -1 when the key is missing or has the wrong type, so a stored -1 cannot be told apart
   * from these cases.
   */
  static int getInt(Context ctx, String key, String path) {
    int value = -1;
    SharedPreferences settings = ctx.getSharedPreferences(path, ctx.MODE_PRIVATE);
    try {
      value = settings.getInt(key, -1);
    } catch (ClassCastException e) {
    }
    return value;
  }

  /**
   * This is the only method here that checks its arguments for null, and it returns false for any
   * null argument.
   */
  static boolean containsKey(Context ctx, String key, String path) {
    if (null == ctx || null == key || null == path) {
      return false;
    }
    SharedPreferences settings = ctx.getSharedPreferences(path, ctx.MODE_PRIVATE);
    return settings.contains(key);
  }
}
