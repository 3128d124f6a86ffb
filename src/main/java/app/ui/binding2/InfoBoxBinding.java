/*
 * Wraps a layout whose only required child is an info box under a ConstraintLayout root. bind
 * finds that child or throws naming its id, and inflate builds the layout before calling bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopInfoBox;

import res.LayoutIds;
import res.NavActionIds;

public final class InfoBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopInfoBox infoBox;

  private InfoBoxBinding(@NonNull ConstraintLayout rootView, @NonNull CoopInfoBox infoBox) {
    this.rootView = rootView;
    this.infoBox = infoBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the view is added by addView below when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.info_box;
      CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing info box is reported before a wrong
      // root type would be.
      return new InfoBoxBinding((ConstraintLayout) rootView, infoBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
