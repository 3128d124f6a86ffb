/*
 * Binds the detail_form layout, whose ScrollView root holds a nested action card, a carousel
 * container, three CoopTextViews, two CoopButtons and an image. inflate builds the tree, attaches
 * it if asked, and then bind resolves every child by id in field order. The card entry is handled
 * differently: its view is located here but wrapped by ActionCardBinding.bind, so the card field
 * is a binding over that subtree rather than a view. A returned instance has all eight references
 * non-null; any gap ends in an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class DetailFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Its root is the view found under detail_card. The children it exposes are defined by
   * ActionCardBinding, not by this class.
   */
  @NonNull
  public final ActionCardBinding card;

  @NonNull
  public final ConstraintLayout carousel;

  @NonNull
  public final CoopTextView description;

  @NonNull
  public final CoopTextView details;

  @NonNull
  public final CoopButton join;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final CoopTextView member;

  @NonNull
  public final CoopButton report;

  private DetailFormBinding(@NonNull ScrollView rootView, @NonNull ActionCardBinding card,
      @NonNull ConstraintLayout carousel, @NonNull CoopTextView description,
      @NonNull CoopTextView details, @NonNull CoopButton join,
      @NonNull AppCompatImageView logo, @NonNull CoopTextView member,
      @NonNull CoopButton report) {
    this.rootView = rootView;
    this.card = card;
    this.carousel = carousel;
    this.description = description;
    this.details = details;
    this.join = join;
    this.logo = logo;
    this.member = member;
    this.report = report;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.detail_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = ResourceIds.detail_card;
      // Typed as a plain View because it is only passed on to ActionCardBinding.bind, which
      // accepts a View.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // The nested bind runs before carousel is looked up. An exception it throws leaves this
      // method directly, bypassing the missing-id report, and the later ids are never checked.
      ActionCardBinding binding_card = ActionCardBinding.bind(card);

      id = ResourceIds.detail_carousel;
      ConstraintLayout carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ResourceIds.detail_description;
      CoopTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.detail_details;
      CoopTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = ResourceIds.detail_join;
      CoopButton join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = ResourceIds.detail_logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.detail_member;
      CoopTextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = ResourceIds.detail_report;
      CoopButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException. binding_card goes
      // into the card field.
      return new DetailFormBinding((ScrollView) rootView, binding_card, carousel, description,
          details, join, logo, member, report);
    }
    // Reached only through break, with id set to the lookup that returned null; for example,
    // detail_logo when logo is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
