/*
 * Builds argument objects that pair an action id with a Bundle of named values. A static factory
 * on the outer class calls the private constructor of a nested action class. That constructor
 * stores the given values under fixed string keys in the action's own private HashMap, and rejects
 * null for the parameters it checks. getCode returns an id taken from AuthResourceIds, and
 * getExtras copies the map into a new Bundle; both override ArgumentHolder. The typed getters,
 * equals, hashCode and toString all read the same map, so two actions built from equal values
 * compare equal and hash alike.
 */
package com.meldenia.coopauthentication.registration.choose_verification_method;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.VerificationCodeMethodEnum;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

/**
 * Holds no state. Its static methods are the only way to build the nested action classes, because
 * their constructors are private.
 */
public class VerificationCodeFragmentDirections {
  /**
   * Passes both values through unchecked, so either may be null. The resulting getExtras also
   * writes lockDuration and incorrectOTPAttempt, which this factory has no parameter for.
   */
  public static ActionVerificationCodeFragmentPopIncludingVerifyUsernameFragment popIncludingVerifyUsername(
      String errorMessage, AnalyticsPageName previousPageName) {
    return new ActionVerificationCodeFragmentPopIncludingVerifyUsernameFragment(errorMessage, previousPageName);
  }

  /**
   * inheritPage may be null; getExtras then stores a null entry under that key rather than leaving
   * the key out.
   */
  public static ActionVerificationCodeFragmentToAccountLockedFragment toAccountLocked(
      AnalyticsEventInterface inheritPage) {
    return new ActionVerificationCodeFragmentToAccountLockedFragment(inheritPage);
  }

  /**
   * Takes the same argument as toAccountLocked. The two results never compare equal even for the
   * same inheritPage, because equals first requires the same class.
   */
  public static ActionVerificationCodeFragmentToAccountLockedSimSwapFragment toAccountLockedSimSwap(
      AnalyticsEventInterface inheritPage) {
    return new ActionVerificationCodeFragmentToAccountLockedSimSwapFragment(inheritPage);
  }

  /**
   * verificationMethod must be non-null, or the constructor throws IllegalArgumentException before
   * any object exists; inheritPage may be null.
   */
  public static ActionVerificationCodeFragmentToCallUsFragment toCallUs(
      AnalyticsEventInterface inheritPage,
      VerificationCodeMethodEnum verificationMethod) {
    return new ActionVerificationCodeFragmentToCallUsFragment(inheritPage, verificationMethod);
  }

  /**
   * emailAddress, mobilePhone and verificationMethod are null-checked in that order, so when
   * several are null the message names the first one. isEmailSelected is a primitive, and
   * previousPageName may be null.
   */
  public static ActionVerificationCodeFragmentToInputVerificationCodeFragment toInputVerificationCode(
      boolean isEmailSelected, String emailAddress, String mobilePhone,
      VerificationCodeMethodEnum verificationMethod,
      AnalyticsPageName previousPageName) {
    return new ActionVerificationCodeFragmentToInputVerificationCodeFragment(isEmailSelected, emailAddress, mobilePhone, verificationMethod, previousPageName);
  }

