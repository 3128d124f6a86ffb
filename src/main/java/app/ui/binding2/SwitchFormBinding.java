/*
 * Binds a ConstraintLayout root holding a SwitchCompat with a text label, a second
 * ConstraintLayout, three dividers and a FrameLayout container. inflate builds the layout and
 * passes its root to bind. bind resolves seven children by ID and throws a NullPointerException
 * naming the first missing one. firstLayout is not looked up: it is the root itself, so getRoot()
 * and firstLayout return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import app.resources.LayoutIds;
import res.NavActionIds;

public final class SwitchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Same object as the root, kept as a named field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  /**
   * The three divider fields map to top_divider, middle_divider and bottom_divider, in that order.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final CoopTextView textView;

  @NonNull
  public final View thirdDivider;

  private SwitchFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout firstLayout,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull ConstraintLayout secondLayout, @NonNull SwitchCompat toggleSwitch,
      @NonNull CoopTextView textView, @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.firstLayout = firstLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.secondLayout = secondLayout;
    this.toggleSwitch = toggleSwitch;
    this.textView = textView;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the right view. For example, a missing
    // middle_divider leaves id at NavActionIds.middle_divider.
    missingId: {
      id = NavActionIds.top_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = NavActionIds.middle_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a ConstraintLayout passes the first two
      // divider checks, then fails here with ClassCastException before bottom_divider is checked.
      ConstraintLayout firstLayout = (ConstraintLayout) rootView;

      id = NavActionIds.bottom_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = NavActionIds.switch_row;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = NavActionIds.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = NavActionIds.switch_label;
      CoopTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = NavActionIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Casts the root again for the rootView field; both casts yield the same object.
      return new SwitchFormBinding((ConstraintLayout) rootView, frameContainer, firstLayout,
          firstDivider, secondDivider, secondLayout, toggleSwitch, textView, thirdDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwitchFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies layout params, then added only when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.switch_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
