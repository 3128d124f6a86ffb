/*
 * Defines the three navigation actions that leave the verification-code input screen: back past
 * the verify-username screen with error and lock details, to a call-us screen with a verification
 * method, and to a passcode screen with passcode flags. Each action comes from a static factory,
 * may be refined by chained setters that return the same instance, and then gives getCode for its
 * action resource id and getExtras for a Bundle keyed by argument name. Arguments live in a raw
 * HashMap inside each action. getExtras fills defaults for unset optional arguments, while equals
 * still tells an unset key from a set one.
 */
package com.meldenia.coopauthentication.registration.input_verification_code;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.VerificationCodeMethodEnum;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ArgumentHolder;

public class InputVerificationCodeDirections {

    /**
     * Neither argument is checked, so a null is stored and later written to the bundle as null.
     */
    @NonNull
    public static PopIncludingVerifyUsernameAction actionPopIncludingVerifyUsername(
            String errorMessage,
            AnalyticsPageName previousPageName) {
        return new PopIncludingVerifyUsernameAction(errorMessage, previousPageName);
    }

    @NonNull
    public static ToCallUsAction actionToCallUs(
            AnalyticsEventInterface inheritPage,
            @NonNull VerificationCodeMethodEnum verificationMethod) {
        return new ToCallUsAction(inheritPage, verificationMethod);
    }

    @NonNull
    public static ToPasscodeAction actionToPasscode(String previousPageName) {
        return new ToPasscodeAction(previousPageName);
    }

    /**
     * The factory supplies the error message and page name. lockDuration and incorrectOTPAttempt
     * are optional and are added afterwards with the chained setters.
     */
    public static class PopIncludingVerifyUsernameAction implements ArgumentHolder {

