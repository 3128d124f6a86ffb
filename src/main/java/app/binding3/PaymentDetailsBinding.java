/*
 * Binds the payment-details layout: a ConstraintLayout root with ten text views and one divider
 * view. Inflate creates the root, attaches it to the parent only when asked, and passes it to
 * bind. Bind resolves all eleven children in a fixed order, and the private constructor is reached
 * only after every lookup succeeds. Callers therefore read the public fields without null checks,
 * but they get an exception if the layout lacks any of these ids.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

public final class PaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopTextView firstText;

  @NonNull
  public final CoopTextView secondText;

  @NonNull
  public final CoopTextView thirdText;

  @NonNull
  public final CoopTextView fourthText;

  @NonNull
  public final CoopTextView fifthText;

  @NonNull
  public final CoopTextView sixthText;

  @NonNull
  public final CoopTextView seventhText;

  @NonNull
  public final CoopTextView eighthText;

  @NonNull
  public final CoopTextView ninthText;

  @NonNull
  public final CoopTextView tenthText;

  /**
   * Typed only as View, so callers get no widget-specific methods here, and its lookup accepts a
   * view of any type that carries the id.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so bind is the only place a binding is built, and bind calls it only once all eleven
   * children are found.
   */
  private PaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopTextView firstText, @NonNull CoopTextView secondText,
      @NonNull CoopTextView thirdText, @NonNull CoopTextView fourthText,
      @NonNull CoopTextView fifthText, @NonNull CoopTextView sixthText,
      @NonNull CoopTextView seventhText, @NonNull CoopTextView eighthText,
      @NonNull CoopTextView ninthText, @NonNull CoopTextView tenthText, @NonNull View divider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.paymentDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run firstText through tenthText, then divider, and each one sets id first. For
    // example, if fifthText and divider are both missing, the break happens at fifthText, the
    // message names fifthText, and the four text views already found are discarded.
    missingId: {
      id = ResourceIds.firstText;
      // Each text view result is cast to the text view type on assignment. A view that has the
      // right id but another type throws ClassCastException rather than the missing-view
      // exception.
      CoopTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      CoopTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.thirdText;
      CoopTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.fourthText;
      CoopTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.fifthText;
      CoopTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.sixthText;
      CoopTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ResourceIds.seventhText;
      CoopTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = ResourceIds.eighthText;
      CoopTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = ResourceIds.ninthText;
      CoopTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = ResourceIds.tenthText;
      CoopTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      // The divider is checked last, so its absence is reported only when all ten text views
      // exist.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new PaymentDetailsBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText,
          tenthText, divider);
    }
    // The numeric id is turned into its resource name so the message points to the exact view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
