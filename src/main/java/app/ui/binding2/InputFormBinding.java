/*
 * Binds a scrolling form with one outlined input, an error box and a submit button. inflate
 * creates the layout and passes its root to bind, which resolves the three children by ID and
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;

import app.resources.LayoutIds;
import res.NavActionIds;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopErrorBox errorBox;

  @NonNull
  public final CoopInputContainerWithOutline inputOutline;

  /**
   * Refers to the same ScrollView object as the root, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final CoopButton submitButton;

  private InputFormBinding(@NonNull ScrollView rootView, @NonNull CoopErrorBox errorBox,
      @NonNull CoopInputContainerWithOutline inputOutline, @NonNull ScrollView scrollContainer,
      @NonNull CoopButton submitButton) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.inputOutline = inputOutline;
    this.scrollContainer = scrollContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break leaves the block with id still holding that view's ID. For
    // example, a missing error box leaves id at NavActionIds.error_box, so the message names it.
    missingId: {
      id = NavActionIds.input_outline;
      CoopInputContainerWithOutline inputOutline = ViewBindings.findChildViewById(rootView, id);
      if (inputOutline == null) {
        break missingId;
      }

      id = NavActionIds.error_box;
      CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = NavActionIds.submit_button;
      CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The scroll container needs no lookup: it is the root view itself, cast here, and the cast
      // throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollContainer = (ScrollView) rootView;

      return new InputFormBinding((ScrollView) rootView, errorBox, inputOutline, scrollContainer,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then attaches only when asked, so the
    // view is never added twice.
    View root = inflater.inflate(LayoutIds.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
