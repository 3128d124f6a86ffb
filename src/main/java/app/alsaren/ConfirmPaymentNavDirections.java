/*
 * Supplies the navigation action that leads to payment confirmation, as a NavDirections with no
 * arguments, built from a shared action id.
 */
package app.alsaren;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.quavetro.ResourceIds;

public class ConfirmPaymentNavDirections {
  private ConfirmPaymentNavDirections() {
  }

  @NonNull
  public static NavDirections actionToConfirmPayment() {
    return new ActionOnlyNavDirections(ResourceIds.confirmPaymentAction);
  }
}
