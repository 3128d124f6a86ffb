/*
 * Builds the navigation actions that lead away from the passcode screen, with one static factory
 * for each destination and one small action class for each factory. Each action keeps its
 * arguments in a private raw HashMap keyed by string and reads them through typed getters. Through
 * its ArgumentHolder overrides, an action reports a destination id from R.id via getCode and packs
 * the map into a Bundle via getExtras. Required String arguments are null-checked when they are
 * stored and throw IllegalArgumentException, while nullable ones are stored as given. Only the
 * authentication action has setters; they return the same instance so calls can be chained before
 * getExtras is read.
 */
package com.meldenia.coopauthentication.passcode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldenia.coopauthentication.R;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

/**
 * Every action constructor is private, so these static factories are the only way to create an
 * action object from outside its class.
 */
public class PasscodeFragmentDirections {
  /**
   * The page name may be null, and the constructor stores it even then, so the key is present in
   * the new action's map.
   */
  @NonNull
  public static ActionToCannotLoginFragment actionToCannotLoginFragment(
      @Nullable AnalyticsPageName previousPageName) {
    return new ActionToCannotLoginFragment(previousPageName);
  }

  /**
   * Builds the help-screen action; it takes the same nullable page name and stores it the same way
   * as the cannot-login action.
   */
  @NonNull
  public static ActionToHelpFragment actionToHelpFragment(@Nullable AnalyticsPageName previousPageName) {
    return new ActionToHelpFragment(previousPageName);
  }

  @NonNull
  public static ActionToResetAppFragment actionToResetAppFragment(
      @Nullable AnalyticsPageName previousPageName) {
    return new ActionToResetAppFragment(previousPageName);
  }

  /**
   * passcodeValue must not be null: the constructor throws IllegalArgumentException, so a null
   * fails here rather than later, when the bundle is read.
   */
  @NonNull
  public static ActionToSetUpBiometricsFragment actionToSetUpBiometricsFragment(
      @NonNull String passcodeValue, @Nullable AnalyticsPageName previousPageName) {
    return new ActionToSetUpBiometricsFragment(passcodeValue, previousPageName);
  }

  /**
   * Takes the same non-null passcode check as the biometrics action, through its own constructor.
   */
  @NonNull
  public static ActionToRegistrationSuccessFragment actionToRegistrationSuccessFragment(
      @NonNull String passcodeValue, @Nullable AnalyticsPageName previousPageName) {
    return new ActionToRegistrationSuccessFragment(passcodeValue, previousPageName);
  }

  /**
   * errorMessage is stored under the key "error_message", not "errorMessage", so the receiving
   * screen has to read that key.
   */
  @NonNull
  public static ActionPopIncludingVerifyUsernameFragment actionPopIncludingVerifyUsernameFragment(
      @Nullable String errorMessage, @Nullable AnalyticsPageName previousPageName) {
    return new ActionPopIncludingVerifyUsernameFragment(errorMessage, previousPageName);
  }

  /**
   * Takes no arguments; values for this action are added afterwards through its chained setters,
   * and getExtras fills defaults for those never set.
   */
  @NonNull
  public static ActionToAuthenticationFragment actionToAuthenticationFragment() {
    return new ActionToAuthenticationFragment();
  }

