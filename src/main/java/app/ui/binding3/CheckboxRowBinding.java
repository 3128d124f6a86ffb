/*
 * Binds the checkbox_row layout, whose root must be a LinearLayout: bind takes the root as row and
 * finds the check box and its text by ID, and inflate creates the views and passes them to bind. A
 * missing child ends in a NullPointerException naming its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.resources2.Layouts;
import app.resources2.ViewIds;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CoopTextView text;

  private CheckboxRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
      @NonNull AppCompatCheckBox checkBox, @NonNull CoopTextView text) {
    this.rootView = rootView;
    this.row = row;
    this.checkBox = checkBox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so bind sees the LinearLayout root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(Layouts.checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if both children exist; row and getRoot are the same view.
      LinearLayout row = (LinearLayout) rootView;

      id = ViewIds.checkbox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.checkbox_text;
      CoopTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CheckboxRowBinding((LinearLayout) rootView, row, checkBox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
