/*
 * Reports the current process's name, its start time and the modification time of a per-PID file.
 * The report goes either to the native method o or, when that is unavailable or not chosen, into
 * an encrypted JSON map in EncryptedStore. launch builds a ReportTask and runs it on the shared
 * cached pool when atasImpl is initialized, and on a fresh thread otherwise; the task's flag picks
 * native reporting or local saving. One static ReentrantLock serializes reading, saving and
 * clearing the map. saveRecord holds the lock across its whole read-modify-write, and its nested
 * readRecords call can take it again because the lock is reentrant.
 */
package com.talratia.taz.util;

import android.content.Context;

import com.talratia.probes.StringPool;
import com.talratia.tas.atasImpl;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessTracker {

	private final static String tagName = StringPool.constant1.o();
	private final static String processKey = StringPool.constant125.o();
	private final static String timeKey = StringPool.constant126.o();
	private final static String modifiedKey = StringPool.constant127.o();
	/**
	 * Guards the stored record map so that concurrent saves do not lose each other's entries.
	 */
	private static final Lock lock = new ReentrantLock();
	/**
	 * Reassigned by shutdownExecutor, which replaces a shut-down pool with a fresh one.
	 */
	private static ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();

	private static String readRecords(Context context) {
		lock.lock();
		EncryptedStore.StoreResult records = EncryptedStore.load(context, StringPool.constant128.o());
		// A failed or missing load yields an empty string, which saveRecord treats as an empty
		// map.
		String jsonRecords = records.getStatus() == EncryptedStore.STATUS_OK ? records.getValue() : "";
		lock.unlock();
		return jsonRecords;
	}

	private static void saveRecord(Context context, String process, long loadTime, long lastModified) {
		lock.lock();
		String eventMessage = String.format(StringPool.constant164.o(), process, loadTime,
				lastModified);
		JSONObject jsonRecords;
		try {
			// new JSONObject("") throws JSONException, so the first save after a missing or
			// unreadable store starts from an empty map.
			jsonRecords = new JSONObject(readRecords(context));
		} catch (JSONException e) {
			jsonRecords = new JSONObject();
		}
		try {
			JSONObject record = new JSONObject();
			record.put(processKey, process);
			record.put(timeKey, loadTime);
			record.put(modifiedKey, lastModified);
			// Records are keyed by process name, so a later save for the same process replaces the
			// earlier record.
			jsonRecords.put(process, record);
			EncryptedStore.store(context, StringPool.constant128.o(), jsonRecords.toString());
		} catch (JSONException e) {
			e.getMessage();
		} finally {
			lock.unlock();
		}
	}
	
	// called from reporting thread
	private static void reportSelf(Context context, boolean reportRecords) {
		// Taken when the task runs, not when launch was called.
		long loadTime = System.currentTimeMillis();
		File pidFile = new File(StringPool.constant129.o() + android.os.Process.myPid());
		long lastModified = pidFile.lastModified();
		String appProcessName = ProcessNameReader.getProcessName(context);
		// An empty process name means nothing is reported or saved.
		if (!appProcessName.equals("")) {
			reportEvent(context, appProcessName, loadTime, lastModified, reportRecords);
		}
		else
			StringPool.constant166.o();
	}


	private static void clearRecords(Context context) {
		lock.lock();
		EncryptedStore.remove(context, StringPool.constant128.o());
		lock.unlock();
	}

	/**
	 * Returns the native method's result when reportRecords is true and the call succeeds.
	 * Otherwise it returns -7, including when the native method is not linked and the record is
	 * saved locally instead.
	 */
	public static int reportEvent(Context context, String process, long loadTime, long lastModified, boolean reportRecords) {
		int ret = -7;
		try {
			if (reportRecords) {
				ret = ProcessTracker.o(process, loadTime, lastModified);
			}
			else {
				StringPool.constant165.o();
				saveRecord(context, process, loadTime, lastModified);
			}
		} catch (UnsatisfiedLinkError e) {
			saveRecord(context, process, loadTime, lastModified);
			StringPool.constant165.o();
		}
		return ret;
	}

	private static final native int o(String process, long loadTime, long lastModified);

	private static void shutdownExecutor(int timeout) {
		StringPool.constant169.o();
		executor.shutdown();
		try {
			// Waits up to timeout seconds for running tasks. Tasks submitted between shutdown and
			// the reassignment below are rejected, and launch handles that with its own thread.
			executor.awaitTermination(timeout, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.getMessage();
		}
		executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		StringPool.constant170.o();
	}

	private static class ReportTask implements Runnable {

		/**
		 * Passed to reportSelf as reportRecords: true sends the event to the native method, false
		 * saves it locally.
		 */
		public boolean useExecutor;

		ReportTask(boolean isAtasActive, Context context) {
			useExecutor = isAtasActive;
			this.context = context;
		}
		private Context context;

		@Override
		public void run() {
			reportSelf(context, useExecutor);
		}
	}


	public static void launch(Context context) {
		StringPool.constant167.o();
		// The initialization state is read once here and fixed into the task.
		boolean isAtasLoaded = atasImpl.isInitialized();
		Runnable tracker = new ReportTask(isAtasLoaded, context);
		// Without initialization the task runs on its own thread with the flag false, so it saves
		// locally.
		if (!isAtasLoaded)
			(new Thread(tracker)).start();
		else {
			try {
				// If the pool rejects the task, the catch clears the task's flag so the fallback
				// thread saves locally instead of calling the native method.
				executor.execute(tracker);
			}
			catch (RejectedExecutionException e) {
				// executor refused the task, fall back to a dedicated thread
				StringPool.constant168.o();
 				((ReportTask)tracker).useExecutor = false;
				(new Thread(tracker)).start();
			}
		}
	}

}
