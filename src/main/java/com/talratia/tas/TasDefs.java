/*
 * Holds the integer constants shared across the TAS API: region codes, length limits, option
 * values, response codes, result codes and state codes. Classes that implement the interface, such
 * as TasApiWrapper, can use the names unqualified.
 */
package com.talratia.tas;

public interface TasDefs {
  public static final int ADDITIONAL_DATA_MAX_LENGTH = 4096;

  /**
   * Region values are US 1, EU 2, JP 3, and none of them is 0.
   */
  public static final int EU_REGION = 2;

  public static final int JP_REGION = 3;

  public static final int RA_RISK_ASSESSMENT_REASON_MAX_LENGTH = 1024;

  public static final int RA_RISK_ASSESSMENT_RECOMMENDATION_MAX_LENGTH = 256;

  public static final int RA_RISK_ASSESSMENT_RESOLUTION_ID_MAX_LENGTH = 64;

  /**
   * The DRA option values are the consecutive numbers 0, 1 and 2, not powers of two.
   */
  public static final int TAS_DRA_FAST_RECALC = 2;

  public static final int TAS_DRA_FORCE_RECALC = 1;

  public static final int TAS_DRA_NO_OPT = 0;

  /**
   * Apart from NO_OPT, the init options are distinct powers of two from 2 to 128, so they can be
   * ORed into one int. For example, MANUAL_BG_OPS | SUPPRESS_LOGS is 2 | 8 = 10. atasImpl tests
   * bits 2, 8 and 64 of callbackFlags using these same values.
   */
  public static final int TAS_INIT_AVOID_UPLOAD_IN_MOBILE_DATA = 16;

  public static final int TAS_INIT_DELAYED_BG_OPS = 4;

  public static final int TAS_INIT_EXTRA_DRA_DATA = 32;

  public static final int TAS_INIT_MANUAL_BG_OPS = 2;

  public static final int TAS_INIT_MULTI_ORIGINS = 128;

  public static final int TAS_INIT_NO_OPT = 0;

  public static final int TAS_INIT_NO_SERVICE = 64;

  public static final int TAS_INIT_SUPPRESS_LOGS = 8;

  /**
   * Response codes run from 0 to 9 and are never negative, while every failing result code is
   * negative.
   */
  public static final int TAS_RESPONSE_ERR_CERTIFICATE = 8;

  public static final int TAS_RESPONSE_ERR_CONNECTION_TIMEOUT = 7;

  public static final int TAS_RESPONSE_ERR_GENERAL = 6;

  public static final int TAS_RESPONSE_ERR_INCORRECT_SETUP = 3;

  public static final int TAS_RESPONSE_ERR_NETWORK = 4;

  public static final int TAS_RESPONSE_ERR_SSL_PINNING = 9;

  public static final int TAS_RESPONSE_ERR_WRONG_ARGUMENTS = 5;

  public static final int TAS_RESPONSE_IN_PROGRESS = 2;

  public static final int TAS_RESPONSE_NONE = 1;

  public static final int TAS_RESPONSE_SUCCESS = 0;

  /**
   * Result codes fill 0 down to -21 with no gaps. TasApiWrapper and atasImpl return the literals
   * -1, -2, -3, -7, -9 and -10 rather than these names, so renumbering a constant here would not
   * change those returns.
   */
  public static final int TAS_RESULT_ALREADY_INITIALIZED = -9;

  public static final int TAS_RESULT_ARCH_NOT_SUPPORTED = -10;

  public static final int TAS_RESULT_CONNECTION_INTERNAL_TIMEOUT = -17;

  public static final int TAS_RESULT_DEVICE_IS_COMPROMISED = -20;

  public static final int TAS_RESULT_DISABLED_BY_CONFIGURATION = -15;

  public static final int TAS_RESULT_DRA_ITEM_NOT_FOUND = -4;

  public static final int TAS_RESULT_GENERAL_ERROR = -1;

  public static final int TAS_RESULT_INCORRECT_SETUP = -12;

  public static final int TAS_RESULT_INSUFFICIENT_PERMISSIONS = -13;

  public static final int TAS_RESULT_INTERNAL_ERROR = -2;

  public static final int TAS_RESULT_INTERNAL_EXCEPTION = -11;

  public static final int TAS_RESULT_INVALID_CONFIGURATION = -19;

  public static final int TAS_RESULT_MISSING_PERMISSIONS_IN_FOLDER = -14;

  public static final int TAS_RESULT_NETWORK_ERROR = -16;

  /**
   * Client is not initialized.
   */
  public static final int TAS_RESULT_NOT_INITIALIZED = -7;

  public static final int TAS_RESULT_NO_POLLING = -5;

  public static final int TAS_RESULT_PINPOINT_CERTIFICATE_PROBLEM = -18;

  /**
   * This equals TAS_RESPONSE_SUCCESS, so 0 means success in both code families.
   */
  public static final int TAS_RESULT_SUCCESS = 0;

  public static final int TAS_RESULT_TIMEOUT = -6;

  public static final int TAS_RESULT_UNAUTHORIZED = -8;

  public static final int TAS_RESULT_WRONG_ARGUMENTS = -3;

  public static final int TAS_RESULT_WRONG_DEVICE_KEY_METHOD = -21;

  /**
   * State codes 10 to 13 overlap neither the response range 0 to 9 nor the negative result range.
   */
  public static final int TAS_STATE_ALL_COMPLETE = 13;

  public static final int TAS_STATE_NOT_UPDATED = 10;

  public static final int TAS_STATE_PHASE_1_COMPLETE = 12;

  public static final int TAS_STATE_PHASE_1_INCOMPLETE = 11;

  public static final int US_REGION = 1;
}
