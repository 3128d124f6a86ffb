/*
 * Binds the card_row layout: inflate builds the views from Layouts.card_row and bind finds the
 * text, icon and two row views by ID, throwing a NullPointerException that names the first ID it
 * cannot find. The root must be a CardView, and it is exposed twice, through getRoot and as the
 * public card field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources2.Layouts;
import app.resources2.ViewIds;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rowA;

  @NonNull
  public final LinearLayout rowB;

  @NonNull
  public final CoopTextView text;

  private CardRowBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView icon, @NonNull LinearLayout rowA, @NonNull LinearLayout rowB,
      @NonNull CoopTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.rowA = rowA;
    this.rowB = rowB;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent by hand so bind gets the layout root, not the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(Layouts.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // Lookups run text, icon, rowA, rowB; a null at any step breaks to the throw below with id set
    // to that step's ID.
    missingId: {
      id = ViewIds.card_text;
      CoopTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: card is the root itself, so it and getRoot refer to the same view, and the
      // cast fails if the root is not a CardView.
      CardView card = (CardView) rootView;

      id = ViewIds.card_row_a;
      LinearLayout rowA = ViewBindings.findChildViewById(rootView, id);
      if (rowA == null) {
        break missingId;
      }

      id = ViewIds.card_row_b;
      LinearLayout rowB = ViewBindings.findChildViewById(rootView, id);
      if (rowB == null) {
        break missingId;
      }

      return new CardRowBinding((CardView) rootView, card, icon, rowA, rowB, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
