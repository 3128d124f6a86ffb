// Stand-in for the fraud SDK's public API facade (obfuscated name kept), not the SDK: every call needs an initialised SDK, which an unauthorised licence never gives, so each answers as the unlicensed SDK does.
package com.talratia.tas;

public class c_2 implements TasDefs {
  private c_2() {
  }

  /** Creates the DRA object into {@code objectRef}. */
  public static int a(TAS_OBJECT_REF objectRef) {
    if (!atasImpl.isInitialized()) {
      return TAS_RESULT_NOT_INITIALIZED;
    }
    return TasStatusApi.createObject(objectRef == null ? null : objectRef.rawArray());
  }

  /** Reads the named DRA item of {@code object} into {@code itemInfo}. */
  public static int b(TAS_OBJECT object, String itemName, TAS_DRA_ITEM_INFO itemInfo) {
    return TasApiWrapper.updateDraItem(object, itemName, itemInfo);
  }

  public static int c(TAS_OBJECT object) {
    return TasApiWrapper.clearObject(object);
  }

  public static int d() {
    return TasApiWrapper.uninitialize();
  }

  public static int e(TAS_RA_ACTIVITY_DATA data, String key, String value) {
    return TasApiWrapper.setRaActivityData(data, key, value);
  }

  /** Creates an activity data object into {@code dataRef}. */
  public static int f(TAS_RA_ACTIVITY_DATA_REF dataRef) {
    if (!atasImpl.isInitialized()) {
      return TAS_RESULT_NOT_INITIALIZED;
    }
    return TasStatusApi.createRaActivityData(dataRef == null ? null : dataRef.rawArray());
  }

  /** Creates the risk-assessment session object for {@code clientRiskReference}. */
  public static int g(TAS_OBJECT_REF objectRef, String clientRiskReference) {
    return TasApiWrapper.setObjectValue(objectRef, clientRiskReference);
  }

  public static int h(TAS_OBJECT object) {
    return TasApiWrapper.destroyObject(object);
  }

  public static int i(TAS_OBJECT object, String activityName, TAS_RA_ACTIVITY_DATA data, int priority) {
    return TasApiWrapper.addRaActivity(object, activityName, data, priority);
  }

  /** Sets the page/state identifier (PUID) that later activity reports carry. */
  public static int j(String puid) {
    if (!atasImpl.isInitialized()) {
      return TAS_RESULT_NOT_INITIALIZED;
    }
    return TasStatusApi.setPuid(puid);
  }

  public static int k(String userId) {
    if (!atasImpl.isInitialized()) {
      return TAS_RESULT_NOT_INITIALIZED;
    }
    return TasStatusApi.setUserId(userId);
  }
}
