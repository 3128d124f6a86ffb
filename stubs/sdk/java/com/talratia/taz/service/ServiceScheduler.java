// Stand-in for the fraud SDK's job scheduling helper, not the SDK: it schedules and cancels the periodic background job through the framework's JobScheduler.
package com.talratia.taz.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public final class ServiceScheduler {
  static final int JOB_ID = 0x7a5;

  private ServiceScheduler() {
  }

  public static void schedule(Context context, Class<?> serviceClass, long intervalMs) {
    JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    if (scheduler == null) {
      return;
    }
    JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, serviceClass))
        .setPeriodic(intervalMs)
        .build();
    scheduler.schedule(job);
  }

  public static void cancel(Context context) {
    JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    if (scheduler != null) {
      scheduler.cancel(JOB_ID);
    }
  }
}
