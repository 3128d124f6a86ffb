/*
 * Binds the button-row layout. inflate builds it from LayoutIds.buttonRow and passes it to bind,
 * which finds the title text, action button and divider under the ConstraintLayout root and
 * exposes them as final fields, throwing if any of them is missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class ButtonRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CoopButton actionButton;

  /**
   * Typed only as View, so callers get no widget-specific methods. It is filled from
   * ResourceIds.dividerTop, the same id InfoBoxScreenBinding uses for its top divider.
   */
  public final View dividerView;

  public final CoopTextView titleText;

  private ButtonRowBinding(ConstraintLayout rootView,
      CoopButton actionButton, View dividerView,
      CoopTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order title, button, divider; the first null breaks out and the exception
   * names that id. The root is cast to ConstraintLayout only after all three are found.
   */
  public static ButtonRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.rowTitleText;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.rowActionButton;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.dividerTop;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ButtonRowBinding((ConstraintLayout) rootView, actionButton, dividerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
