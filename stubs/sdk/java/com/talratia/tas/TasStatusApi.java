// Stand-in for the fraud SDK's native library entry points for objects and results, not the library: the library never accepts a licence, so it never initialises, makes no native objects and answers every operation as an uninitialised library.
package com.talratia.tas;

/**
 * Handles are native object addresses. Without an initialised library no object is made: "new"
 * calls give handle 0, accessors on handle 0 read zero values and write nothing, and operations
 * answer {@link TasDefs#TAS_RESULT_NOT_INITIALIZED}.
 */
final class TasStatusApi implements TasDefs {
  private TasStatusApi() {
  }

  private static int notInitialized() {
    return TAS_RESULT_NOT_INITIALIZED;
  }

  // Operations.

  static int createObject(long[] objectRef) {
    return notInitialized();
  }

  static int createRaActivityData(long[] dataRef) {
    return notInitialized();
  }

  static int setPuid(String puid) {
    return notInitialized();
  }

  static int setUserId(String userId) {
    return notInitialized();
  }

  static int addRaActivity(long objectHandle, String activityId, long dataHandle, int priority) {
    return notInitialized();
  }

  static int checkDraItem(String itemId) {
    return notInitialized();
  }

  static int clearObject(long objectHandle) {
    return notInitialized();
  }

  static int release(long objectHandle) {
    return notInitialized();
  }

  static int release(long[] ref) {
    return notInitialized();
  }

  static int destroyObjectRef(long[] objectRef) {
    return notInitialized();
  }

  static int removeDraItem(String itemId) {
    return notInitialized();
  }

  static int setObjectValue(long[] objectRef, String value) {
    return notInitialized();
  }

  static int setRaActivityData(long dataHandle, String key, String value) {
    return notInitialized();
  }

  static int uninitialize() {
    return notInitialized();
  }

  static int updateDraItem(long objectHandle, String itemId, long itemHandle, TAS_DRA_ITEM_INFO itemInfo) {
    return notInitialized();
  }

  // Native structures: none is ever allocated.

  static long newDraItemInfo(int count) {
    return 0L;
  }

  static long newRiskAssessment(int count) {
    return 0L;
  }

  static long newStatusInfo(int count) {
    return 0L;
  }

  static long newVersionInfo(int count) {
    return 0L;
  }

  static void deleteDraItemInfo(long handle) {
  }

  static void deleteRiskAssessment(long handle) {
  }

  static void deleteVersionInfo(long handle) {
  }

  static String getDraAdditionalData(long handle, TAS_DRA_ITEM_INFO info) {
    return null;
  }

  static int getDraItemError(long handle, TAS_DRA_ITEM_INFO info) {
    return 0;
  }

  static String getDraItemName(long handle, TAS_DRA_ITEM_INFO info) {
    return null;
  }

  static long getDraItemObject(long handle, TAS_DRA_ITEM_INFO info) {
    return 0L;
  }

  static int getDraItemValue(long handle, TAS_DRA_ITEM_INFO info) {
    return 0;
  }

  static int getDraItemValueTag(long handle, TAS_DRA_ITEM_INFO info) {
    return 0;
  }

  static long getDraLastCalculated(long handle, TAS_DRA_ITEM_INFO info) {
    return 0L;
  }

  static void setDraAdditionalData(long handle, TAS_DRA_ITEM_INFO info, String value) {
  }

  static void setDraItemError(long handle, TAS_DRA_ITEM_INFO info, int value) {
  }

  static void setDraItemName(long handle, TAS_DRA_ITEM_INFO info, String value) {
  }

  static void setDraItemObject(long handle, TAS_DRA_ITEM_INFO info, long objectHandle) {
  }

  static void setDraItemValue(long handle, TAS_DRA_ITEM_INFO info, int value) {
  }

  static void setDraItemValueTag(long handle, TAS_DRA_ITEM_INFO info, int value) {
  }

  static void setDraLastCalculated(long handle, TAS_DRA_ITEM_INFO info, int seconds) {
  }

  static String getRiskReason(long handle, TAS_RA_RISK_ASSESSMENT info) {
    return null;
  }

  static int getRiskReasonId(long handle, TAS_RA_RISK_ASSESSMENT info) {
    return 0;
  }

  static String getRiskRecommendation(long handle, TAS_RA_RISK_ASSESSMENT info) {
    return null;
  }

  static String getRiskResolutionId(long handle, TAS_RA_RISK_ASSESSMENT info) {
    return null;
  }

  static int getRiskScore(long handle, TAS_RA_RISK_ASSESSMENT info) {
    return 0;
  }

  static void setRiskReason(long handle, TAS_RA_RISK_ASSESSMENT info, String value) {
  }

  static void setRiskReasonId(long handle, TAS_RA_RISK_ASSESSMENT info, int value) {
  }

  static void setRiskRecommendation(long handle, TAS_RA_RISK_ASSESSMENT info, String value) {
  }

  static void setRiskResolutionId(long handle, TAS_RA_RISK_ASSESSMENT info, String value) {
  }

  static void setRiskScore(long handle, TAS_RA_RISK_ASSESSMENT info, int value) {
  }

  static int getVersionApiLevel(long handle, TAS_VERSION_INFO info) {
    return 0;
  }

  static int getVersionBuild(long handle, TAS_VERSION_INFO info) {
    return 0;
  }

  static long getVersionConfLastUpdated(long handle, TAS_VERSION_INFO info) {
    return 0L;
  }

  static int getVersionConfVer(long handle, TAS_VERSION_INFO info) {
    return 0;
  }

  static int getVersionMajor(long handle, TAS_VERSION_INFO info) {
    return 0;
  }

  static int getVersionMinor(long handle, TAS_VERSION_INFO info) {
    return 0;
  }

  static void setVersionApiLevel(long handle, TAS_VERSION_INFO info, int value) {
  }

  static void setVersionBuild(long handle, TAS_VERSION_INFO info, int value) {
  }

  static void setVersionConfLastUpdated(long handle, TAS_VERSION_INFO info, int seconds) {
  }

  static void setVersionConfVer(long handle, TAS_VERSION_INFO info, int value) {
  }

  static void setVersionMajor(long handle, TAS_VERSION_INFO info, int value) {
  }

  static void setVersionMinor(long handle, TAS_VERSION_INFO info, int value) {
  }
}
