// Stand-in for the fraud SDK's background service, not the service: its work (the native library's background operations) needs an initialised SDK, which an unauthorised licence never gives, so each start ends at once.
package com.talratia.taz.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class TasService extends JobService {

  /** From Android 8 background services are limited, so the work is scheduled as a job. */
  public static boolean useJobService(Context context) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  /** Returns false (no work left running): without an initialised SDK there is nothing to run. */
  @Override
  public boolean onStartJob(JobParameters params) {
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }
}
