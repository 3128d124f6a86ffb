/*
 * Builds the navigation actions that lead away from the verifying-security-details screen. Each
 * static factory returns an ArgumentHolder: either a bare ActionHolder that carries only an action
 * id, or a nested action class that stores its arguments in a private map. The caller reads the
 * target through getCode() and the destination's inputs through getExtras(), which copies the map
 * into a new Bundle under fixed string keys. The nested classes compare and hash by the same map
 * entries plus the action id, so two actions built from equal inputs are interchangeable.
 */
package com.meldenia.coopauthentication.registration.verifying_security_details;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.VerificationCodeMethodEnum;

import java.io.Serializable;
import java.util.HashMap;

import navigation.ActionHolder;
import app.support.ArgumentHolder;

/**
 * Holds only static factories and nested action types; every route out of the screen starts with
 * one of these methods, and no instance of the outer class is needed.
 */
public class VerifyingSecurityDetailsFragmentDirections {
  /**
   * Rejects a null emailAddress, mobilePhone or verificationMethod with IllegalArgumentException;
   * previousPageName may be null and is still passed along.
   */
  public static VerifyingSecurityDetailsToVerificationCodeAction toVerificationCode(
      String emailAddress, String mobilePhone,
      AnalyticsPageName previousPageName,
      VerificationCodeMethodEnum verificationMethod) {
    return new VerifyingSecurityDetailsToVerificationCodeAction(emailAddress, mobilePhone, previousPageName, verificationMethod);
  }

  /**
   * Performs no null check, so a null inheritPage is stored and later written to the extras as
   * null.
   */
  public static VerifyingSecurityDetailsToAccountLockedAction toAccountLocked(
      AnalyticsEventInterface inheritPage) {
    return new VerifyingSecurityDetailsToAccountLockedAction(inheritPage);
  }

  /**
   * Takes the same argument as toAccountLocked but yields a type whose getCode() names the
   * SIM-swap lock destination.
   */
  public static VerifyingSecurityDetailsToAccountLockedSimSwapAction toAccountLockedSimSwap(
      AnalyticsEventInterface inheritPage) {
    return new VerifyingSecurityDetailsToAccountLockedSimSwapAction(inheritPage);
  }

  /**
   * Both arguments may be null; neither is checked before it is stored.
   */
  public static VerifyingSecurityDetailsPopIncludingVerifyUsernameAction toPopIncludingVerifyUsername(
      String errorMessage, AnalyticsPageName previousPageName) {
    return new VerifyingSecurityDetailsPopIncludingVerifyUsernameAction(errorMessage, previousPageName);
  }

  /**
   * Wraps only the action id, so whatever getExtras() returns here comes from ActionHolder and not
   * from this class.
   */
  public static ArgumentHolder toPreviousFragment() {
    return new ActionHolder(AuthResourceIds.actionVerifyingSecurityDetailsToPrevious);
  }

  /** To the screen that asks for a mobile number, when no verification method is available; no arguments. */
  public static ArgumentHolder toNumberRequired() {
    return new ActionHolder(AuthResourceIds.actionVerifyingSecurityDetailsToNumberRequired);
  }

  /**
   * Carries the four inputs of the verification-code destination; instances come only from
   * toVerificationCode because the constructor is private.
   */
  public static class VerifyingSecurityDetailsToVerificationCodeAction implements ArgumentHolder {
    /**
     * Keys are the exact Bundle keys the destination reads, and the presence of a key (even with a
     * null value) is what getExtras and equals test.
     */
    private final HashMap arguments = new HashMap();

