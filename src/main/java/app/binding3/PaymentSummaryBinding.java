/*
 * Binds the payment summary layout and exposes its root ScrollView both as the root and as
 * contentScroll. inflate builds the tree from LayoutIds.paymentSummary and calls bind. bind looks
 * up six children by ID in sequence and throws with that resource's name at the first one absent.
 * Only a complete set reaches the private constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopPaymentDetailsView;

public final class PaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopPaymentDetailsView firstDetails;

  /**
   * Read from ResourceIds.mainLayout. The transfer form binds that same ID as a LinearLayout, so
   * the expected class depends on which layout is being bound.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final CoopInfoBox infoBox;

  @NonNull
  public final CoopPaymentDetailsView secondDetails;

  /**
   * Always the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final CoopPaymentDetailsView thirdDetails;

  private PaymentSummaryBinding(@NonNull final ScrollView rootView,
      @NonNull final CoopPaymentDetailsView firstDetails,
      @NonNull final ConstraintLayout summaryLayout, @NonNull final CoopButton actionButton,
      @NonNull final CoopInfoBox infoBox, @NonNull final CoopPaymentDetailsView secondDetails,
      @NonNull final ScrollView contentScroll,
      @NonNull final CoopPaymentDetailsView thirdDetails) {
    this.rootView = rootView;
    this.firstDetails = firstDetails;
    this.summaryLayout = summaryLayout;
    this.actionButton = actionButton;
    this.infoBox = infoBox;
    this.secondDetails = secondDetails;
    this.contentScroll = contentScroll;
    this.thirdDetails = thirdDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects. parent must
    // be non-null if attachToParent is true.
    final var root = inflater.inflate(LayoutIds.paymentSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryBinding bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id changes before every lookup, so the break leaves the failing ID in it for the message
    // built after the block.
    missingId: {
      id = ResourceIds.firstDetails;
      final CoopPaymentDetailsView firstDetails = ViewBindings.findChildViewById(rootView, id);
      if (firstDetails == null) {
        break missingId;
      }

      id = ResourceIds.mainLayout;
      final ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      final CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.summaryInfoBox;
      final CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = ResourceIds.secondDetails;
      final CoopPaymentDetailsView secondDetails = ViewBindings.findChildViewById(rootView, id);
      if (secondDetails == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, only its descendants, so the root is cast
      // directly. This cast comes before the lastDetails lookup, so a root that is not a
      // ScrollView throws ClassCastException even when that child is also missing.
      final ScrollView contentScroll = (ScrollView) rootView;

      id = ResourceIds.lastDetails;
      final CoopPaymentDetailsView thirdDetails = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetails == null) {
        break missingId;
      }

      return new PaymentSummaryBinding((ScrollView) rootView, firstDetails, summaryLayout,
          actionButton, infoBox, secondDetails, contentScroll, thirdDetails);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the
    // layout element rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
