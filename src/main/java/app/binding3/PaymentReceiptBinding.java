/*
 * Resolves the eight children of the payment receipt layout into typed, non-null fields alongside
 * its ScrollView root. inflate creates the tree from LayoutIds.paymentReceipt, adds it to the
 * parent when asked, and delegates to bind. bind checks the children in a fixed order and
 * constructs the binding only when every one is found; otherwise it throws, naming the absent
 * resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.meldenia.coopui.views.CoopTextView;

public final class PaymentReceiptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopPaymentDetailsView firstDetails;

  @NonNull
  public final CoopPaymentDetailsView secondDetails;

  /**
   * Read from ResourceIds.contentLayout, the same ID that the details and options bindings use for
   * their own ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final CoopInfoBox infoBox;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final ImageView receiptImage;

  /**
   * Read from ResourceIds.lastDetails, which the details and summary bindings also use for their
   * final details view.
   */
  @NonNull
  public final CoopPaymentDetailsView thirdDetails;

  private PaymentReceiptBinding(@NonNull final ScrollView rootView,
      @NonNull final CoopPaymentDetailsView firstDetails,
      @NonNull final CoopPaymentDetailsView secondDetails,
      @NonNull final ConstraintLayout detailsLayout, @NonNull final CoopInfoBox infoBox,
      @NonNull final CoopTextView titleText, @NonNull final CoopButton actionButton,
      @NonNull final ImageView receiptImage, @NonNull final CoopPaymentDetailsView thirdDetails) {
    this.rootView = rootView;
    this.firstDetails = firstDetails;
    this.secondDetails = secondDetails;
    this.detailsLayout = detailsLayout;
    this.infoBox = infoBox;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.receiptImage = receiptImage;
    this.thirdDetails = thirdDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReceiptBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind needs, while parent still
    // supplies layout params. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    final var root = inflater.inflate(LayoutIds.paymentReceipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReceiptBinding bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id naming the child that was
    // not found. The return inside the block skips the throw below.
    missingId: {
      id = ResourceIds.firstDetails;
      final CoopPaymentDetailsView firstDetails = ViewBindings.findChildViewById(rootView, id);
      if (firstDetails == null) {
        break missingId;
      }

      id = ResourceIds.secondDetails;
      final CoopPaymentDetailsView secondDetails = ViewBindings.findChildViewById(rootView, id);
      if (secondDetails == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      final ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.receiptInfoBox;
      final CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = ResourceIds.receiptTitle;
      final CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.receiptButton;
      final CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.receiptImage;
      // The generic lookup result is cast to ImageView on assignment, so a view of a different
      // class under receiptImage throws ClassCastException rather than reaching the null check.
      final ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
      if (receiptImage == null) {
        break missingId;
      }

      id = ResourceIds.lastDetails;
      final CoopPaymentDetailsView thirdDetails = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetails == null) {
        break missingId;
      }

      // The ScrollView cast runs only once all eight children are found, so a root of another
      // class is reported as ClassCastException, never through the missing-ID message.
      return new PaymentReceiptBinding((ScrollView) rootView, firstDetails, secondDetails, detailsLayout, infoBox, titleText, actionButton, receiptImage, thirdDetails);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