    /**
     * If a check throws part-way, the object is never returned, so a half-filled map can't be seen
     * by callers.
     */
    private VerifyingSecurityDetailsToVerificationCodeAction(String emailAddress,
        String mobilePhone, AnalyticsPageName previousPageName,
        VerificationCodeMethodEnum verificationMethod) {
      if (emailAddress == null) {
        throw new IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("emailAddress", emailAddress);
      if (mobilePhone == null) {
        throw new IllegalArgumentException("Argument \"mobilePhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mobilePhone", mobilePhone);
      // Stored even when null, so the key is present and getExtras writes an explicit null entry
      // for it.
      this.arguments.put("previousPageName", previousPageName);
      if (verificationMethod == null) {
        throw new IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("verificationMethod", verificationMethod);
    }

    @Override
    public Bundle getExtras() {
      // A new Bundle is made on each call; changing the returned Bundle has no effect on this
      // action or on later calls.
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("emailAddress")) {
        String emailAddress = (String) arguments.get("emailAddress");
        __outExtras.putString("emailAddress", emailAddress);
      }
      if (arguments.containsKey("mobilePhone")) {
        String mobilePhone = (String) arguments.get("mobilePhone");
        __outExtras.putString("mobilePhone", mobilePhone);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // The test uses the declared class, not the runtime value; a null value also takes this
        // branch because Class.cast(null) returns null and putParcelable accepts null.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outExtras.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outExtras.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          // Reached only for a non-null value whose declared type is neither Parcelable nor
          // Serializable, so the failure shows up when the extras are built, not when the action
          // is created.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("verificationMethod")) {
        VerificationCodeMethodEnum verificationMethod = (VerificationCodeMethodEnum) arguments.get("verificationMethod");
        // Same choice as for previousPageName; the constructor has already rejected null, so the
        // null arm doesn't apply here.
        if (Parcelable.class.isAssignableFrom(VerificationCodeMethodEnum.class) || verificationMethod == null) {
          __outExtras.putParcelable("verificationMethod", (Parcelable) Parcelable.class.cast(verificationMethod));
        } else if (Serializable.class.isAssignableFrom(VerificationCodeMethodEnum.class)) {
          __outExtras.putSerializable("verificationMethod", (Serializable) Serializable.class.cast(verificationMethod));
        } else {
          throw new UnsupportedOperationException(VerificationCodeMethodEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outExtras;
    }

    @Override
    public int getCode() {
      // Same id for every instance of this class; equals and hashCode include it alongside the
      // arguments.
      return AuthResourceIds.actionVerifyingSecurityDetailsToVerificationCode;
    }

    /**
     * Getters read straight from the map and cast; they return the stored reference, and null if
     * the key is absent.
     */
    public String getEmailAddress() {
      return (String) arguments.get("emailAddress");
    }

    public String getMobilePhone() {
      return (String) arguments.get("mobilePhone");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    public VerificationCodeMethodEnum getVerificationMethod() {
      return (VerificationCodeMethodEnum) arguments.get("verificationMethod");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Uses getClass rather than instanceof, so an instance of any other class, subclass
      // included, is never equal.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      VerifyingSecurityDetailsToVerificationCodeAction that = (VerifyingSecurityDetailsToVerificationCodeAction) object;
      // Checks that the key is present on both sides before comparing values, so an absent key and
      // a key mapped to null count as different.
      if (arguments.containsKey("emailAddress") != that.arguments.containsKey("emailAddress")) {
        return false;
      }
      // Null-safe comparison: two nulls match, and a null on only one side does not.
      if (getEmailAddress() != null ? !getEmailAddress().equals(that.getEmailAddress()) : that.getEmailAddress() != null) {
        return false;
      }
      if (arguments.containsKey("mobilePhone") != that.arguments.containsKey("mobilePhone")) {
        return false;
      }
      if (getMobilePhone() != null ? !getMobilePhone().equals(that.getMobilePhone()) : that.getMobilePhone() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (arguments.containsKey("verificationMethod") != that.arguments.containsKey("verificationMethod")) {
        return false;
      }
      if (getVerificationMethod() != null ? !getVerificationMethod().equals(that.getVerificationMethod()) : that.getVerificationMethod() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value with multiplier 31 in the same order as equals; with previousPageName
      // null the third step adds 0, and an action whose four values were all null would hash to
      // 31^5 plus the action id, i.e. 28629151 plus the id.
      int result = 1;
      result = 31 * result + (getEmailAddress() != null ? getEmailAddress().hashCode() : 0);
      result = 31 * result + (getMobilePhone() != null ? getMobilePhone().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getVerificationMethod() != null ? getVerificationMethod().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id and every argument, including the email address and phone
      // number as plain values.
      return "ActionVerifyingSecurityDetailsFragmentToVerificationCodeFragment(actionId=" + getCode() + "){"
          + "emailAddress=" + getEmailAddress()
          + ", mobilePhone=" + getMobilePhone()
          + ", previousPageName=" + getPreviousPageName()
          + ", verificationMethod=" + getVerificationMethod()
          + "}";
    }
  }

  /**
   * Takes the page context of the current screen on to the account-locked destination.
   */
  public static class VerifyingSecurityDetailsToAccountLockedAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private VerifyingSecurityDetailsToAccountLockedAction(
        AnalyticsEventInterface inheritPage) {
      // Stored even when null, so getExtras always writes an inheritPage entry for instances built
      // by toAccountLocked.
      this.arguments.put("inheritPage", inheritPage);
    }

    @Override
    public Bundle getExtras() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) arguments.get("inheritPage");
        // Because the declared type is an interface, the Parcelable branch is chosen only if that
        // interface itself extends Parcelable; otherwise a non-null value goes to the Serializable
        // test, which also looks only at the interface, and throws when neither applies.
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
          __outExtras.putParcelable("inheritPage", (Parcelable) Parcelable.class.cast(inheritPage));
        } else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          __outExtras.putSerializable("inheritPage", (Serializable) Serializable.class.cast(inheritPage));
        } else {
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outExtras;
    }

    @Override
    public int getCode() {
      // Only this id differs from VerifyingSecurityDetailsToAccountLockedSimSwapAction; the
      // argument handling is the same.
      return AuthResourceIds.actionVerifyingSecurityDetailsToAccountLocked;
    }

    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      VerifyingSecurityDetailsToAccountLockedAction that = (VerifyingSecurityDetailsToAccountLockedAction) object;
      if (arguments.containsKey("inheritPage") != that.arguments.containsKey("inheritPage")) {
        return false;
      }
      if (getInheritPage() != null ? !getInheritPage().equals(that.getInheritPage()) : that.getInheritPage() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null inheritPage this gives 31 * (31 * 1 + 0) + id, i.e. 961 plus the action id.
      result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyingSecurityDetailsFragmentToAccountLockedFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + "}";
    }
  }

  /**
   * Same single argument and Bundle layout as the account-locked action, but a separate class, so
   * getClass in equals keeps the two apart even with equal inheritPage values.
   */
  public static class VerifyingSecurityDetailsToAccountLockedSimSwapAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private VerifyingSecurityDetailsToAccountLockedSimSwapAction(
        AnalyticsEventInterface inheritPage) {
      this.arguments.put("inheritPage", inheritPage);
    }

    @Override
    public Bundle getExtras() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) arguments.get("inheritPage");
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
          __outExtras.putParcelable("inheritPage", (Parcelable) Parcelable.class.cast(inheritPage));
        } else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          __outExtras.putSerializable("inheritPage", (Serializable) Serializable.class.cast(inheritPage));
        } else {
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outExtras;
    }

    @Override
    public int getCode() {
      // The id that sends navigation to the SIM-swap variant of the locked screen.
      return AuthResourceIds.actionVerifyingSecurityDetailsToAccountLockedSimSwap;
    }

    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      VerifyingSecurityDetailsToAccountLockedSimSwapAction that = (VerifyingSecurityDetailsToAccountLockedSimSwapAction) object;
      // The presence check still matters even though the constructor always stores the key, since
      // it keeps equals aligned with the other action types.
      if (arguments.containsKey("inheritPage") != that.arguments.containsKey("inheritPage")) {
        return false;
      }
      if (getInheritPage() != null ? !getInheritPage().equals(that.getInheritPage()) : that.getInheritPage() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyingSecurityDetailsFragmentToAccountLockedSimSwapFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + "}";
    }
  }

