/*
 * Binds the loading_card layout: inflate creates it from Layouts.loading_card and bind finds the
 * row, progress bar, card and text by ID under a ConstraintLayout root. The root is exposed both
 * through getRoot and as the container field, while card is a CardView found inside it. A missing
 * child raises a NullPointerException naming its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldenia.coopui.views.CoopTextView;

import app.resources2.Layouts;
import app.resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final CoopTextView text;

  private LoadingCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout row, @NonNull CoopTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.progressBar = progressBar;
    this.row = row;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand so bind gets the ConstraintLayout root; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(Layouts.loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    missingId: {
      id = ViewIds.loading_row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // container is the root itself, cast here between lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException once the row lookup has succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The card is a child found by ID, not the root, unlike CardRowBinding where card is the
      // root view.
      id = ViewIds.loading_card_view;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.loading_text;
      CoopTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LoadingCardBinding((ConstraintLayout) rootView, card, container, progressBar, row,
          text);
    }
    // id holds the last ID tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