        @SuppressWarnings("WeakerAccess")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private PopIncludingVerifyUsernameAction(String errorMessage,
                                                 AnalyticsPageName previousPageName) {
            // The message is stored under "error_message", not under the getter's name, and
            // getExtras uses the same key, so a receiver must read "error_message".
            arguments.put("error_message", errorMessage);
            arguments.put("previousPageName", previousPageName);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PopIncludingVerifyUsernameAction setIncorrectOTPAttempt(
                @NonNull String incorrectOTPAttempt) {
            // The @NonNull annotation does not stop a null at run time, so this check enforces it.
            // Because null never gets in, an unset value always shows up as a missing key and
            // never as a null entry.
            if (incorrectOTPAttempt == null) {
                throw new IllegalArgumentException("Argument \"incorrectOTPAttempt\" is marked as non-null but was passed a null value.");
            }
            arguments.put("incorrectOTPAttempt", incorrectOTPAttempt);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PopIncludingVerifyUsernameAction setLockDuration(@NonNull String lockDuration) {
            // Same null rule as setIncorrectOTPAttempt. A second call replaces the earlier value,
            // since the map keeps one entry per key.
            if (lockDuration == null) {
                throw new IllegalArgumentException("Argument \"lockDuration\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lockDuration", lockDuration);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getErrorMessage() {
            return (String) arguments.get("error_message");
        }

        @SuppressWarnings("unchecked")
        public AnalyticsPageName getPreviousPageName() {
            return (AnalyticsPageName) arguments.get("previousPageName");
        }

        /**
         * Returns null when setLockDuration was never called, even though getExtras writes "" in
         * that case.
         */
        @SuppressWarnings("unchecked")
        public String getLockDuration() {
            return (String) arguments.get("lockDuration");
        }

        @SuppressWarnings("unchecked")
        public String getIncorrectOTPAttempt() {
            return (String) arguments.get("incorrectOTPAttempt");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            // The constructor always puts this key, so this branch always runs; a null message is
            // written as a null string.
            if (arguments.containsKey("error_message")) {
                String errorMessage = (String) arguments.get("error_message");
                __outBundle.putString("error_message", errorMessage);
            }
            if (arguments.containsKey("previousPageName")) {
                AnalyticsPageName previousPageName = (AnalyticsPageName) arguments.get("previousPageName");
                // As in the other actions, the declared type chooses the branch, so a null page
                // name always goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
                    __outBundle.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
                } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
                    __outBundle.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
                } else {
                    throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Unset optional strings default to "", so the bundle always carries both the
            // lockDuration and incorrectOTPAttempt keys.
            if (arguments.containsKey("lockDuration")) {
                String lockDuration = (String) arguments.get("lockDuration");
                __outBundle.putString("lockDuration", lockDuration);
            } else {
                __outBundle.putString("lockDuration", "");
            }
            if (arguments.containsKey("incorrectOTPAttempt")) {
                String incorrectOTPAttempt = (String) arguments.get("incorrectOTPAttempt");
                __outBundle.putString("incorrectOTPAttempt", incorrectOTPAttempt);
            } else {
                __outBundle.putString("incorrectOTPAttempt", "");
            }
            return __outBundle;
        }

        @IdRes
        @Override
        public int getCode() {
            return AuthResourceIds.action_inputVerificationCodeFragment_pop_including_verifyUsernameFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            PopIncludingVerifyUsernameAction that = (PopIncludingVerifyUsernameAction) object;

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
            // Presence matters here. An action with setLockDuration("") and one without it build
            // the same bundle, yet equals returns false because only one holds the key. Their
            // hashCode still matches, since "".hashCode() and the null case both add 0.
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
        public int hashCode() {
            int result = 1;
            // Each field is folded in as 31 * result plus its hash, with null counting as 0. With
            // all four fields null the steps give 31, 961, 29791 and 923521, and then 923521 * 31
            // plus the action id.
            result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + (getLockDuration() != null ? getLockDuration().hashCode() : 0);
            result = 31 * result + (getIncorrectOTPAttempt() != null ? getIncorrectOTPAttempt().hashCode() : 0);
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            return "ActionInputVerificationCodeFragmentPopIncludingVerifyUsernameFragment(actionId="
                    + getCode() + "){" +
                    "errorMessage=" + getErrorMessage() +
                    ", previousPageName=" + getPreviousPageName() +
                    ", lockDuration=" + getLockDuration() +
                    ", incorrectOTPAttempt=" + getIncorrectOTPAttempt() +
                    "}";
        }
    }

    /**
     * Carries the analytics event to inherit and the verification method; only the method must be
     * non-null.
     */
    public static class ToCallUsAction implements ArgumentHolder {

        @SuppressWarnings("WeakerAccess")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToCallUsAction(AnalyticsEventInterface inheritPage,
                               @NonNull VerificationCodeMethodEnum verificationMethod) {
            // inheritPage is stored before the null check on verificationMethod. If that check
            // throws, construction fails, so no action with a half-filled map ever reaches a
            // caller.
            arguments.put("inheritPage", inheritPage);
            if (verificationMethod == null) {
                throw new IllegalArgumentException("Argument \"verificationMethod\" is marked as non-null but was passed a null value.");
            }
            arguments.put("verificationMethod", verificationMethod);
        }

        @SuppressWarnings("unchecked")
        public AnalyticsEventInterface getInheritPage() {
            return (AnalyticsEventInterface) arguments.get("inheritPage");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public VerificationCodeMethodEnum getVerificationMethod() {
            // Never null on a constructed action, because the constructor rejects null.
            return (VerificationCodeMethodEnum) arguments.get("verificationMethod");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("inheritPage")) {
                AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) arguments.get("inheritPage");
                // The Parcelable test is on the declared interface type. The Serializable branch
                // applies only if that type extends Serializable; otherwise a non-null value
                // throws UnsupportedOperationException here, when the bundle is built, not when
                // the action is made.
                if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
                    __outBundle.putParcelable("inheritPage", (Parcelable) Parcelable.class.cast(inheritPage));
                } else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
                    __outBundle.putSerializable("inheritPage", (Serializable) Serializable.class.cast(inheritPage));
                } else {
                    throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // This key is always present and non-null, so the branch always runs and writes
            // through whichever of the two interfaces the declared type implements.
            if (arguments.containsKey("verificationMethod")) {
                VerificationCodeMethodEnum verificationMethod = (VerificationCodeMethodEnum) arguments.get("verificationMethod");
                if (Parcelable.class.isAssignableFrom(VerificationCodeMethodEnum.class) || verificationMethod == null) {
                    __outBundle.putParcelable("verificationMethod", (Parcelable) Parcelable.class.cast(verificationMethod));
                } else if (Serializable.class.isAssignableFrom(VerificationCodeMethodEnum.class)) {
                    __outBundle.putSerializable("verificationMethod", (Serializable) Serializable.class.cast(verificationMethod));
                } else {
                    throw new UnsupportedOperationException(VerificationCodeMethodEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @IdRes
        @Override
        public int getCode() {
            return AuthResourceIds.action_inputVerificationCodeFragment_to_callUsFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToCallUsAction that = (ToCallUsAction) object;

            if (arguments.containsKey("inheritPage") != that.arguments.containsKey("inheritPage")) {
                return false;
            }
            if (getInheritPage() != null ? !getInheritPage().equals(that.getInheritPage()) : that.getInheritPage() != null) {
                return false;
            }
            if (arguments.containsKey("verificationMethod") != that.arguments.containsKey("verificationMethod")) {
                return false;
            }
            // The method can't be null here, so this reduces to comparing the two method values
            // with equals.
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
            int result = 1;
            result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
            result = 31 * result + (getVerificationMethod() != null ? getVerificationMethod().hashCode() : 0);
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            return "ActionInputVerificationCodeFragmentToCallUsFragment(actionId=" + getCode() + "){" +
                    "inheritPage=" + getInheritPage() +
                    ", verificationMethod=" + getVerificationMethod() +
                    "}";
        }
    }

    /**
     * Carries a previous page name as a plain String plus passcode flags. isNewPasscode is the
     * only flag with a setter, so the other flags and newPasscodeValue read as their defaults.
     */
    public static class ToPasscodeAction implements ArgumentHolder {

        @SuppressWarnings("WeakerAccess")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToPasscodeAction(String previousPageName) {
            // Stored even when null, so the previousPageName key is always present.
            arguments.put("previousPageName", previousPageName);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToPasscodeAction setIsNewPasscode(boolean isNewPasscode) {
            // The value is stored boxed as a Boolean, and the boolean getters read it back as false when unset.
            arguments.put("isNewPasscode", isNewPasscode);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean isFromMySettingsPage() {
            // Boolean.TRUE.equals reads a missing key as false without unboxing a null.
            return Boolean.TRUE.equals(arguments.get("fromMySettingsPage"));
        }

        @SuppressWarnings("unchecked")
        public boolean isNewPasscode() {
            return Boolean.TRUE.equals(arguments.get("isNewPasscode"));
        }

        @SuppressWarnings("unchecked")
        public boolean isConfirmPasscode() {
            return Boolean.TRUE.equals(arguments.get("isConfirmPasscode"));
        }

        @SuppressWarnings("unchecked")
        public String getNewPasscodeValue() {
            return (String) arguments.get("newPasscodeValue");
        }

        @SuppressWarnings("unchecked")
        public String getPreviousPageName() {
            return (String) arguments.get("previousPageName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getExtras() {
            Bundle __outBundle = new Bundle();
            // Unlike the getters, getExtras writes every flag explicitly and uses false when the
            // key is absent, so the bundle always holds fromMySettingsPage, isNewPasscode and
            // isConfirmPasscode.
            if (arguments.containsKey("fromMySettingsPage")) {
                boolean fromMySettingsPage = (boolean) arguments.get("fromMySettingsPage");
                __outBundle.putBoolean("fromMySettingsPage", fromMySettingsPage);
            } else {
                __outBundle.putBoolean("fromMySettingsPage", false);
            }
            if (arguments.containsKey("isNewPasscode")) {
                // The cast unboxes the stored Boolean. It runs only when the key exists, which
                // means setIsNewPasscode stored a non-null boxed value.
                boolean isNewPasscode = (boolean) arguments.get("isNewPasscode");
                __outBundle.putBoolean("isNewPasscode", isNewPasscode);
            } else {
                __outBundle.putBoolean("isNewPasscode", false);
            }
            if (arguments.containsKey("isConfirmPasscode")) {
                boolean isConfirmPasscode = (boolean) arguments.get("isConfirmPasscode");
                __outBundle.putBoolean("isConfirmPasscode", isConfirmPasscode);
            } else {
                __outBundle.putBoolean("isConfirmPasscode", false);
            }
            if (arguments.containsKey("newPasscodeValue")) {
                String newPasscodeValue = (String) arguments.get("newPasscodeValue");
                __outBundle.putString("newPasscodeValue", newPasscodeValue);
            } else {
                // An unset passcode value becomes "" in the bundle, while getNewPasscodeValue
                // returns null.
                __outBundle.putString("newPasscodeValue", "");
            }
            // No default here: the constructor always stores previousPageName, so the key is
            // present, possibly with a null value.
            if (arguments.containsKey("previousPageName")) {
                String previousPageName = (String) arguments.get("previousPageName");
                __outBundle.putString("previousPageName", previousPageName);
            }
            return __outBundle;
        }

        @IdRes
        @Override
        public int getCode() {
            return AuthResourceIds.action_inputVerificationCodeFragment_to_passcodeFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToPasscodeAction that = (ToPasscodeAction) object;

            if (arguments.containsKey("fromMySettingsPage") != that.arguments.containsKey("fromMySettingsPage")) {
                return false;
            }
            if (isFromMySettingsPage() != that.isFromMySettingsPage()) {
                return false;
            }
            // Presence counts: setIsNewPasscode(false) and no call at all both give
            // isNewPasscode() false and the same hash, but equals returns false because only one
            // holds the key.
            if (arguments.containsKey("isNewPasscode") != that.arguments.containsKey("isNewPasscode")) {
                return false;
            }
            if (isNewPasscode() != that.isNewPasscode()) {
                return false;
            }
            if (arguments.containsKey("isConfirmPasscode") != that.arguments.containsKey("isConfirmPasscode")) {
                return false;
            }
            if (isConfirmPasscode() != that.isConfirmPasscode()) {
                return false;
            }
            if (arguments.containsKey("newPasscodeValue") != that.arguments.containsKey("newPasscodeValue")) {
                return false;
            }
            if (getNewPasscodeValue() != null ? !getNewPasscodeValue().equals(that.getNewPasscodeValue()) : that.getNewPasscodeValue() != null) {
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
        public int hashCode() {
            int result = 1;
            // Each flag adds 1 when true and 0 when false. With only isNewPasscode true, the first
            // three steps give 31, then 31 * 31 + 1 = 962, then 962 * 31 = 29822.
            result = 31 * result + (isFromMySettingsPage() ? 1 : 0);
            result = 31 * result + (isNewPasscode() ? 1 : 0);
            result = 31 * result + (isConfirmPasscode() ? 1 : 0);
            result = 31 * result + (getNewPasscodeValue() != null ? getNewPasscodeValue().hashCode() : 0);
            result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
            result = 31 * result + getCode();
            return result;
        }

        @Override
        public String toString() {
            return "ActionInputVerificationCodeFragmentToPasscodeFragment(actionId=" + getCode() + "){" +
                    "fromMySettingsPage=" + isFromMySettingsPage() +
                    ", isNewPasscode=" + isNewPasscode() +
                    ", isConfirmPasscode=" + isConfirmPasscode() +
                    ", newPasscodeValue=" + getNewPasscodeValue() +
                    ", previousPageName=" + getPreviousPageName() +
                    "}";
        }
    }
}
