/*
 * ValueProvider that ignores its id and returns the system TelephonyManager as the object to
 * evaluate templates against.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.telephony.TelephonyManager;

class TelephonyResolver extends ValueProvider {
  public TelephonyResolver(Context context) {
    super(context);
  }

  @Override
  public synchronized Object fetch(String id) {
    return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }
}