  /**
   * Carries the arguments for popping back past the verify-username screen, holding an error
   * message and the previous page name.
   */
  public static class VerifyingSecurityDetailsPopIncludingVerifyUsernameAction implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private VerifyingSecurityDetailsPopIncludingVerifyUsernameAction(
        String errorMessage, AnalyticsPageName previousPageName) {
      // The Bundle key is the snake_case "error_message" while the Java parameter is errorMessage;
      // the receiving side must read the snake_case key.
      this.arguments.put("error_message", errorMessage);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Override
    public Bundle getExtras() {
      Bundle __outExtras = new Bundle();
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        // putString accepts null, so a null error message arrives in the destination as a present
        // key with a null value.
        __outExtras.putString("error_message", errorMessage);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Same declared-type test as in the verification-code action; a null previousPageName is
        // written through putParcelable.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outExtras.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outExtras.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When a key isn't in the map a default string is written instead, so the Bundle always
      // contains both lockDuration and incorrectOTPAttempt.
      if (arguments.containsKey("lockDuration")) {
        String lockDuration = (String) arguments.get("lockDuration");
        __outExtras.putString("lockDuration", lockDuration);
      } else {
        __outExtras.putString("lockDuration", "");
      }
      if (arguments.containsKey("incorrectOTPAttempt")) {
        String incorrectOTPAttempt = (String) arguments.get("incorrectOTPAttempt");
        __outExtras.putString("incorrectOTPAttempt", incorrectOTPAttempt);
      } else {
        __outExtras.putString("incorrectOTPAttempt", "");
      }
      return __outExtras;
    }

    @Override
    public int getCode() {
      return AuthResourceIds.actionVerifyingSecurityDetailsPopIncludingVerifyUsername;
    }

    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    /**
     * Reads the map, not the Bundle, so it returns null where getExtras would have written the
     * default string.
     */
    public String getLockDuration() {
      return (String) arguments.get("lockDuration");
    }

    public String getIncorrectOTPAttempt() {
      return (String) arguments.get("incorrectOTPAttempt");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      VerifyingSecurityDetailsPopIncludingVerifyUsernameAction that = (VerifyingSecurityDetailsPopIncludingVerifyUsernameAction) object;
      // Follows the same presence-then-value pattern as the other actions, over all four keys in
      // order.
      if (arguments.containsKey("error_message") != that.arguments.containsKey("error_message")) {
        return false;
      }
      if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      // Both sides are compared through the same map lookups, so two instances built through
      // toPopIncludingVerifyUsername agree on these keys.
      if (arguments.containsKey("lockDuration") != that.arguments.containsKey("lockDuration")) {
        return false;
      }
      if (getLockDuration() != null ? !getLockDuration().equals(that.getLockDuration()) : that.getLockDuration() != null) {
        return false;
      }
      if (arguments.containsKey("incorrectOTPAttempt") != that.arguments.containsKey("incorrectOTPAttempt")) {
        return false;
      }
      // Null-safe comparison; matching nulls on both sides count as equal.
      if (getIncorrectOTPAttempt() != null ? !getIncorrectOTPAttempt().equals(that.getIncorrectOTPAttempt()) : that.getIncorrectOTPAttempt() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the four values in the same order that equals compares them, which keeps equal
      // actions at equal hash codes.
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getLockDuration() != null ? getLockDuration().hashCode() : 0);
      result = 31 * result + (getIncorrectOTPAttempt() != null ? getIncorrectOTPAttempt().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // Lists lockDuration and incorrectOTPAttempt as the getters return them, so it shows null
      // where getExtras would have supplied the default.
      return "ActionVerifyingSecurityDetailsFragmentPopIncludingVerifyUsernameFragment(actionId=" + getCode() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", previousPageName=" + getPreviousPageName()
          + ", lockDuration=" + getLockDuration()
          + ", incorrectOTPAttempt=" + getIncorrectOTPAttempt()
          + "}";
    }
  }
}
