/*
 * Maps each login-journey interaction to the button or alert text returned by getType, and
 * getEntries lists the nineteen constants in declaration order.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_login_journey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginInteraction {
  /**
   * Labels repeat across constants: "Return To" is on seven and "Go To Online Banking" is on
   * three. Mapping a label back to a constant is therefore not one-to-one, so keep the constant
   * itself.
   */
  INCORRECT_LOGIN_DETAILS("Return To"),
  DO_CONTINUE_WITH_OPEN_BANKING("continue"),
  DO_RETURN_TO_MOBILE_BANKING("Go To Mobile Banking"),
  ERROR_ALERT("error alert"),
  ERROR_ALERT_BACK("Back"),
  APP_CURRENT_UNAVAILABLE_OB("Go To Online Banking"),
  REGISTER_DEVICE_OB("Go To Online Banking"),
  UPDATE_APP_OB("Go To Online Banking"),
  APP_CURRENT_UNAVAILABLE_RETURN("Return To"),
  REGISTER_DEVICE_RETURN("Return To"),
  UPDATE_APP_RETURN("Return To"),
  TIMEOUT_STAY_LOGGED_IN("Stay Logged in"),
  TIMEOUT_RETURN_TO("Return To"),
  SESSION_ENDED("Continue To Mobile Banking"),
  LOGGED_OUT("Return To"),
  PASSNUMBER_TRY_AGAIN("try again"),
  /**
   * NO_INTERNET has the same "error alert" text as ERROR_ALERT.
   */
  NO_INTERNET("error alert"),
  THERE_IS_BEEN_ERROR_RETURN_TPP("Return To"),
  THERE_IS_BEEN_ERROR_BACK("Back");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  LoginInteraction(String type) {
    this.type = type;
  }

  public static EnumEntries<LoginInteraction> getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