  /**
   * Its map holds only error_message and previousPageName, and the constructor stores both even
   * when they are null.
   */
  public static class ActionVerificationCodeFragmentPopIncludingVerifyUsernameFragment implements ArgumentHolder {
    /**
     * Raw map keyed by the same strings that serve as Bundle keys. It is final and written only in
     * the constructor, so the argument values do not change after construction.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerificationCodeFragmentPopIncludingVerifyUsernameFragment(
        String errorMessage, AnalyticsPageName previousPageName) {
      // put records the key even for a null value, so containsKey is true and getExtras writes a
      // null String rather than skipping the key.
      arguments.put("error_message", errorMessage);
      arguments.put("previousPageName", previousPageName);
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingSuperCall"})
    public Bundle getExtras() {
      // A new Bundle is built on every call, so a caller that edits the returned Bundle does not
      // change the action or later calls.
      Bundle __extrasBundle__ = new Bundle();
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        __extrasBundle__.putString("error_message", errorMessage);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Picks the Bundle writer by the declared class, not the runtime object. If that type is
        // Parcelable, or the value is null, putParcelable is used, and cast(null) just yields
        // null. Otherwise a Serializable type goes through putSerializable. Any other type throws
        // UnsupportedOperationException here, not at construction. For example, a null
        // previousPageName still leaves a "previousPageName" entry holding null.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __extrasBundle__.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        }
        else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __extrasBundle__.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        }
        else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When the map has no lockDuration entry, the Bundle gets an empty string instead, so the
      // Bundle always has a String under this key. The constructor never stores this key, so the
      // empty string is what gets written.
      if (arguments.containsKey("lockDuration")) {
        String lockDuration = (String) arguments.get("lockDuration");
        __extrasBundle__.putString("lockDuration", lockDuration);
      }
      else {
        __extrasBundle__.putString("lockDuration", "");
      }
      // Same empty-string default as lockDuration, applied to incorrectOTPAttempt.
      if (arguments.containsKey("incorrectOTPAttempt")) {
        String incorrectOTPAttempt = (String) arguments.get("incorrectOTPAttempt");
        __extrasBundle__.putString("incorrectOTPAttempt", incorrectOTPAttempt);
      }
      else {
        __extrasBundle__.putString("incorrectOTPAttempt", "");
      }
      return __extrasBundle__;
    }

    /**
     * Casts the raw map value. It returns null both when error_message was given as null and when
     * the key is absent.
     */
    @SuppressWarnings("unchecked")
    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    /**
     * Reads only the map, so it returns null even though getExtras writes an empty string for the
     * same key.
     */
    @SuppressWarnings("unchecked")
    public String getLockDuration() {
      return (String) arguments.get("lockDuration");
    }

    @SuppressWarnings("unchecked")
    public String getIncorrectOTPAttempt() {
      return (String) arguments.get("incorrectOTPAttempt");
    }

    /**
     * Returns a constant from AuthResourceIds; equals, hashCode and toString all fold this same
     * value in.
     */
    @Override
    public int getCode() {
      return AuthResourceIds.actionVerificationCodeFragmentPopIncludingVerifyUsernameFragment;
    }

    /**
     * For every key it compares presence first, then the value with null-safe equals, and the
     * action id last. Presence matters because a missing key and a key mapped to null both read as
     * null through the getters.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || this.getClass() != object.getClass()) {
          return false;
      }
      ActionVerificationCodeFragmentPopIncludingVerifyUsernameFragment that = (ActionVerificationCodeFragmentPopIncludingVerifyUsernameFragment) object;
      // This presence check has to come first, because the value check below cannot tell a missing
      // key from a stored null.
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
      if (arguments.containsKey("lockDuration") != that.arguments.containsKey("lockDuration")) {
        return false;
      }
      if (getLockDuration() != null ? !getLockDuration().equals(that.getLockDuration()) : that.getLockDuration() != null) {
        return false;
      }
      if (arguments.containsKey("incorrectOTPAttempt") != that.arguments.containsKey("incorrectOTPAttempt")) {
        return false;
      }
      if (getIncorrectOTPAttempt() != null ? !getIncorrectOTPAttempt().equals(that.getIncorrectOTPAttempt()) : that.getIncorrectOTPAttempt() != null) {
        return false;
      }
      // The action ids are compared last, which keeps equals in step with hashCode, since hashCode
      // mixes in the id too.
      return getCode() == that.getCode();
    }

    /**
     * A 31-multiplier fold over the getter values in declaration order, with 0 for null and the
     * action id added last. With all four values null the steps run 1, 31, 961, 29791, 923521,
     * then 923521 * 31 + code = 28629151 + code.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getLockDuration() != null ? getLockDuration().hashCode() : 0);
      result = 31 * result + (getIncorrectOTPAttempt() != null ? getIncorrectOTPAttempt().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    /**
     * Prints the class name and the action id in parentheses, then each getter value in braces;
     * null values print as "null".
     */
    @Override
    public String toString() {
      return "ActionVerificationCodeFragmentPopIncludingVerifyUsernameFragment(actionId=" + getCode() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", previousPageName=" + getPreviousPageName()
          + ", lockDuration=" + getLockDuration()
          + ", incorrectOTPAttempt=" + getIncorrectOTPAttempt()
          + "}";
    }
  }

