/*
 * Builds the navigation actions that take the personal-details screen to the email-update and
 * phone-update screens. Each factory returns a NavDirections object whose private HashMap stores
 * named arguments. The caller may chain optional setters, then the navigation component calls
 * getActionId() and getArguments() to route and fill the destination's Bundle. The email action
 * requires a non-null address and passes the page name as AnalyticsPageName. The phone action
 * takes the page name as a plain String, and when its Bundle is built it fills each unset phone
 * field with an empty string and the dropout flag with false. equals, hashCode and toString read
 * the map through the getters.
 */
package com.meldenia.coopdashboard.more.mysettings_and_details.personaldetails;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import res.NavActionIds;

public class PersonalDetailsFragmentDirections {
  /**
   * A null email throws IllegalArgumentException from the constructor, before any action exists.
   * The page name may be null.
   */
  public static ToUpdateEmailAddressAction actionToUpdateEmailAddress(String emailAddress,
      AnalyticsPageName previousPageName) {
    return new ToUpdateEmailAddressAction(emailAddress, previousPageName);
  }

  /**
   * Here the page name is a String, not AnalyticsPageName, and is stored without a null check. The
   * phone fields are added afterwards through setters.
   */
  public static ToUpdatePhoneNumberAction actionToUpdatePhoneNumber(
      String previousPageName) {
    return new ToUpdatePhoneNumberAction(previousPageName);
  }

  public static class ToUpdateEmailAddressAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToUpdateEmailAddressAction(String emailAddress,
        AnalyticsPageName previousPageName) {
      // Rejects null before anything is stored, so every action built has a non-null email. An
      // empty string still passes.
      if (emailAddress == null) {
        throw new IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("emailAddress", emailAddress);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true for factory-built instances. The email goes in with putString, without the
      // Parcelable or Serializable choice made for the page name.
      if (this.arguments.containsKey("emailAddress")) {
        String emailAddress = (String) this.arguments.get("emailAddress");
        __outBundle.putString("emailAddress", emailAddress);
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The branch is picked from the declared class. A null page name takes the putParcelable
        // path and is stored empty under its key.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return NavActionIds.action_PersonalDetailsFragment_to_UpdateEmailAddressFragment;
    }

    @SuppressWarnings("unchecked")
    public String getEmailAddress() {
      return (String) this.arguments.get("emailAddress");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToUpdateEmailAddressAction that = (ToUpdateEmailAddressAction) object;
      if (this.arguments.containsKey("emailAddress") != that.arguments.containsKey("emailAddress")) {
        return false;
      }
      // Because the constructor forbids null, getEmailAddress() is non-null here for any
      // factory-built action, and the comparison falls to String.equals.
      if (getEmailAddress() != null ? !getEmailAddress().equals(that.getEmailAddress()) : that.getEmailAddress() != null) {
        return false;
      }
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same 31-multiplier scheme. With a non-null email of hash h and a null page name, the
      // result is 31*(31*(31*1+h)+0)+getActionId() = 29791 + 961*h + getActionId(), wrapping on overflow.
      int result = 1;
      result = 31 * result + (getEmailAddress() != null ? getEmailAddress().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the email address as written, so any log of this action shows it.
      return "ActionPersonalDetailsFragmentToUpdateEmailAddressFragment("
          + "actionId=" + getActionId()
          + "){"
          + "emailAddress=" + getEmailAddress()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Every phone field is optional and has its own setter; the page name is the only constructor
   * argument. Setters return this, so calls chain in any order before navigation.
   */
  public static class ToUpdatePhoneNumberAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToUpdatePhoneNumberAction(String previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public ToUpdatePhoneNumberAction setMobileNumber(String mobileNumber) {
      if (mobileNumber == null) {
        throw new IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mobileNumber", mobileNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToUpdatePhoneNumberAction setLandLineNumber(String landLineNumber) {
      if (landLineNumber == null) {
        throw new IllegalArgumentException("Argument \"landLineNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("landLineNumber", landLineNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToUpdatePhoneNumberAction setWorkPhoneNumber(String workPhoneNumber) {
      if (workPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"workPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("workPhoneNumber", workPhoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToUpdatePhoneNumberAction setExt(String ext) {
      if (ext == null) {
        throw new IllegalArgumentException("Argument \"ext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ext", ext);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Getters and the Bundle differ for an unset field. getMobileNumber() returns null while the
      // Bundle gets an empty string. For example, an action built with only setLandLineNumber("x")
      // yields empty strings for mobileNumber, workPhoneNumber and ext in the Bundle.
      if (this.arguments.containsKey("mobileNumber")) {
        String mobileNumber = (String) this.arguments.get("mobileNumber");
        __outBundle.putString("mobileNumber", mobileNumber);
      } else {
        __outBundle.putString("mobileNumber", "");
      }
      if (this.arguments.containsKey("landLineNumber")) {
        String landLineNumber = (String) this.arguments.get("landLineNumber");
        __outBundle.putString("landLineNumber", landLineNumber);
      } else {
        __outBundle.putString("landLineNumber", "");
      }
      if (this.arguments.containsKey("workPhoneNumber")) {
        String workPhoneNumber = (String) this.arguments.get("workPhoneNumber");
        __outBundle.putString("workPhoneNumber", workPhoneNumber);
      } else {
        __outBundle.putString("workPhoneNumber", "");
      }
      if (this.arguments.containsKey("ext")) {
        String ext = (String) this.arguments.get("ext");
        __outBundle.putString("ext", ext);
      } else {
        __outBundle.putString("ext", "");
      }
      if (this.arguments.containsKey("isDropoutRequired")) {
        // The stored object is unboxed here, so if the key is present it must hold a non-null
        // Boolean or this line throws. When the key is absent, false is written below.
        boolean isDropoutRequired = (Boolean) this.arguments.get("isDropoutRequired");
        __outBundle.putBoolean("isDropoutRequired", isDropoutRequired);
      } else {
        __outBundle.putBoolean("isDropoutRequired", false);
      }
      // Written with putString because the value is a String here. The constructor always stores
      // the key, so a null page name is still written under it.
      if (this.arguments.containsKey("previousPageName")) {
        String previousPageName = (String) this.arguments.get("previousPageName");
        __outBundle.putString("previousPageName", previousPageName);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return NavActionIds.action_PersonalDetailsFragment_to_UpdatePhoneNumberFragment;
    }

    @SuppressWarnings("unchecked")
    public String getMobileNumber() {
      return (String) this.arguments.get("mobileNumber");
    }

    @SuppressWarnings("unchecked")
    public String getLandLineNumber() {
      return (String) this.arguments.get("landLineNumber");
    }

    @SuppressWarnings("unchecked")
    public String getWorkPhoneNumber() {
      return (String) this.arguments.get("workPhoneNumber");
    }

    @SuppressWarnings("unchecked")
    public String getExt() {
      return (String) this.arguments.get("ext");
    }

    public boolean isDropoutRequired() {
      // Boolean.TRUE.equals treats a missing key and a stored null alike as false, so this getter
      // cannot throw, unlike the unboxing in getArguments.
      return Boolean.TRUE.equals(this.arguments.get("isDropoutRequired"));
    }

    @SuppressWarnings("unchecked")
    public String getPreviousPageName() {
      return (String) this.arguments.get("previousPageName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToUpdatePhoneNumberAction that = (ToUpdatePhoneNumberAction) object;
      if (this.arguments.containsKey("mobileNumber") != that.arguments.containsKey("mobileNumber")) {
        return false;
      }
      if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
        return false;
      }
      if (this.arguments.containsKey("landLineNumber") != that.arguments.containsKey("landLineNumber")) {
        return false;
      }
      if (getLandLineNumber() != null ? !getLandLineNumber().equals(that.getLandLineNumber()) : that.getLandLineNumber() != null) {
        return false;
      }
      if (this.arguments.containsKey("workPhoneNumber") != that.arguments.containsKey("workPhoneNumber")) {
        return false;
      }
      if (getWorkPhoneNumber() != null ? !getWorkPhoneNumber().equals(that.getWorkPhoneNumber()) : that.getWorkPhoneNumber() != null) {
        return false;
      }
      if (this.arguments.containsKey("ext") != that.arguments.containsKey("ext")) {
        return false;
      }
      if (getExt() != null ? !getExt().equals(that.getExt()) : that.getExt() != null) {
        return false;
      }
      // Presence is compared first. One action holding the flag as false and another lacking the
      // key both report false from isDropoutRequired(), yet this check makes them unequal.
      if (this.arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
        return false;
      }
      if (isDropoutRequired() != that.isDropoutRequired()) {
        return false;
      }
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
      result = 31 * result + (getLandLineNumber() != null ? getLandLineNumber().hashCode() : 0);
      result = 31 * result + (getWorkPhoneNumber() != null ? getWorkPhoneNumber().hashCode() : 0);
      result = 31 * result + (getExt() != null ? getExt().hashCode() : 0);
      result = 31 * result + (isDropoutRequired() ? 1 : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      // The flag adds 1 or 0 before the multiply. With every field unset and a null page name, the
      // result before this line is 31^6 = 887503681. This line then gives 31^7 + getActionId(),
      // and 31^7 = 27512614111 wraps in int arithmetic to 1742810335.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every phone field, including null for those never set, so this output can differ
      // from the Bundle, which holds empty strings for the same fields.
      return "ActionPersonalDetailsFragmentToUpdatePhoneNumberFragment("
          + "actionId=" + getActionId()
          + "){"
          + "mobileNumber=" + getMobileNumber()
          + ", landLineNumber=" + getLandLineNumber()
          + ", workPhoneNumber=" + getWorkPhoneNumber()
          + ", ext=" + getExt()
          + ", isDropoutRequired=" + isDropoutRequired()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
