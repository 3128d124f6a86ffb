/*
 * Binds the card_info layout: a ConstraintLayout root holding an action ConstraintLayout, a
 * CardView, and two CoopTextViews for hours and title. inflate creates the tree without attaching
 * it, adds it to parent if asked, then passes it to bind. bind resolves the four children in a
 * fixed order and stops at the first one that is absent. A caller therefore gets either a fully
 * populated binding or an exception naming one resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopTextView;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final CardView card;

  @NonNull
  public final CoopTextView hours;

  @NonNull
  public final CoopTextView title;

  private CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout action,
      @NonNull CardView card, @NonNull CoopTextView hours, @NonNull CoopTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.card = card;
    this.hours = hours;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run action, card, hours, title. If card and title are both absent, id still holds
    // card_info_card when the break happens, so only card is named.
    missingId: {
      id = ResourceIds.card_info_action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = ResourceIds.card_info_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.card_info_hours;
      CoopTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = ResourceIds.card_info_title;
      CoopTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardInfoBinding((ConstraintLayout) rootView, action, card, hours, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
