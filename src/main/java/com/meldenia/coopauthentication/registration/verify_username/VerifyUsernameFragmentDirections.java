/*
 * Builds the navigation actions that lead away from the VerifyUsername fragment to an
 * account-locked screen, a SIM-swap locked screen or a security-details screen. Each static
 * factory returns an action that keeps its arguments in a private map; getExtras turns that map
 * into a Bundle and getCode returns the fixed destination id from AuthResourceIds. The two locked
 * actions carry a single AnalyticsEventInterface argument. The security-details action also
 * requires a non-null pinPositions array, checked when it is constructed. The equals and hashCode
 * methods combine presence checks, values and the id.
 */
package com.meldenia.coopauthentication.registration.verify_username;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.meldenia.coopauthentication.AuthResourceIds;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import app.support.ArgumentHolder;

@SuppressWarnings("unused")
public class VerifyUsernameFragmentDirections {
  /**
   * inheritPage may be null; the action stores it and it is still written into the Bundle.
   */
  @NonNull
  public static AccountLockedAction accountLockedAction(
      AnalyticsEventInterface inheritPage) {
    return new AccountLockedAction(inheritPage);
  }

  @NonNull
  public static AccountLockedSimSwapAction simSwapAction(
      AnalyticsEventInterface inheritPage) {
    return new AccountLockedSimSwapAction(inheritPage);
  }

  /**
   * A null pinPositions makes the constructor throw, so this factory fails immediately rather than
   * at getExtras.
   */
  @NonNull
  public static VerifyingSecurityDetailsAction securityDetailsAction(@NonNull int[] pinPositions,
      AnalyticsPageName previousPageName) {
    return new VerifyingSecurityDetailsAction(pinPositions, previousPageName);
  }

  /**
   * Holds one inheritPage entry; the map is filled only in the constructor.
   */
  public static class AccountLockedAction implements ArgumentHolder {
    @NonNull
    private final HashMap arguments = new HashMap();