  /**
   * Action toward the cannot-login screen that carries only the previous page name.
   */
  public static class ActionToCannotLoginFragment implements ArgumentHolder {
    /**
     * Raw map from argument name to value, and the one source for the getters, getExtras, equals
     * and hashCode. Values are cast on read, which is why the methods suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCannotLoginFragment(@Nullable AnalyticsPageName previousPageName) {
      // The page name is put even when null, so containsKey("previousPageName") is true for every
      // instance this constructor builds.
      this.arguments.put("previousPageName", previousPageName);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      // Casts back to the type that was stored; returns null when null was passed to the factory.
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      // A new Bundle is built on each call, so later puts into the returned bundle leave this
      // action's map unchanged.
      Bundle __result = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // The branch depends on the declared type, not the value: a null always takes
        // putParcelable because casting null succeeds; a Parcelable type is written as a
        // parcelable; otherwise a Serializable type, which includes any Java enum, is written with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          // Reached only for a non-null value whose type is neither Parcelable nor Serializable,
          // in which case no bundle is returned.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      // The action id from the generated resource class; equals and hashCode both include it.
      return R.id.action_passcodeFragment_to_cannotLoginFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // The same instance is equal at once. Otherwise the classes must match exactly, so actions
      // of different classes never compare equal, even when their arguments are the same.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCannotLoginFragment that = (ActionToCannotLoginFragment) object;
      // Key presence is compared before the value, so a missing key and a key holding null differ
      // here even though the getter returns null for both.
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, but a null against a value does not.
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Uses the usual 31-multiplier hash over the fields that equals compares, so equal actions
      // hash alike. With a null page name: result = 31*1 + 0 = 31, then 31*31 + code = 961 + code.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // A null page name prints as "null"; the action id is printed as its raw int.
      return "ActionPasscodeFragmentToCannotLoginFragment(actionId=" + getCode() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Action toward the help screen. Its storage, bundle, equality and hashing work like
   * ActionToCannotLoginFragment, but with a different action id.
   */
  public static class ActionToHelpFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToHelpFragment(@Nullable AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // Same type-based choice as the cannot-login action: a null or Parcelable value uses
        // putParcelable, a Serializable one uses putSerializable, and anything else throws.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      // This id is the only thing that tells this action apart from the cannot-login and reset-app
      // actions, which hold the same single argument.
      return R.id.action_passcodeFragment_to_helpFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToHelpFragment that = (ActionToHelpFragment) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      // Compares page names with the same null handling as the cannot-login action; the action id
      // is checked last.
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Same hash scheme; with a null page name the result is 961 plus this action's id.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPasscodeFragmentToHelpFragment(actionId=" + getCode() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Action toward the reset-app screen, holding only the previous page name, like the help and
   * cannot-login actions.
   */
  public static class ActionToResetAppFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToResetAppFragment(@Nullable AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        // A null page name takes this branch whatever the declared type is, so it lands in the
        // bundle as a null parcelable.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      // Only this id separates a reset-app action from a help action that has the same page name.
      return R.id.action_passcodeFragment_to_resetAppFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToResetAppFragment that = (ActionToResetAppFragment) object;
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPasscodeFragmentToResetAppFragment(actionId=" + getCode() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Action toward the biometrics setup screen; it carries the entered passcode as well as the
   * previous page name.
   */
  public static class ActionToSetUpBiometricsFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSetUpBiometricsFragment(@NonNull String passcodeValue,
        @Nullable AnalyticsPageName previousPageName) {
      // Checks the @NonNull contract at run time, since the annotation alone does not stop a
      // caller passing null. A null passcode throws before anything is stored.
      if (passcodeValue == null) {
        throw new IllegalArgumentException("Argument \"passcodeValue\" is marked as non-null but was passed a null value.");
      }
      // Both keys are always put, so both are present in every instance.
      this.arguments.put("passcodeValue", passcodeValue);
      this.arguments.put("previousPageName", previousPageName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPasscodeValue() {
      // Never null for an instance built by the constructor, because of the null check there.
      return (String) arguments.get("passcodeValue");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      // The passcode is written to the bundle as a plain string under "passcodeValue".
      if (arguments.containsKey("passcodeValue")) {
        String passcodeValue = (String) arguments.get("passcodeValue");
        __result.putString("passcodeValue", passcodeValue);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      return R.id.action_passcodeFragment_to_setUpBiometricsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSetUpBiometricsFragment that = (ActionToSetUpBiometricsFragment) object;
      // Compares the passcode first, then the page name, then the action id, returning false at
      // the first difference.
      if (arguments.containsKey("passcodeValue") != that.arguments.containsKey("passcodeValue")) {
        return false;
      }
      if (getPasscodeValue() != null ? !getPasscodeValue().equals(that.getPasscodeValue()) : that.getPasscodeValue() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // For passcode "1234", "1234".hashCode() is 1509442, so the result becomes 31 + 1509442 =
      // 1509473. A null page name then gives 1509473*31 = 46793663, and the last step is 31 times
      // that plus the id, which wraps on int overflow.
      result = 31 * result + (getPasscodeValue() != null ? getPasscodeValue().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // The passcode appears in the returned string as plain text.
      return "ActionPasscodeFragmentToSetUpBiometricsFragment(actionId=" + getCode() + "){"
          + "passcodeValue=" + getPasscodeValue()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Action toward the registration-success screen, with the same two arguments and null check as
   * the biometrics action.
   */
  public static class ActionToRegistrationSuccessFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToRegistrationSuccessFragment(@NonNull String passcodeValue,
        @Nullable AnalyticsPageName previousPageName) {
      // A null passcode is rejected here, so getPasscodeValue never returns null for an instance
      // of this class.
      if (passcodeValue == null) {
        throw new IllegalArgumentException("Argument \"passcodeValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcodeValue", passcodeValue);
      this.arguments.put("previousPageName", previousPageName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPasscodeValue() {
      return (String) arguments.get("passcodeValue");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      // The passcode key is always present, because the constructor put it, so this branch runs on
      // every call.
      if (arguments.containsKey("passcodeValue")) {
        String passcodeValue = (String) arguments.get("passcodeValue");
        __result.putString("passcodeValue", passcodeValue);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getCode() {
      // The id is the only field that separates this action from a biometrics action with the same
      // passcode and page name.
      return R.id.action_passcodeFragment_to_registrationSuccessFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToRegistrationSuccessFragment that = (ActionToRegistrationSuccessFragment) object;
      if (arguments.containsKey("passcodeValue") != that.arguments.containsKey("passcodeValue")) {
        return false;
      }
      if (getPasscodeValue() != null ? !getPasscodeValue().equals(that.getPasscodeValue()) : that.getPasscodeValue() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPasscodeValue() != null ? getPasscodeValue().hashCode() : 0);
      // Adds the page name to the hash in the same order that equals compares it, after the
      // passcode.
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPasscodeFragmentToRegistrationSuccessFragment(actionId=" + getCode() + "){"
          + "passcodeValue=" + getPasscodeValue()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }

  /**
   * Action that pops back through the verify-username screen. Besides an error message and page
   * name, it exposes lockDuration and incorrectOTPAttempt, which are read from the map.
   */
  public static class ActionPopIncludingVerifyUsernameFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPopIncludingVerifyUsernameFragment(@Nullable String errorMessage,
        @Nullable AnalyticsPageName previousPageName) {
      // Both keys are put even when their values are null, so each is present in the map.
      this.arguments.put("error_message", errorMessage);
      this.arguments.put("previousPageName", previousPageName);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getErrorMessage() {
      return (String) arguments.get("error_message");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    public String getLockDuration() {
        return (String) arguments.get("lockDuration");
    }

    @SuppressWarnings("unchecked")
    public String getIncorrectOTPAttempt() {
        return (String) arguments.get("incorrectOTPAttempt");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so a null error message is written as a null
      // string under "error_message".
      if (arguments.containsKey("error_message")) {
        String errorMessage = (String) arguments.get("error_message");
        __result.putString("error_message", errorMessage);
      }
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When the key is absent, an empty string is sent instead, so the receiver always finds a
      // string under "lockDuration", even though the getter returns null in that case.
      if (arguments.containsKey("lockDuration")) {
        String lockDurationMessage = (String) arguments.get("lockDuration");
        __result.putString("lockDuration", lockDurationMessage);
      }  else {
          __result.putString("lockDuration", "");
      }
      // Same fallback as lockDuration: a missing attempt count is sent as an empty string.
      if (arguments.containsKey("incorrectOTPAttempt")) {
        String incorrectOTPAttemptCount = (String) arguments.get("incorrectOTPAttempt");
        __result.putString("incorrectOTPAttempt", incorrectOTPAttemptCount);
      } else {
          __result.putString("incorrectOTPAttempt", "");
      }
      return __result;
    }

    @Override
    public int getCode() {
      return R.id.action_passcodeFragment_pop_including_verifyUsernameFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPopIncludingVerifyUsernameFragment that = (ActionPopIncludingVerifyUsernameFragment) object;
      // All four map fields are compared in turn, each by key presence and then by value, before
      // the action id.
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
        // The key presence check means an absent lockDuration and one stored as null are unequal,
        // even though both getters return null.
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

        if (getCode() != that.getCode()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Hashes the four fields in the same order that equals compares them, then adds the id; a
      // null field adds 0.
      result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getLockDuration() != null ? getLockDuration().hashCode() : 0);
      result = 31 * result + (getIncorrectOTPAttempt() != null ? getIncorrectOTPAttempt().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // The two extra fields print as "null" while unset, even though getExtras sends them as
      // empty strings.
      return "ActionPasscodeFragmentPopIncludingVerifyUsernameFragment(actionId=" + getCode() + "){"
          + "errorMessage=" + getErrorMessage()
          + ", previousPageName=" + getPreviousPageName()
          + ", lockDuration=" + getLockDuration()
          + ", incorrectOTPAttempt=" + getIncorrectOTPAttempt()
          + "}";
    }
  }

  /**
   * Action toward the authentication screen. All its values come from the chained setters, so a
   * fresh instance has an empty map.
   */
  public static class ActionToAuthenticationFragment implements ArgumentHolder {
    private final HashMap arguments = new HashMap();

    /**
     * Puts nothing, so every key stays absent until a setter runs.
     */
    @SuppressWarnings("unchecked")
    private ActionToAuthenticationFragment() {
    }

    /**
     * Returns the stored Boolean, or false when the key has not been set.
     */
    @SuppressWarnings("unchecked")
    public boolean isPasscodeFlow() {
      // Boolean.TRUE.equals handles a missing (null) entry without unboxing it, which would throw
      // NullPointerException.
      return Boolean.TRUE.equals(arguments.get("isPasscodeFlow"));
    }

    /**
     * Returns the stored Boolean, or false when "isPISPFlow" is not present in the map.
     */
    @SuppressWarnings("unchecked")
    public boolean isPISPFlow() {
      return Boolean.TRUE.equals(arguments.get("isPISPFlow"));
    }

    /**
     * Returns the stored Boolean, or false when setPinFinished has not been called.
     */
    @SuppressWarnings("unchecked")
    public boolean isPinFinished() {
      return Boolean.TRUE.equals(arguments.get("isPinFinished"));
    }

    /**
     * Returns the stored Boolean, or false when "isFromLogout" is not present in the map.
     */
    @SuppressWarnings("unchecked")
    public boolean isFromLogout() {
      return Boolean.TRUE.equals(arguments.get("isFromLogout"));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getPassCodeValue() {
      return (String) arguments.get("passCodeValue");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAuthenticationFragment setPasscodeFlow(boolean isPasscodeFlow) {
      // The primitive is autoboxed to a non-null Boolean, so the (boolean) cast in getExtras has a
      // value to unbox. Returns this so the setters can be chained.
      this.arguments.put("isPasscodeFlow", isPasscodeFlow);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAuthenticationFragment setPinFinished(boolean isPinFinished) {
      this.arguments.put("isPinFinished", isPinFinished);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAuthenticationFragment setPassCodeValue(@NonNull String passCodeValue) {
      // Checks the non-null contract at run time; a null throws and leaves the map unchanged.
      if (passCodeValue == null) {
        throw new IllegalArgumentException("Argument \"passCodeValue\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passCodeValue", passCodeValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAuthenticationFragment setPreviousPageName(
        @Nullable AnalyticsPageName previousPageName) {
      // Creates the key even when given null, which changes the equals result against an instance
      // that never called this setter.
      this.arguments.put("previousPageName", previousPageName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      Bundle __result = new Bundle();
      // Each of the four flags falls back to false when its key was never set, so the receiver
      // always finds all four booleans.
      if (arguments.containsKey("isPasscodeFlow")) {
        // The cast unboxes the stored Boolean, which needs the entry to be non-null.
        boolean isPasscodeFlow = (boolean) arguments.get("isPasscodeFlow");
        __result.putBoolean("isPasscodeFlow", isPasscodeFlow);
      }  else {
        __result.putBoolean("isPasscodeFlow", false);
      }
      if (arguments.containsKey("isPISPFlow")) {
        boolean isPISPFlow = (boolean) arguments.get("isPISPFlow");
        __result.putBoolean("isPISPFlow", isPISPFlow);
      } else {
        __result.putBoolean("isPISPFlow", false);
      }
      if (arguments.containsKey("isPinFinished")) {
        boolean isPinFinished = (boolean) arguments.get("isPinFinished");
        __result.putBoolean("isPinFinished", isPinFinished);
      }
      else {
        __result.putBoolean("isPinFinished", false);
      }
      if (arguments.containsKey("isFromLogout")) {
        boolean isFromLogout = (boolean) arguments.get("isFromLogout");
        __result.putBoolean("isFromLogout", isFromLogout);
      }
      else {
        __result.putBoolean("isFromLogout", false);
      }
      // A passcode never set is sent as an empty string, while getPassCodeValue returns null for
      // the same action.
      if (arguments.containsKey("passCodeValue")) {
        String passCodeValue = (String) arguments.get("passCodeValue");
        __result.putString("passCodeValue", passCodeValue);
      }
      else {
        __result.putString("passCodeValue", "");
      }
      // When set, the page name takes the same type-based branch as in the other actions.
      if (arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __result.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __result.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // When no page name was set, null is put with putSerializable, so the key is still present
        // in the bundle, holding null.
        __result.putSerializable("previousPageName", null);
      }
      return __result;
    }

    @Override
    public int getCode() {
      return R.id.action_passcodeFragment_to_authenticationFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToAuthenticationFragment that = (ActionToAuthenticationFragment) object;
      // Key presence is compared for each field as well as its value. So an action that called
      // setPasscodeFlow(false) does not equal a fresh one, although both report false, produce the
      // same bundle and have the same hashCode.
      if (arguments.containsKey("isPasscodeFlow") != that.arguments.containsKey("isPasscodeFlow")) {
        return false;
      }
      if (isPasscodeFlow() != that.isPasscodeFlow()) {
        return false;
      }
      if (arguments.containsKey("isPISPFlow") != that.arguments.containsKey("isPISPFlow")) {
          return false;
      }
      if (isPISPFlow() != that.isPISPFlow()) {
        return false;
      }
      if (arguments.containsKey("isPinFinished") != that.arguments.containsKey("isPinFinished")) {
        return false;
      }
      if (isPinFinished() != that.isPinFinished()) {
        return false;
      }
      if (arguments.containsKey("isFromLogout") != that.arguments.containsKey("isFromLogout")) {
        return false;
      }
      if (isFromLogout() != that.isFromLogout()) {
        return false;
      }
      if (arguments.containsKey("passCodeValue") != that.arguments.containsKey("passCodeValue")) {
        return false;
      }
      if (getPassCodeValue() != null ? !getPassCodeValue().equals(that.getPassCodeValue()) : that.getPassCodeValue() != null) {
        return false;
      }
      if (arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (getCode() != that.getCode()) {
          return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Each flag adds 1 or 0. With all four false, result goes 1, 31, 961, 29791, 923521 before
      // the strings are mixed in; later steps can wrap on int overflow.
      result = 31 * result + (isPasscodeFlow() ? 1 : 0);
      result = 31 * result + (isPISPFlow() ? 1 : 0);
      result = 31 * result + (isPinFinished() ? 1 : 0);
      result = 31 * result + (isFromLogout() ? 1 : 0);
      result = 31 * result + (getPassCodeValue() != null ? getPassCodeValue().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // Prints the flags as reported by their getters, so unset flags show false; the passcode is
      // printed as plain text.
      return "ActionPasscodeFragmentToAuthenticationFragment(actionId=" + getCode() + "){"
          + "isPasscodeFlow=" + isPasscodeFlow()
          + ", isPISPFlow=" + isPISPFlow()
          + ", isPinFinished=" + isPinFinished()
          + ", isFromLogout=" + isFromLogout()
          + ", passCodeValue=" + getPassCodeValue()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
