/*
 * Builds the navigation requests that leave the product hub screen for the product list, savings
 * or savings products destination. Each static factory wraps the caller's AnalyticsPageName in a
 * new action object. androidx.navigation then reads that object's action id and argument Bundle to
 * make the move. The three action classes share one pattern: a private HashMap holds the single
 * "previousPageName" entry set by the constructor, getArguments copies it into a Bundle, and
 * equals, hashCode and toString come from that entry plus the action id. Instances share no state,
 * and the factories are the only way to create them from outside this class.
 */
package com.meldenia.main.features.products.producthub;

import android.os.Bundle;
import android.os.Parcelable;

import app.resources.ResourceIds;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Utils class to generate navigation direction
 *
 * <p>The operations that this fragment can perform:</p>
 * <ul>
 * <li>To product list</li>
 * <li>To savings</li>
 * <li>To savings products</li>
 * </ul>
 *
 */

public class ProductHubDirections {

  /**
   * The operation that this fragment can perform
   * @param previousPageName - param requires for analytics
   * @return This fragment can navigate to product list.
   */
  public static ToProductListAction actionToProductList(AnalyticsPageName previousPageName) {
    // The constructor is private, so code outside ProductHubDirections must get a
    // ToProductListAction through this factory; a null page name is accepted and stored as a null
    // value.
    return new ToProductListAction(previousPageName);
  }

  /**
   * The operation that this fragment can perform
   * @param previousPageName - param requires for analytics
   * @return This fragment can navigate to savings.
   */
  public static ToSavingsAction actionToSavings(AnalyticsPageName previousPageName) {
    return new ToSavingsAction(previousPageName);
  }

  /**
   * The operation that this fragment can perform
   * @param previousPageName - param requires for analytics
   * @return This fragment can navigate to savings products.
   */
  public static ToSavingsProductsAction actionToSavingsProducts(AnalyticsPageName previousPageName) {
    return new ToSavingsProductsAction(previousPageName);
  }

