/*
 * ValueProvider that reads its id as a decimal index into the list of enabled accessibility
 * services of all feedback types and returns the entry at that index, or null if the service is
 * unavailable or the index is out of range.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.talratia.otrf.device.Logger2;

import static com.talratia.otrf.strings.StringTable.*;

class AccessibilityResolver extends ValueProvider {
  /**
   * Per-thread memo of the last id resolved and its result, so a repeat of the same id on the same
   * thread skips the system lookup.
   */
  static ThreadLocal<String> lastName = new ThreadLocal<String>();
  static ThreadLocal<Object> lastValue = new ThreadLocal<Object>();

  public AccessibilityResolver(Context context) {
    super(context);
  }

  @Override
  public synchronized Object fetch(String id) {
    Object result = null;
    if (id.equals(lastName.get())) {
      result = lastValue.get();
    } else {
      AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
      if (am != null) {
        try {
          // With id "1", the second enabled service is returned and memoized for this thread.
          result = am.getEnabledAccessibilityServiceList(AccessibilityEvent.TYPES_ALL_MASK).get(Integer.parseInt(id));
          lastName.set(id);
          lastValue.set(result);
        } catch (IndexOutOfBoundsException e) {
          Logger2.logMessage(String.format(lazyString079.getValue(), id, e.getMessage()));
          // Resetting the memo name makes the next call retry the lookup; this call returns null.
          lastName.set("");
        }
      }
    }
    return result;
  }
}
