/*
 * Builds the two navigation actions that leave the confirm-your-details screen and turns their
 * arguments into what each destination receives. A caller picks a static factory, and the action
 * it returns keeps the values in its own private map. The navigation component reads getActionId()
 * and getArguments(), and getArguments() builds a new Bundle on every call. equals, hashCode and
 * toString read that same map through the getters, so two actions built from equal arguments
 * compare equal and hash alike. The actions share no state and can be built in any order.
 */
package com.meldenia.main.features.products.confirm_your_details;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.cooprest.models.response.Product;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Factory methods for the two actions leaving this screen. Each action keeps its arguments in a
 * map that getArguments() copies into a Bundle, and getActionId() returns the action id from ResourceIds.
 */
public class ConfirmYourDetailsNavDirections {
  /**
   * Only updateEmailFromScreen is checked for null. previousPageName and product may be null, and
   * a null one reaches the destination as a null Parcelable under its key.
   */
  public static ToMiteTraUpdateDetailsAction toMiteTraUpdateDetails(
      String updateEmailFromScreen, AnalyticsPageName previousPageName, Product product) {
    return new ToMiteTraUpdateDetailsAction(updateEmailFromScreen, previousPageName, product);
  }

  /**
   * There is no null check here, so a null previousPageName is stored and later written to the
   * Bundle as a null Parcelable.
   */
  public static ToPersonalDetailsAction toPersonalDetails(AnalyticsPageName previousPageName) {
    return new ToPersonalDetailsAction(previousPageName);
  }

  /**
   * Arguments live in an untyped map keyed by the same strings the Bundle uses. A key renamed here
   * must be renamed in getArguments(), the getters, equals and toString alike.
   */
  public static class ToMiteTraUpdateDetailsAction implements NavDirections {
    /**
     * Values are held as Object, and each getter and getArguments() casts them back. The right
     * type sits under each key only because the constructor puts it there.
     */
    private final HashMap arguments = new HashMap();

