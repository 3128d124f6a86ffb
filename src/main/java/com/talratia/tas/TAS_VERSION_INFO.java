/*
 * Wraps a native version record reached through a long handle. Each accessor passes the handle and
 * this object to TasStatusApi. An owning instance frees the record in delete, also reached from
 * finalize, while a non-owning one only forgets its handle. The configuration update time crosses
 * as whole seconds and is a Date here.
 */
package com.talratia.tas;

import java.util.Date;

public class TAS_VERSION_INFO {
  protected transient boolean owned;
  private transient long nativeHandle;
  /**
   * With own false, the record belongs elsewhere and delete will not free it.
   */
  protected TAS_VERSION_INFO(long handle, boolean own) {
    if (own) 
      owned = true;
    nativeHandle = handle;
  }
  
  public TAS_VERSION_INFO() {
    // If atasImpl is not initialized, the handle stays 0 and owned stays false, so every accessor
    // passes 0.
    if (atasImpl.isInitialized()) {
      owned = true;
      nativeHandle = TasStatusApi.newVersionInfo(0);
    }
  }

  private TAS_VERSION_INFO(int i) {
    this(TasStatusApi.newVersionInfo(i), true);
  }
  
  protected static long getHandle(TAS_VERSION_INFO obj)
  {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  /**
   * Releases the native object if this instance owns it.
   */
  public synchronized void delete() {
    // Clearing owned and the handle makes a repeat call do nothing; synchronized so the record is
    // freed once.
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        TasStatusApi.deleteVersionInfo(nativeHandle);
      }
      nativeHandle = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }



  public int getApiLevel() {
    return TasStatusApi.getVersionApiLevel(nativeHandle, this);
  }

  public int getBuild() {
    return TasStatusApi.getVersionBuild(nativeHandle, this);
  }

  public Date getConfLastUpdated() {
    // Seconds times 1000L, computed in long: 1700000000 becomes 1700000000000 milliseconds.
    return new Date(TasStatusApi.getVersionConfLastUpdated(nativeHandle, this) * 1000L);
  }

  public int getConfVer() {
    return TasStatusApi.getVersionConfVer(nativeHandle, this);
  }

  public int getMajor() {
    return TasStatusApi.getVersionMajor(nativeHandle, this);
  }

  public int getMinor() {
    return TasStatusApi.getVersionMinor(nativeHandle, this);
  }

  public void setApiLevel(int apiLevel) {
    TasStatusApi.setVersionApiLevel(nativeHandle, this, apiLevel);
  }

  public void setBuild(int build) {
    TasStatusApi.setVersionBuild(nativeHandle, this, build);
  }

  public void setConfLastUpdated(Date confLastUpdated) {
    // Milliseconds are divided by 1000 and truncated, then cast to int: 1700000000999 becomes
    // 1700000000.
    TasStatusApi.setVersionConfLastUpdated(nativeHandle, this, (int) (confLastUpdated.getTime() / 1000));
  }

  public void setConfVer(int confVer) {
    TasStatusApi.setVersionConfVer(nativeHandle, this, confVer);
  }

  public void setMajor(int major) {
    TasStatusApi.setVersionMajor(nativeHandle, this, major);
  }

  public void setMinor(int minor) {
    TasStatusApi.setVersionMinor(nativeHandle, this, minor);
  }

}
