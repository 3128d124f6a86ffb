/*
 * Builds the navigation actions that leave the add-payee screen. One action carries a required
 * TelvoTroResModel under the key telvoTro, and the other carries only an action id. The argument
 * sits in a per-action map until the navigation library calls getArguments, which copies it into a
 * Bundle as Parcelable or Serializable depending on the model's class. equals and hashCode use the
 * stored argument and the action id, so two actions built from equal models are equal.
 */
package com.meldenia.cooppayments.addnewpayee;

import android.os.Bundle;
import android.os.Parcelable;

import com.meldenia.cooprest.models.response.TelvoTroResModel;

import app.quavetro.ResourceIds;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class AddPayeeFragmentDirections {
  /**
   * Goes through the private constructor, so a null telvoTro throws IllegalArgumentException here
   * and no action is returned.
   */
  public static ActionAddPayeeToMelvoRio actionToMelvoRio(
      TelvoTroResModel telvoTro) {
    return new ActionAddPayeeToMelvoRio(telvoTro);
  }

  public static NavDirections actionOnly() {
    // ActionOnlyNavDirections carries no arguments, so its getArguments gives an empty Bundle.
    return new androidx.navigation.ActionOnlyNavDirections(ResourceIds.actionOnly);
  }

  public static class ActionAddPayeeToMelvoRio implements NavDirections {
    /**
     * Raw map from argument key to value. The key telvoTro is read by getTelvoTro and checked by
     * getArguments and equals, so all three strings must match.
     */
    private final HashMap arguments = new HashMap();

    /**
     * telvoTro is required. A null throws here before anything is stored, so a built action never
     * holds a null telvoTro.
     */
    private ActionAddPayeeToMelvoRio(TelvoTroResModel telvoTro) {
      if (telvoTro == null) {
        throw new IllegalArgumentException("Argument \"telvoTro\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("telvoTro", telvoTro);
    }

    public TelvoTroResModel getTelvoTro() {
      return (TelvoTroResModel) arguments.get("telvoTro");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("telvoTro")) {
        TelvoTroResModel telvoTro = (TelvoTroResModel) arguments.get("telvoTro");
        // Parcelable is tested first, so a class that is both Parcelable and Serializable is
        // written as Parcelable. A null value also takes this branch and is stored as a null
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(TelvoTroResModel.class) || telvoTro == null) {
          __outBundle.putParcelable("telvoTro", (Parcelable) Parcelable.class.cast(telvoTro));
        } else if (Serializable.class.isAssignableFrom(TelvoTroResModel.class)) {
          __outBundle.putSerializable("telvoTro", (Serializable) Serializable.class.cast(telvoTro));
        } else {
          throw new UnsupportedOperationException(TelvoTroResModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return ResourceIds.action_AddPayeeDetailsFragment_to_MelvoRioFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass()) {
          return false;
      }
      ActionAddPayeeToMelvoRio that = (ActionAddPayeeToMelvoRio) o;
      if (arguments.containsKey("telvoTro") != that.arguments.containsKey("telvoTro")) {
        return false;
      }
      if (getTelvoTro() != null ? !getTelvoTro().equals(that.getTelvoTro()) : that.getTelvoTro() != null) {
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
      // For a telvoTro hash h, the result is 31 * (31 + h) + getActionId().
      result = 31 * result + (getTelvoTro() != null ? getTelvoTro().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddPayeeDetailsFragmentToMelvoRioFragment(actionId=" + getActionId() + "){"
          + "telvoTro=" + getTelvoTro()
          + "}";
    }
  }
}