    private ToMiteTraUpdateDetailsAction(String updateEmailFromScreen,
        AnalyticsPageName previousPageName, Product product) {
      // Failing here, at construction, means a null never reaches putString in getArguments().
      if (updateEmailFromScreen == null) {
        throw new IllegalArgumentException("Argument \"updateEmail_FromScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("updateEmail_FromScreen", updateEmailFromScreen);
      // The value is put even when it is null, so containsKey stays true and getArguments() still
      // writes the key. Neither nullable argument is ever left out of the Bundle.
      this.arguments.put("previousPageName", previousPageName);
      this.arguments.put("product", product);
    }

    public boolean isDropoutRequired() {
      // An argument that was never set counts as false, as in getArguments()
      Object isDropoutRequired = this.arguments.get("isDropoutRequired");
      return isDropoutRequired != null && (boolean) isDropoutRequired;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An argument is copied only when its key is in the map. The constructor puts the first
      // three keys, so each of them always reaches the Bundle.
      if (this.arguments.containsKey("updateEmail_FromScreen")) {
        String updateEmailFromScreen = (String) this.arguments.get("updateEmail_FromScreen");
        __outBundle.putString("updateEmail_FromScreen", updateEmailFromScreen);
      }
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // The test looks at the declared class, not the value, so a non-null value takes the same
        // branch on every call. A null goes through putParcelable because casting null succeeds
        // for any type. If AnalyticsPageName were an enum that is not Parcelable, a non-null value
        // would take the putSerializable branch, since every enum is Serializable.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          // Thrown on each call of getArguments(), not at construction, and only for a non-null value whose
          // type is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("product")) {
        Product product = (Product) this.arguments.get("product");
        // Product gets the same choice. A null product still lands under "product" as a null
        // Parcelable, so the destination sees the key with a null value.
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
          __outBundle.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __outBundle.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Writing false when the key is absent means the destination always finds isDropoutRequired
      // in the Bundle, holding the same default that isDropoutRequired() returns.
      if (this.arguments.containsKey("isDropoutRequired")) {
        boolean isDropoutRequired = (boolean) this.arguments.get("isDropoutRequired");
        __outBundle.putBoolean("isDropoutRequired", isDropoutRequired);
      } else {
        __outBundle.putBoolean("isDropoutRequired", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Every instance returns this same constant, so once equals has matched the classes, its
      // action id check always passes.
      return ResourceIds.actionConfirmYourDetailsFragmentToMiteTraUpdateDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @SuppressWarnings("unchecked")
    public Product getProduct() {
      return (Product) this.arguments.get("product");
    }

    @Override
    public boolean equals(Object object) {
      // Two actions are equal when each argument has the same presence in both maps and equal
      // values. Objects are compared with equals, and the flag with ==.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMiteTraUpdateDetailsAction that = (ToMiteTraUpdateDetailsAction) object;
      // Presence is compared before value because a missing key and a key mapped to null both read
      // as null through the getter. Only containsKey tells them apart.
      if (this.arguments.containsKey("updateEmail_FromScreen") != that.arguments.containsKey("updateEmail_FromScreen")) {
        return false;
      }
      if (getUpdateEmailFromScreen() != null ? !getUpdateEmailFromScreen().equals(that.getUpdateEmailFromScreen()) : that.getUpdateEmailFromScreen() != null) {
        return false;
      }
      if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
        return false;
      }
      if (getPreviousPageName() != null ? !getPreviousPageName().equals(that.getPreviousPageName()) : that.getPreviousPageName() != null) {
        return false;
      }
      if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (this.arguments.containsKey("isDropoutRequired") != that.arguments.containsKey("isDropoutRequired")) {
        return false;
      }
      // This check runs only after both maps agree on whether the flag key exists, so a stored
      // false and an absent key never compare equal.
      if (isDropoutRequired() != that.isDropoutRequired()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    public String getUpdateEmailFromScreen() {
      return (String) this.arguments.get("updateEmail_FromScreen");
    }

    @Override
    public int hashCode() {
      // Folds each value in a fixed order with multiplier 31, and int overflow simply wraps. With
      // every object null and the flag false: 1, 31, 961, 29791, 923521, then 28629151 + getActionId().
      int result = 1;
      result = 31 * result + (getUpdateEmailFromScreen() != null ? getUpdateEmailFromScreen().hashCode() : 0);
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (isDropoutRequired() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Each argument is printed through its getter, so null objects appear as null and an unset
      // flag shows its false default.
      return "ActionConfirmYourDetailsFragmentToMiteTraUpdateDetailsFragment(actionId=" + getActionId() + "){"
          + "updateEmailFromScreen=" + getUpdateEmailFromScreen()
          + ", previousPageName=" + getPreviousPageName()
          + ", product=" + getProduct()
          + ", isDropoutRequired=" + isDropoutRequired()
          + "}";
    }
  }

  public static class ToPersonalDetailsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPersonalDetailsAction(AnalyticsPageName previousPageName) {
      // The value is stored even when it is null, so getArguments() writes the key with a null
      // Parcelable and equals treats the key as present.
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // This is the only argument. The Parcelable-or-Serializable choice follows the declared type
      // of AnalyticsPageName, and a null value always takes putParcelable.
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outBundle.putParcelable("previousPageName", Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outBundle.putSerializable("previousPageName", Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionConfirmYourDetailsFragmentToPersonalDetailsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPersonalDetailsAction that = (ToPersonalDetailsAction) object;
      // As in the other action, presence is checked before value. The later action id check cannot
      // fail, because the classes already match and the id is a constant.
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
      // With a null page name: 31 * 1 + 0 = 31, then 31 * 31 + getActionId() = 961 + getActionId().
      result = 31 * result + (getPreviousPageName() != null ? getPreviousPageName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionConfirmYourDetailsFragmentToPersonalDetailsFragment(actionId=" + getActionId() + "){"
          + "previousPageName=" + getPreviousPageName()
          + "}";
    }
  }
}