  /**
   * Carries one optional value, inheritPage.
   */
  public static class ActionVerificationCodeFragmentToAccountLockedFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ActionVerificationCodeFragmentToAccountLockedFragment(
        AnalyticsEventInterface inheritPage) {
      arguments.put("inheritPage", inheritPage);
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingSuperCall"})
    public Bundle getExtras() {
      Bundle __extrasBundle__ = new Bundle();
      if (arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) arguments.get("inheritPage");
        // The test uses the declared interface AnalyticsEventInterface, not the runtime object. A
        // non-null value goes to putParcelable only if that interface itself extends Parcelable,
        // and to putSerializable only if it extends Serializable. Otherwise the method throws,
        // even when the concrete object is Parcelable.
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
          __extrasBundle__.putParcelable("inheritPage", Parcelable.class.cast(inheritPage));
        }
        else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          __extrasBundle__.putSerializable("inheritPage", Serializable.class.cast(inheritPage));
        }
        else {
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __extrasBundle__;
    }

    /**
     * Returns whatever was stored, including null.
     */
    @SuppressWarnings("unchecked")
    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @Override
    public int getCode() {
      // This id, together with the class, is what tells this action apart from the sim-swap
      // action, which carries the same argument.
      return AuthResourceIds.actionVerificationCodeFragmentToAccountLockedFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || this.getClass() != object.getClass()) {
          return false;
      }
      ActionVerificationCodeFragmentToAccountLockedFragment that = (ActionVerificationCodeFragmentToAccountLockedFragment) object;
      // Presence is always equal here, since every constructor stores inheritPage; the value
      // comparison below decides.
      if (arguments.containsKey("inheritPage") != that.arguments.containsKey("inheritPage")) {
        return false;
      }
      if (getInheritPage() != null ? !getInheritPage().equals(that.getInheritPage()) : that.getInheritPage() != null) {
        return false;
      }
      return getCode() == that.getCode();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null inheritPage the fold gives 31 * 1 + 0 = 31, then 31 * 31 + code = 961 + code.
      result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerificationCodeFragmentToAccountLockedFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + "}";
    }
  }

  /**
   * Has the same single optional inheritPage as the account-locked action; only the class and
   * getCode differ.
   */
  public static class ActionVerificationCodeFragmentToAccountLockedSimSwapFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ActionVerificationCodeFragmentToAccountLockedSimSwapFragment(
        AnalyticsEventInterface inheritPage) {
      arguments.put("inheritPage", inheritPage);
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingSuperCall"})
    public Bundle getExtras() {
      Bundle __extrasBundle__ = new Bundle();
      if (arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) arguments.get("inheritPage");
        // Same rule as the account-locked action: the writer is chosen by
        // AnalyticsEventInterface's declared supertypes, and a null value always takes
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
          __extrasBundle__.putParcelable("inheritPage", Parcelable.class.cast(inheritPage));
        }
        else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          __extrasBundle__.putSerializable("inheritPage", Serializable.class.cast(inheritPage));
        }
        else {
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __extrasBundle__;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @Override
    public int getCode() {
      // The only member whose result differs from the account-locked action.
      return AuthResourceIds.actionVerificationCodeFragmentToAccountLockedSimSwapFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || this.getClass() != object.getClass()) {
          return false;
      }
      ActionVerificationCodeFragmentToAccountLockedSimSwapFragment that = (ActionVerificationCodeFragmentToAccountLockedSimSwapFragment) object;
      if (arguments.containsKey("inheritPage") != that.arguments.containsKey("inheritPage")) {
        return false;
      }
      if (getInheritPage() != null ? !getInheritPage().equals(that.getInheritPage()) : that.getInheritPage() != null) {
        return false;
      }
      return getCode() == that.getCode();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same fold as the account-locked action, so equal inheritPage values differ in hash only
      // through the code term.
      result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerificationCodeFragmentToAccountLockedSimSwapFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + "}";
    }
  }

  /**
   * Carries an optional inheritPage and a required verificationMethod.
   */
  public static class ActionVerificationCodeFragmentToCallUsFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ActionVerificationCodeFragmentToCallUsFragment(
        AnalyticsEventInterface inheritPage,
        VerificationCodeMethodEnum verificationMethod) {
      arguments.put("inheritPage", inheritPage);
      // This check runs after inheritPage is already stored. A throw discards the half-built
      // object, so no instance is ever left without verificationMethod.
      if (verificationMethod == null) {
          throw new IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.");
      }
      arguments.put("verificationMethod", verificationMethod);
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingSuperCall"})
    public Bundle getExtras() {
      Bundle __extrasBundle__ = new Bundle();
      if (arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) arguments.get("inheritPage");
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
          __extrasBundle__.putParcelable("inheritPage", Parcelable.class.cast(inheritPage));
        }
        else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          __extrasBundle__.putSerializable("inheritPage", Serializable.class.cast(inheritPage));
        }
        else {
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("verificationMethod")) {
        VerificationCodeMethodEnum verificationMethod = (VerificationCodeMethodEnum) arguments.get("verificationMethod");
        // The constructor rejects null, so this branch never writes a null here. putParcelable
        // versus putSerializable depends only on VerificationCodeMethodEnum's declared type.
        if (Parcelable.class.isAssignableFrom(VerificationCodeMethodEnum.class) || verificationMethod == null) {
          __extrasBundle__.putParcelable("verificationMethod", Parcelable.class.cast(verificationMethod));
        }
        else if (Serializable.class.isAssignableFrom(VerificationCodeMethodEnum.class)) {
          __extrasBundle__.putSerializable("verificationMethod", Serializable.class.cast(verificationMethod));
        }
        else {
          throw new UnsupportedOperationException(VerificationCodeMethodEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __extrasBundle__;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @SuppressWarnings("unchecked")
    public VerificationCodeMethodEnum getVerificationMethod() {
      // Returns the non-null value checked in the constructor.
      return (VerificationCodeMethodEnum) arguments.get("verificationMethod");
    }

    @Override
    public int getCode() {
      return AuthResourceIds.actionVerificationCodeFragmentToCallUsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || this.getClass() != object.getClass()) {
          return false;
      }
      ActionVerificationCodeFragmentToCallUsFragment that = (ActionVerificationCodeFragmentToCallUsFragment) object;
      if (arguments.containsKey("inheritPage") != that.arguments.containsKey("inheritPage")) {
        return false;
      }
      if (getInheritPage() != null ? !getInheritPage().equals(that.getInheritPage()) : that.getInheritPage() != null) {
        return false;
      }
      if (arguments.containsKey("verificationMethod") != that.arguments.containsKey("verificationMethod")) {
        return false;
      }
      // verificationMethod is non-null on both sides, so this reduces to
      // verificationMethod.equals.
      if (getVerificationMethod() != null ? !getVerificationMethod().equals(that.getVerificationMethod()) : that.getVerificationMethod() != null) {
        return false;
      }
      return getCode() == that.getCode();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The fold order is inheritPage, then verificationMethod, then the id. Reordering these
      // lines changes the hash values but not which objects are equal.
      result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
      result = 31 * result + (getVerificationMethod() != null ? getVerificationMethod().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // Same layout as the other toString methods, with the values listed in constructor order.
      return "ActionVerificationCodeFragmentToCallUsFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + ", verificationMethod=" + getVerificationMethod()
          + "}";
    }
  }

  /**
   * Carries the flag, the two contact strings, the method and an optional previous page name.
   */
  public static class ActionVerificationCodeFragmentToInputVerificationCodeFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    private ActionVerificationCodeFragmentToInputVerificationCodeFragment(boolean isEmailSelected,
        String emailAddress, String mobilePhone,
        VerificationCodeMethodEnum verificationMethod,
        AnalyticsPageName previousPageName) {
      // Autoboxed to Boolean. The key is always present, so the unboxing cast in isEmailSelected
      // never meets a missing entry.
      arguments.put("isEmailSelected", isEmailSelected);
      // Each required value is checked just before it is stored. Only null is refused, so an empty
      // string passes.
      if (emailAddress == null) {
          throw new IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.");
      }
      arguments.put("emailAddress", emailAddress);
      if (mobilePhone == null) {
          throw new IllegalArgumentException("Argument \"mobilePhone\" is marked as non-null but was passed a null value.");
      }
      arguments.put("mobilePhone", mobilePhone);
      if (verificationMethod == null) {
          throw new IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.");
      }
      arguments.put("verificationMethod", verificationMethod);
      // Stored unchecked, so null is allowed and reaches getExtras as a null entry written through
      // putParcelable.
      arguments.put("previousPageName", previousPageName);
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingSuperCall"})
    public Bundle getExtras() {
      Bundle __extrasBundle__ = new Bundle();
      if (arguments.containsKey("isEmailSelected")) {
        // Unboxes the stored Boolean and writes it as a primitive with putBoolean.
        boolean isEmailSelected = (boolean) arguments.get("isEmailSelected");
        __extrasBundle__.putBoolean("isEmailSelected", isEmailSelected);
      }
      if (arguments.containsKey("emailAddress")) {
        // Non-null here because of the constructor checks, so putString always writes a real
        // string.
        String emailAddress = (String) arguments.get("emailAddress");
        __extrasBundle__.putString("emailAddress", emailAddress);
      }
      if (arguments.containsKey("mobilePhone")) {
        String mobilePhone = (String) arguments.get("mobilePhone");
        __extrasBundle__.putString("mobilePhone", mobilePhone);
      }
      if (arguments.containsKey("verificationMethod")) {
        VerificationCodeMethodEnum verificationMethod = (VerificationCodeMethodEnum) arguments.get("verificationMethod");
        // Always non-null here. The writer choice rests only on the declared type, as in the
        // call-us action.
        if (Parcelable.class.isAssignableFrom(VerificationCodeMethodEnum.class) || verificationMethod == null) {
          __extrasBundle__.putParcelable("verificationMethod", Parcelable.class.cast(verificationMethod));
        }
        else if (Serializable.class.isAssignableFrom(VerificationCodeMethodEnum.class)) {
          __extrasBundle__.putSerializable("verificationMethod", Serializable.class.cast(verificationMethod));
        }
        else {
          throw new UnsupportedOperationException(VerificationCodeMethodEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // previousPageName may be null; in that case putParcelable stores a null entry rather than
        // throwing.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __extrasBundle__.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        }
        else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __extrasBundle__.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        }
        else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __extrasBundle__;
    }

    @SuppressWarnings("unchecked")
    public boolean isEmailSelected() {
      // Unboxes the Boolean that the constructor always stores.
      return (boolean) arguments.get("isEmailSelected");
    }

    @SuppressWarnings("unchecked")
    public String getEmailAddress() {
      return (String) arguments.get("emailAddress");
    }

    @SuppressWarnings("unchecked")
    public String getMobilePhone() {
      return (String) arguments.get("mobilePhone");
    }

    @SuppressWarnings("unchecked")
    public VerificationCodeMethodEnum getVerificationMethod() {
      return (VerificationCodeMethodEnum) arguments.get("verificationMethod");
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    public int getCode() {
      return AuthResourceIds.actionVerificationCodeFragmentToInputVerificationCodeFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || this.getClass() != object.getClass()) {
          return false;
      }
      ActionVerificationCodeFragmentToInputVerificationCodeFragment that = (ActionVerificationCodeFragmentToInputVerificationCodeFragment) object;
      // Both sides always hold this key, so only the primitive comparison below can differ.
      if (arguments.containsKey("isEmailSelected") != that.arguments.containsKey("isEmailSelected")) {
        return false;
      }
      // Compared with != as primitives rather than with equals, because the getter returns a
      // boolean.
      if (isEmailSelected() != that.isEmailSelected()) {
        return false;
      }
      if (arguments.containsKey("emailAddress") != that.arguments.containsKey("emailAddress")) {
        return false;
      }
      // Both sides hold non-null strings, so this reduces to String.equals, which is
      // case-sensitive.
      if (getEmailAddress() != null ? !getEmailAddress().equals(that.getEmailAddress()) : that.getEmailAddress() != null) {
        return false;
      }
      if (arguments.containsKey("mobilePhone") != that.arguments.containsKey("mobilePhone")) {
        return false;
      }
      if (getMobilePhone() != null ? !getMobilePhone().equals(that.getMobilePhone()) : that.getMobilePhone() != null) {
        return false;
      }
      if (arguments.containsKey("verificationMethod") != that.arguments.containsKey("verificationMethod")) {
        return false;
      }
      if (getVerificationMethod() != null ? !getVerificationMethod().equals(that.getVerificationMethod()) : that.getVerificationMethod() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      return getCode() == that.getCode();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A boolean contributes 1 or 0, so the first step gives 31 * 1 + 1 = 32 for true and 31 for
      // false.
      result = 31 * result + (isEmailSelected() ? 1 : 0);
      result = 31 * result + (getEmailAddress() != null ? getEmailAddress().hashCode() : 0);
      result = 31 * result + (getMobilePhone() != null ? getMobilePhone().hashCode() : 0);
      result = 31 * result + (getVerificationMethod() != null ? getVerificationMethod().hashCode() : 0);
      // previousPageName is the only value in this fold that can contribute 0 through null.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // The values print in constructor order; the strings appear exactly as the getters return
      // them.
      return "ActionVerificationCodeFragmentToInputVerificationCodeFragment(actionId=" + getCode() + "){"
          + "isEmailSelected=" + isEmailSelected()
          + ", emailAddress=" + getEmailAddress()
          + ", mobilePhone=" + getMobilePhone()
          + ", verificationMethod=" + getVerificationMethod()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
