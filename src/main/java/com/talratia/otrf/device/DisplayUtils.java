package com.talratia.otrf.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.talratia.otrf.strings.StringTable;

public class DisplayUtils {

	/**
	 * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. If no
	 * activity handles the action, ActivityNotFoundException propagates.
	 */
	public static void showEvent(Context ctx, String eventText) {
		String customActionName = StringTable.lazyString066.get();
		Intent intent = new Intent(customActionName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("eventText", eventText);

		ctx.startActivity(intent);
	}

  /**
   * Returns -1 when the window manager is missing or the R+ metrics throw. On R and later, the
   * result is the bounds height minus the top and bottom navigation and cutout insets, for example
   * 2400 - (100 + 50) = 2250.
   */
  public static int getWindowHeight(final Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (null == windowManager) {
      Logger2.logMessage(StringTable.lazyString159.get());
      return -1;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      try {
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
              WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
        int insetsHeight = insets.top + insets.bottom;
        return windowMetrics.getBounds().height() - insetsHeight;
      }
      catch (Exception e) {
        Logger2.logMessage(StringTable.lazyString001.get() + e.getMessage());
        return -1;
      }
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      Display defaultDisplay = windowManager.getDefaultDisplay();
      
      defaultDisplay.getMetrics(metrics);
      return metrics.heightPixels;
    }
  }

  /**
   * On R and later this reads the resource metrics, so no window manager is needed. Earlier
   * versions return -1 without one.
   */
  public static float getXDpi(Context ctx) {
    DisplayMetrics metrics = null;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      metrics = ctx.getResources().getDisplayMetrics();
    }
    else {
      WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
      if (null == windowManager) {
        Logger2.logMessage(StringTable.lazyString159.get());
        return -1;
      }
      metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
    }

    if (null != metrics)
      return metrics.xdpi;
    else
      return -1;
  }

  /**
   * Uses the same source selection and -1 fallback as getXDpi.
   */
  public static float getYDpi(Context ctx) {
    DisplayMetrics metrics = null;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      metrics = ctx.getResources().getDisplayMetrics();
    }
    else {
      WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
      if (null == windowManager) {
        Logger2.logMessage(StringTable.lazyString159.get());
        return -1;
      }
      metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
    }

    if (null != metrics)
      return metrics.ydpi;
    else
      return -1;
  }

  /**
   * Mirrors getWindowHeight but subtracts the left and right insets: a width of 1080 with insets
   * of 0 and 40 gives 1040.
   */
  public static int getWindowWidth(final Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (null == windowManager) {
      Logger2.logMessage(StringTable.lazyString159.get());
      return -1;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      try {
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
              WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
        int insetsWidth = insets.right + insets.left;
        return windowMetrics.getBounds().width() - insetsWidth;
      }
      catch (Exception e) {
        Logger2.logMessage(StringTable.lazyString001.get() + e.getMessage());
        return -1;
      }
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      Display defaultDisplay = windowManager.getDefaultDisplay();
      defaultDisplay.getMetrics(metrics);
      return metrics.widthPixels;
    }
  }
}
