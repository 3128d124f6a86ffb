package com.talratia.tas;

/**
 * Internal plumbing that forwards API calls to the native layer.
 * Every public call returns {@link TasDefs#TAS_RESULT_NOT_INITIALIZED} while the client is not initialized.
 */
public class TasApiWrapper
    implements TasDefs {

  /**
   * A null object or data is sent to the native layer as handle 0, never as null.
   */
  private static int addRaActivityNative(TAS_OBJECT object, String activityId, TAS_RA_ACTIVITY_DATA data, int activityPriority) {
    long objectHandle = 0L;
    if (object != null) {
      objectHandle = object.getHandle();
    }
    long dataHandle = 0L;
    if (data != null) {
      dataHandle = data.getHandle();
    }
    return TasStatusApi.addRaActivity(objectHandle, activityId, dataHandle, activityPriority);
  }

  /**
   * itemId is forwarded as is, including null or empty strings.
   */
  private static int checkDraItemNative(String itemId) {
    return TasStatusApi.checkDraItem(itemId);
  }

  private static int clearObjectNative(TAS_OBJECT object) {
    long handle = 0L;
    if (object != null) {
      handle = object.getHandle();
    }
    return TasStatusApi.clearObject(handle);
  }

  private static int destroyObjectNative(TAS_OBJECT object) {
    long handle = 0L;
    if (object != null) {
      handle = object.getHandle();
    }
    return TasStatusApi.release(handle);
  }

  private static int destroyObjectRefNative(TAS_OBJECT_REF objectRef) {
    // The public caller rejects a null objectRef first; calling this directly with null throws.
    return TasStatusApi.destroyObjectRef(objectRef.rawArray());
  }

  private static int releaseRaActivityDataRefNative(TAS_RA_ACTIVITY_DATA_REF dataRef) {
    return TasStatusApi.release(dataRef.rawArray());
  }

  private static int removeDraItemNative(String itemId) {
    return TasStatusApi.removeDraItem(itemId);
  }

  private static int setObjectValueNative(TAS_OBJECT_REF objectRef, String value) {
    return TasStatusApi.setObjectValue(objectRef.rawArray(), value);
  }

  private static int setRaActivityDataNative(TAS_RA_ACTIVITY_DATA data, String key, String value) {
    long dataHandle = 0L;
    if (data != null) {
      dataHandle = data.getHandle();
    }
    return TasStatusApi.setRaActivityData(dataHandle, key, value);
  }

  private static int uninitializeNative() {
    return TasStatusApi.uninitialize();
  }

  private static int updateDraItemNative(TAS_OBJECT object, String itemId, TAS_DRA_ITEM_INFO itemInfo) {
    long objectHandle = 0L;
    if (object != null) {
      objectHandle = object.getHandle();
    }
    // itemInfo is passed both as its handle and as the object itself.
    return TasStatusApi.updateDraItem(objectHandle, itemId, TAS_DRA_ITEM_INFO.getHandle(itemInfo), itemInfo);
  }

  /**
   * @param object the DRA object; may be {@code null}
   * @param activityId identifier for the activity item
   * @param data the activity data; may be {@code null}, in which case a 0 handle is passed
   * @param activityPriority passed to the native layer unchanged
   * @return a TAS result code
   */
  public static int addRaActivity(TAS_OBJECT object, String activityId, TAS_RA_ACTIVITY_DATA data, int activityPriority) {
    // The check and the native call are not atomic. uninitialize on another thread can run between
    // them, so the native layer must handle calls after it.
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    return TasApiWrapper.addRaActivityNative(object, activityId, data, activityPriority);
  }

  /**
   * @param itemId identifier of the DRA item
   * @return a TAS result code
   */
  public static int checkDraItem(String itemId) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    return TasApiWrapper.checkDraItemNative(itemId);
  }

  /**
   * @param object the DRA object; may be {@code null}
   * @return a TAS result code
   */
  public static int clearObject(TAS_OBJECT object) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    return TasApiWrapper.clearObjectNative(object);
  }

  /**
   * @param object the DRA object; may be {@code null}
   * @return a TAS result code
   */
  public static int destroyObject(TAS_OBJECT object) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    return TasApiWrapper.destroyObjectNative(object);
  }

  /**
   * @param objectRef the object reference; must not be {@code null}
   * @return a TAS result code; {@link TasDefs#TAS_RESULT_WRONG_ARGUMENTS} if {@code objectRef} is {@code null}
   */
  public static int destroyObjectRef(TAS_OBJECT_REF objectRef) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    // The initialized check runs first, so a null ref on an uninitialized client gives -7, not -3.
    if (objectRef == null) {
      result = -3;
      return result;
    }
    return TasApiWrapper.destroyObjectRefNative(objectRef);
  }

  /**
   * @param dataRef reference to the activity data; must not be {@code null}
   * @return a TAS result code; {@link TasDefs#TAS_RESULT_WRONG_ARGUMENTS} if {@code dataRef} is {@code null}
   */
  public static int releaseRaActivityDataRef(TAS_RA_ACTIVITY_DATA_REF dataRef) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    // As in destroyObjectRef, -7 takes precedence over -3 for a null ref.
    if (dataRef == null) {
      result = -3;
      return result;
    }
    return TasApiWrapper.releaseRaActivityDataRefNative(dataRef);
  }

  /**
   * @param itemId identifier of the DRA item
   * @return a TAS result code
   */
  public static int removeDraItem(String itemId) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    return TasApiWrapper.removeDraItemNative(itemId);
  }

  /**
   * @param objectRef the object reference; must not be {@code null}
   * @param value the value to assign
   * @return a TAS result code; {@link TasDefs#TAS_RESULT_WRONG_ARGUMENTS} if {@code objectRef} is {@code null}
   */
  public static int setObjectValue(TAS_OBJECT_REF objectRef, String value) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    // As in destroyObjectRef, -7 takes precedence over -3. value itself is not checked and may be
    // null.
    if (objectRef == null) {
      result = -3;
      return result;
    }
    return TasApiWrapper.setObjectValueNative(objectRef, value);
  }

  /**
   * @param data the RA activity data object; may be {@code null}
   * @param key the key of the field to set
   * @param value the value of the field to set
   * @return a TAS result code
   */
  public static int setRaActivityData(TAS_RA_ACTIVITY_DATA data, String key, String value) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    return TasApiWrapper.setRaActivityDataNative(data, key, value);
  }

  /**
   * Uninitializes the client; on success it is marked as not initialized.
   *
   * @return a TAS result code
   */
  public static int uninitialize() {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    // Only a 0 result clears the flag. After a failed uninitialize the client stays marked
    // initialized, so later calls still reach the native layer.
    int nativeResult = TasApiWrapper.uninitializeNative();
    if (nativeResult == 0) {
      atasImpl.setInitialized(false);
    }
    return nativeResult;
  }

  /**
   * @param object the DRA object; may be {@code null}
   * @param itemId identifier of the DRA item
   * @param itemInfo DRA item metadata
   * @return a TAS result code
   */
  public static int updateDraItem(TAS_OBJECT object, String itemId, TAS_DRA_ITEM_INFO itemInfo) {
    int result = -7;
    boolean initialized = atasImpl.isInitialized();
    if (!initialized) {
      return result;
    }
    return TasApiWrapper.updateDraItemNative(object, itemId, itemInfo);
  }
}
