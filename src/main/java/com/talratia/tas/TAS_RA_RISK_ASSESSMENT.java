/*
 * Wraps a native risk assessment record reached through a long handle. Each accessor passes the
 * handle and this object to TasStatusApi. An owning instance frees the record in delete, which
 * finalize also calls, while a non-owning one only forgets its handle.
 */
package com.talratia.tas;

public class TAS_RA_RISK_ASSESSMENT {
  /**
   * True means delete must free the native record; transient, so serialization drops it.
   */
  protected transient boolean owned;
  private transient long nativeHandle;
  protected TAS_RA_RISK_ASSESSMENT(long handle, boolean own) {
    if (own) 
      owned = true;
    nativeHandle = handle;
  }
  
  public TAS_RA_RISK_ASSESSMENT() {
    // If atasImpl is not initialized, the handle stays 0, owned stays false, and every accessor
    // passes 0.
    if (atasImpl.isInitialized()) {
      owned = true;
      nativeHandle = TasStatusApi.newRiskAssessment(0);
    }
  }

  private TAS_RA_RISK_ASSESSMENT(int i) {
    this(TasStatusApi.newRiskAssessment(i), true);
  }
  
  /**
   * Null maps to 0, so a missing assessment can be passed on as a zero handle.
   */
  protected static long getHandle(TAS_RA_RISK_ASSESSMENT obj)
  {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  /**
   * Releases the native object if this instance owns it.
   */
  public synchronized void delete() {
    // Zeroing the handle and owned flag makes a repeat call, such as finalize after an explicit
    // delete, do nothing; synchronized so the record is freed only once.
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        TasStatusApi.deleteRiskAssessment(nativeHandle);
      }
      nativeHandle = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }



  public String getReason() {
    return TasStatusApi.getRiskReason(nativeHandle, this);
  }

  public int getReason_id() {
    return TasStatusApi.getRiskReasonId(nativeHandle, this);
  }

  public String getRecommendation() {
    return TasStatusApi.getRiskRecommendation(nativeHandle, this);
  }

  public String getResolution_id() {
    return TasStatusApi.getRiskResolutionId(nativeHandle, this);
  }

  public int getRisk_score() {
    return TasStatusApi.getRiskScore(nativeHandle, this);
  }

  public void setReason(String reason) {
    TasStatusApi.setRiskReason(nativeHandle, this, reason);
  }

  public void setReason_id(int reason_id) {
    TasStatusApi.setRiskReasonId(nativeHandle, this, reason_id);
  }

  public void setRecommendation(String recommendation) {
    TasStatusApi.setRiskRecommendation(nativeHandle, this, recommendation);
  }

  public void setResolution_id(String resolution_id) {
    TasStatusApi.setRiskResolutionId(nativeHandle, this, resolution_id);
  }

  public void setRisk_score(int risk_score) {
    TasStatusApi.setRiskScore(nativeHandle, this, risk_score);
  }
}
