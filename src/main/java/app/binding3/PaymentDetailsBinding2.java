/*
 * Gives callers typed references to the children of the payment details layout. inflate builds the
 * view tree from LayoutIds.paymentDetails, optionally adds it to a parent, and passes the root to
 * bind. bind resolves all eight children by resource ID and only then calls the private
 * constructor. Because bind throws at the first absent child, a constructed binding never holds a
 * null field.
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

public final class PaymentDetailsBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopPaymentDetailsView firstDetails;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final CoopPaymentDetailsView secondDetails;

  @NonNull
  public final CoopInfoBox infoBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoopPaymentDetailsView thirdDetails;

  @NonNull
  public final CoopPaymentDetailsView fourthDetails;

  /**
   * Bound from ResourceIds.lastDetails, so the ID to search for in the layout differs from the
   * field name.
   */
  @NonNull
  public final CoopPaymentDetailsView fifthDetails;

  /**
   * Private, so bind is the only caller. Five arguments share the CoopPaymentDetailsView type, and
   * swapping two of them still compiles while binding the wrong view.
   */
  private PaymentDetailsBinding2(@NonNull final ScrollView rootView,
      @NonNull final CoopPaymentDetailsView firstDetails, @NonNull final CoopButton actionButton,
      @NonNull final CoopPaymentDetailsView secondDetails, @NonNull final CoopInfoBox infoBox,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final CoopPaymentDetailsView thirdDetails,
      @NonNull final CoopPaymentDetailsView fourthDetails,
      @NonNull final CoopPaymentDetailsView fifthDetails) {
    this.rootView = rootView;
    this.firstDetails = firstDetails;
    this.actionButton = actionButton;
    this.secondDetails = secondDetails;
    this.infoBox = infoBox;
    this.contentLayout = contentLayout;
    this.thirdDetails = thirdDetails;
    this.fourthDetails = fourthDetails;
    this.fifthDetails = fifthDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    final var root = inflater.inflate(LayoutIds.paymentDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsBinding2 bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. The
    // success path returns inside the block and never reaches the exception below.
    missingId: {
      id = ResourceIds.firstDetails;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches. Its generic result is cast on assignment, so a view of another class under this
      // ID throws ClassCastException.
      final CoopPaymentDetailsView firstDetails = ViewBindings.findChildViewById(rootView, id);
      if (firstDetails == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      final CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.secondDetails;
      final CoopPaymentDetailsView secondDetails = ViewBindings.findChildViewById(rootView, id);
      if (secondDetails == null) {
        break missingId;
      }

      id = ResourceIds.detailsInfoBox;
      final CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdDetails;
      final CoopPaymentDetailsView thirdDetails = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetails == null) {
        break missingId;
      }

      id = ResourceIds.fourthDetails;
      final CoopPaymentDetailsView fourthDetails = ViewBindings.findChildViewById(rootView, id);
      if (fourthDetails == null) {
        break missingId;
      }

      id = ResourceIds.lastDetails;
      final CoopPaymentDetailsView fifthDetails = ViewBindings.findChildViewById(rootView, id);
      if (fifthDetails == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a ScrollView
      // surfaces here as ClassCastException, not as a missing-view error.
      return new PaymentDetailsBinding2((ScrollView) rootView, firstDetails, actionButton,
          secondDetails, infoBox, contentLayout, thirdDetails, fourthDetails, fifthDetails);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
