/*
 * Binds the checkbox_button layout, whose ConstraintLayout root holds a CoopCheckbox and a
 * CoopButton. inflate produces the tree and defers to bind, which fetches both children and fails
 * fast when either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;

public final class CheckboxButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopButton button;

  @NonNull
  public final CoopCheckbox check;

  private CheckboxButtonBinding(@NonNull ConstraintLayout rootView, @NonNull CoopButton button,
      @NonNull CoopCheckbox check) {
    this.rootView = rootView;
    this.button = button;
    this.check = check;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null or addView below throws.
    View root = inflater.inflate(LayoutIds.checkbox_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The checkbox is fetched before the button, although the fields and the constructor list
      // button first. A layout lacking both therefore reports checkbox_button_check.
      id = ResourceIds.checkbox_button_check;
      CoopCheckbox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = ResourceIds.checkbox_button_button;
      CoopButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Arguments go in constructor order (button, check), not lookup order. The root cast
      // requires a ConstraintLayout.
      return new CheckboxButtonBinding((ConstraintLayout) rootView, button, check);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