    private AccountLockedAction(AnalyticsEventInterface inheritPage) {
      this.arguments.put("inheritPage", inheritPage);
    }

    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      @NonNull Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) this.arguments.get("inheritPage");
        // The branch depends on the declared interface AnalyticsEventInterface, not on the runtime
        // class of the value, so a non-null value is written as Parcelable only if the interface
        // itself extends Parcelable.
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
          __outBundle.putParcelable("inheritPage", (Parcelable) Parcelable.class.cast(inheritPage));
        } else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          __outBundle.putSerializable("inheritPage", (Serializable) Serializable.class.cast(inheritPage));
        } else {
          // Thrown for a non-null value when neither check on the declared interface matches; a
          // null value never reaches here.
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("WeakerAccess")
    @IdRes
    public int getCode() {
      // The id is constant per class and is compared in equals.
      return AuthResourceIds.actionVerifyUsernameFragmentToAccountLockedFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      AccountLockedAction that = (AccountLockedAction) object;

      // Presence is compared first, so a key mapped to null still differs from a missing key.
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
      // A null inheritPage contributes 0; e.g. the result is then 31 * 31 + id = 961 + id.
      result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyUsernameFragmentToAccountLockedFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + "}";
    }
  }

  /**
   * Same structure and Bundle key as AccountLockedAction; only the id and toString text differ,
   * and getClass in equals keeps the two classes unequal even with the same inheritPage.
   */
  public static class AccountLockedSimSwapAction implements ArgumentHolder {
    @NonNull
    private final HashMap arguments = new HashMap();

    private AccountLockedSimSwapAction(AnalyticsEventInterface inheritPage) {
      this.arguments.put("inheritPage", inheritPage);
    }

    public AnalyticsEventInterface getInheritPage() {
      return (AnalyticsEventInterface) arguments.get("inheritPage");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      @NonNull Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("inheritPage")) {
        AnalyticsEventInterface inheritPage = (AnalyticsEventInterface) this.arguments.get("inheritPage");
        // Same declared-type rule as AccountLockedAction: the branch follows
        // AnalyticsEventInterface itself, or a null value.
        if (Parcelable.class.isAssignableFrom(AnalyticsEventInterface.class) || inheritPage == null) {
          __outBundle.putParcelable("inheritPage", (Parcelable) Parcelable.class.cast(inheritPage));
        } else if (Serializable.class.isAssignableFrom(AnalyticsEventInterface.class)) {
          __outBundle.putSerializable("inheritPage", (Serializable) Serializable.class.cast(inheritPage));
        } else {
          throw new UnsupportedOperationException(AnalyticsEventInterface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("WeakerAccess")
    @IdRes
    public int getCode() {
      return AuthResourceIds.actionVerifyUsernameFragmentToAccountLockedSimSwapFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      AccountLockedSimSwapAction that = (AccountLockedSimSwapAction) object;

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
      // Same fold as AccountLockedAction; only the id term makes the two hashes differ for the
      // same inheritPage.
      result = 31 * result + (getInheritPage() != null ? getInheritPage().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerifyUsernameFragmentToAccountLockedSimSwapFragment(actionId=" + getCode() + "){"
          + "inheritPage=" + getInheritPage()
          + "}";
    }
  }

  /**
   * Carries a required int array of PIN positions and an optional page name.
   */
  public static class VerifyingSecurityDetailsAction implements ArgumentHolder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("ConstantConditions")
    private VerifyingSecurityDetailsAction(@NonNull int[] pinPositions,
        AnalyticsPageName previousPageName) {
      // The @NonNull annotation is not enforced at run time, so this explicit check keeps
      // getPinPositions and its @NonNull return true for every instance.
      if (pinPositions == null) {
        throw new IllegalArgumentException("Argument \"pinPositions\" is marked as non-null but was passed a null value.");
      }
      // The array reference itself is stored, so later changes by the caller show through
      // getPinPositions and getExtras.
      this.arguments.put("pinPositions", pinPositions);
      this.arguments.put("previousPageName", previousPageName);
    }

    @NonNull
    public int[] getPinPositions() {
      return (int[]) arguments.get("pinPositions");
    }

    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) arguments.get("previousPageName");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getExtras() {
      @NonNull Bundle __outBundle = new Bundle();
      // The constructor always stores this key, so this branch always runs and the Bundle always
      // carries the array.
      if (this.arguments.containsKey("pinPositions")) {
        int[] pinPositions = (int[]) this.arguments.get("pinPositions");
        __outBundle.putIntArray("pinPositions", pinPositions);
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // A null page name is written through putParcelable; otherwise the branch depends on which
        // interface AnalyticsPageName implements.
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

    @SuppressWarnings("WeakerAccess")
    @IdRes
    public int getCode() {
      return AuthResourceIds.actionVerifyUsernameFragmentToVerifyingSecurityDetailsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      VerifyingSecurityDetailsAction that = (VerifyingSecurityDetailsAction) object;

      if (arguments.containsKey("pinPositions") != that.arguments.containsKey("pinPositions")) {
        return false;
      }
      // equals on an int[] is Object.equals, which compares references, not contents.
      if (getPinPositions() != null ? !getPinPositions().equals(that.getPinPositions()) : that.getPinPositions() != null) {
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
      // Arrays.hashCode hashes the contents; e.g. {1, 3} gives 31 * (31 * 1 + 1) + 3 = 995, so
      // this step yields 31 + 995 = 1026 before the page name and id are folded in.
      result = 31 * result + Arrays.hashCode(getPinPositions());
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getCode();
      return result;
    }

    @Override
    public String toString() {
      // The array is concatenated with its default Object.toString form, not its elements.
      return "ActionVerifyUsernameFragmentToVerifyingSecurityDetailsFragment(actionId=" + getCode() + "){"
          + "pinPositions=" + getPinPositions()
          + ", previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
