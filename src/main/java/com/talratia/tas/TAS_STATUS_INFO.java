/*
 * Wraps a native status record reached through a long handle. Accessors, the int constructor and
 * delete go through NativeStatusBridge, while the default constructor allocates through
 * TasStatusApi.newStatusInfo. An owning instance frees the record in delete, which finalize also
 * calls.
 */
package com.talratia.tas;

public class TAS_STATUS_INFO {
  protected transient boolean owned;
  private transient long nativeHandle;
  protected TAS_STATUS_INFO(long handle, boolean own) {
    if (own) 
      owned = true;
    nativeHandle = handle;
  }
  
  public TAS_STATUS_INFO() {
    // If atasImpl is not initialized, the handle stays 0, owned stays false, and every accessor
    // passes 0.
    if (atasImpl.isInitialized()) {
      owned = true;
      nativeHandle = TasStatusApi.newStatusInfo(0);
    }
  }

  private TAS_STATUS_INFO(int i) {
    this(NativeStatusBridge.openStatusHandle(i), true);
  }
  
  protected static long getHandle(TAS_STATUS_INFO obj)
  {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  /**
   * Releases the native object if this instance owns it.
   */
  public synchronized void delete() {
    // Zeroing the handle makes a repeat call, such as finalize after delete, do nothing;
    // synchronized so the close runs only once.
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NativeStatusBridge.closeStatusHandle(nativeHandle);
      }
      nativeHandle = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }



  public int getLastPinpointResponse() {
    return NativeStatusBridge.readStatusByHandle(nativeHandle, this);
  }

  public int getState() {
    return NativeStatusBridge.queryStatusByHandle(nativeHandle, this);
  }

  public void setLastPinpointResponse(int lastPinpointResponse) {
    NativeStatusBridge.writeStatusByHandle(nativeHandle, this, lastPinpointResponse);
  }

  public void setState(int state) {
    NativeStatusBridge.setStatusByHandle(nativeHandle, this, state);
  }

}
