/*
 * Wraps a native item record reached through a long handle. Each accessor passes the handle and
 * this object to TasStatusApi. An owning instance frees the native record in delete, which
 * finalize also calls; a non-owning one only forgets its handle. Times cross the boundary as whole
 * seconds and become Date values here.
 */
package com.talratia.tas;

import java.util.Date;

public class TAS_DRA_ITEM_INFO {
  /**
   * True means delete must free the native record. Transient, so Java serialization does not keep
   * it.
   */
  protected transient boolean owned;
  /**
   * Zero means no native record; delete sets it back to zero.
   */
  private transient long nativeHandle;
  /**
   * With own false, the record belongs elsewhere and delete will not free it.
   */
  protected TAS_DRA_ITEM_INFO(long handle, boolean own) {
    if (own) 
      owned = true;
    nativeHandle = handle;
  }
  
  public TAS_DRA_ITEM_INFO() {
    // If atasImpl is not initialized, the handle stays 0 and owned stays false, so every accessor
    // passes 0.
    if (atasImpl.isInitialized()) {
      owned = true;
      nativeHandle = TasStatusApi.newDraItemInfo(0);
    }
  }

  private TAS_DRA_ITEM_INFO(int i) {
    this(TasStatusApi.newDraItemInfo(i), true);
  }
  
  /**
   * Null maps to 0, so a missing object can be passed on as a zero handle.
   */
  protected static long getHandle(TAS_DRA_ITEM_INFO obj)
  {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  /**
   * Releases the native object if this instance owns it.
   */
  public synchronized void delete() {
    // Clearing owned and the handle makes a second call, such as finalize after an explicit
    // delete, do nothing. Synchronized, so two threads cannot both free the record.
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        TasStatusApi.deleteDraItemInfo(nativeHandle);
      }
      nativeHandle = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }



  public String getAdditionalData() {
    return TasStatusApi.getDraAdditionalData(nativeHandle, this);
  }

  public int getItemError() {
    return TasStatusApi.getDraItemError(nativeHandle, this);
  }

  public String getItemName() {
    return TasStatusApi.getDraItemName(nativeHandle, this);
  }

  public TAS_OBJECT getItemObject() {
    // The returned handle is wrapped without ownership; TAS_OBJECT frees nothing.
    return new TAS_OBJECT(TasStatusApi.getDraItemObject(nativeHandle, this));
  }

  public int getItemValue() {
    return TasStatusApi.getDraItemValue(nativeHandle, this);
  }

  public int getItemValueTag() {
    return TasStatusApi.getDraItemValueTag(nativeHandle, this);
  }

  public Date getLastCalculated() {
    // Multiplying by 1000L does the arithmetic in long: 1700000000 seconds become 1700000000000
    // milliseconds.
    return new Date(TasStatusApi.getDraLastCalculated(nativeHandle, this) * 1000L);
  }

  public void setAdditionalData(String additionalData) {
    TasStatusApi.setDraAdditionalData(nativeHandle, this, additionalData);
  }
  
  public void setItemError(int itemError) {
    TasStatusApi.setDraItemError(nativeHandle, this, itemError);
  }

  public void setItemName(String itemName) {
    TasStatusApi.setDraItemName(nativeHandle, this, itemName);
  }

  public void setItemObject(TAS_OBJECT data) {
    // A null object is sent as handle 0.
    TasStatusApi.setDraItemObject(nativeHandle, this, data == null ? 0L : data.getHandle());
  }

  public void setItemValue(int itemValue) {
    TasStatusApi.setDraItemValue(nativeHandle, this, itemValue);
  }

  public void setItemValueTag(int itemValueTag) {
    TasStatusApi.setDraItemValueTag(nativeHandle, this, itemValueTag);
  }

  public void setLastCalculated(Date lastCalculated ) {
    // Milliseconds are divided by 1000 and truncated, then cast to int: 1700000000999 ms becomes
    // 1700000000.
    TasStatusApi.setDraLastCalculated(nativeHandle, this, (int)(lastCalculated.getTime()/1000));
  }

}