  /**
   * Data class to navigate to product list
   */
  public static class ToProductListAction implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor fills it once and later code only reads it,
     * so the "previousPageName" key is present in every instance even when its value is null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The key literal must match the one read back by getPreviousPageName, getArguments and
     * equals, or those methods would see no entry.
     */
    private ToProductListAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    /**
     * Casts the stored value back; yields null when the factory was given null.
     */
    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    /**
     * Builds a new Bundle on every call, so editing the returned Bundle does not change this
     * action. The write method is chosen by type: if AnalyticsPageName implements Parcelable, or
     * the stored value is null, putParcelable is used and a null value is kept as a null entry.
     * Otherwise, if the type is Serializable, which every Java enum is, putSerializable is used.
     * Any other type throws UnsupportedOperationException when the arguments are requested.
     */
    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outResult.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outResult.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }

      return __outResult;
    }

    /**
     * NavController resolves this id against the current destination's actions, so it must be
     * declared on the product hub fragment for navigation to proceed.
     */
    @Override
    public int getActionId() {
      return ResourceIds.actionProductHubFragmentToProductListFragment;
    }

    /**
     * Two actions are equal only when they are of exactly the same class, both hold or both lack
     * the key, their page names are equal (or both null), and their action ids match. Because the
     * check uses getClass and not instanceof, a subclass instance never compares equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ToProductListAction that = (ToProductListAction) object;
        if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
          return false;
        } else {
          if (this.getPreviousPageName() != null) {
            if (!this.getPreviousPageName().equals(that.getPreviousPageName())) {
              return false;
            }
          } else if (that.getPreviousPageName() != null) {
            return false;
          }

          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    /**
     * Folds in the same fields that equals compares, using multiplier 31: result = 31 * (31 + h) +
     * id = 961 + 31h + id, where h is the page name's hash or 0 for null. Two actions with a null
     * name and the same id therefore both hash to 961 + id. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      AnalyticsPageName pageName = this.getPreviousPageName();
      result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    /**
     * For logging only; a missing page name prints as "null".
     */
    @Override
    public String toString() {
      return "ActionProductHubFragmentToProductListFragment(actionId=" + this.getActionId() + "){previousPageName=" + this.getPreviousPageName() + "}";
    }
  }

  /**
   * Data class to navigate to savings
   */
  public static class ToSavingsAction implements NavDirections {
    /**
     * Each action class keeps its own copy of this map and its argument handling, so a change to
     * the argument logic has to be made in all three classes.
     */
    private final HashMap arguments = new HashMap();

    private ToSavingsAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    /**
     * Uses the same type test as ToProductListAction; a null page name still gives a Bundle
     * holding the key with a null value.
     */
    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outResult.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outResult.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }

      return __outResult;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionProductHubFragmentToSavingsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ToSavingsAction that = (ToSavingsAction) object;
        if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
          return false;
        } else {
          if (this.getPreviousPageName() != null) {
            if (!this.getPreviousPageName().equals(that.getPreviousPageName())) {
              return false;
            }
          } else if (that.getPreviousPageName() != null) {
            return false;
          }

          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    /**
     * Gives 961 + 31h + id, the same as in ToProductListAction; only the id term differs.
     */
    @Override
    public int hashCode() {
      int result = 1;
      AnalyticsPageName pageName = this.getPreviousPageName();
      result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductHubFragmentToSavingsFragment(actionId=" + this.getActionId() + "){previousPageName=" + this.getPreviousPageName() + "}";
    }
  }

  /**
   * Data class to navigate to savings products screen
   */
  public static class ToSavingsProductsAction implements NavDirections {
    /**
     * Instances built by the factory always contain this key, so the containsKey checks in
     * getArguments and equals are true for them.
     */
    private final HashMap arguments = new HashMap();

    private ToSavingsProductsAction(AnalyticsPageName previousPageName) {
      this.arguments.put("previousPageName", previousPageName);
    }

    @SuppressWarnings("unchecked")
    public AnalyticsPageName getPreviousPageName() {
      return (AnalyticsPageName) this.arguments.get("previousPageName");
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (this.arguments.containsKey("previousPageName")) {
        AnalyticsPageName previousPageName = (AnalyticsPageName) this.arguments.get("previousPageName");
        // Parcelable is tried first; Serializable is used only when AnalyticsPageName is not
        // Parcelable and the value is non-null.
        if (Parcelable.class.isAssignableFrom(AnalyticsPageName.class) || previousPageName == null) {
          __outResult.putParcelable("previousPageName", (Parcelable) Parcelable.class.cast(previousPageName));
        } else if (Serializable.class.isAssignableFrom(AnalyticsPageName.class)) {
          __outResult.putSerializable("previousPageName", (Serializable) Serializable.class.cast(previousPageName));
        } else {
          throw new UnsupportedOperationException(AnalyticsPageName.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }

      return __outResult;
    }

    @Override
    public int getActionId() {
      return ResourceIds.actionProductHubFragmentToSavingsProductsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        ToSavingsProductsAction that = (ToSavingsProductsAction) object;
        if (this.arguments.containsKey("previousPageName") != that.arguments.containsKey("previousPageName")) {
          return false;
        } else {
          if (this.getPreviousPageName() != null) {
            if (!this.getPreviousPageName().equals(that.getPreviousPageName())) {
              return false;
            }
          } else if (that.getPreviousPageName() != null) {
            return false;
          }

          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    /**
     * With a null page name and id n, the result is 31 * 31 + n = 961 + n.
     */
    @Override
    public int hashCode() {
      int result = 1;
      AnalyticsPageName pageName = this.getPreviousPageName();
      result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductHubFragmentToSavingsProductsFragment(actionId=" + this.getActionId() + "){previousPageName=" + this.getPreviousPageName() + "}";
    }
  }
}
