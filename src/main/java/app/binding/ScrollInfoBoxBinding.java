/*
 * Binds a ScrollView-rooted layout holding a CoopButton and a CoopInfoBox, found by ID once and
 * kept in final fields. inflate builds the layout and passes its root to bind, which throws if
 * either child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopInfoBox;

public final class ScrollInfoBoxBinding implements ViewBinding {
  private final ScrollView root;

  public final CoopButton actionButton;

  public final CoopInfoBox infoBox;

  private ScrollInfoBoxBinding(final ScrollView root, final CoopButton actionButton,
      final CoopInfoBox infoBox) {
    this.root = root;
    this.actionButton = actionButton;
    this.infoBox = infoBox;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * The button is sought before the info box, and i holds the ID being tried, so a missing info
   * box yields a message naming ResourceIds.infoBox. The ScrollView cast runs only once both
   * children are found.
   */
  public static ScrollInfoBoxBinding bind(final View rootView) {
    int i = ResourceIds.infoActionButton;
    final CoopButton actionButton = ViewBindings.findChildViewById(rootView, i);
    if (actionButton != null) {
      i = ResourceIds.infoBox;
      final CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, i);
      if (infoBox != null) {
        return new ScrollInfoBoxBinding((ScrollView) rootView, actionButton, infoBox);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }

  public static ScrollInfoBoxBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Parent provides layout params only; attachment is the separate addView step.
    final View root = inflater.inflate(LayoutIds.scrollInfoBox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
