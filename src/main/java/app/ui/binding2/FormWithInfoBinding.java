/*
 * Holds direct references to a scrolling form's views: four outlined inputs, an error box, an info
 * box, an action button and a content layout. inflate builds the view tree and hands its root to
 * bind. bind resolves every required child and either returns a fully populated instance or
 * throws, naming the first ID it could not find. All fields are final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopInfoBox;
import com.meldenia.coopui.views.CoopInputContainerWithOutline;

import app.resources.LayoutIds;
import res.NavActionIds;

/**
 * Instances come only from bind, which never passes null, so every public field is non-null once a
 * caller holds one.
 */
public final class FormWithInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoopErrorBox errorBox;

  @NonNull
  public final CoopInputContainerWithOutline firstOutline;

  @NonNull
  public final CoopInfoBox infoBox;

  @NonNull
  public final CoopInputContainerWithOutline fourthOutline;

  @NonNull
  public final CoopInputContainerWithOutline secondOutline;

  @NonNull
  public final CoopInputContainerWithOutline thirdOutline;

  private FormWithInfoBinding(@NonNull ScrollView rootView, @NonNull CoopButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull CoopErrorBox errorBox,
      @NonNull CoopInputContainerWithOutline firstOutline, @NonNull CoopInfoBox infoBox,
      @NonNull CoopInputContainerWithOutline fourthOutline,
      @NonNull CoopInputContainerWithOutline secondOutline,
      @NonNull CoopInputContainerWithOutline thirdOutline) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.errorBox = errorBox;
    this.firstOutline = firstOutline;
    this.infoBox = infoBox;
    this.fourthOutline = fourthOutline;
    this.secondOutline = secondOutline;
    this.thirdOutline = thirdOutline;
  }

  /**
   * Returns the same view that was passed to bind, typed as ScrollView rather than the plain View
   * the interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormWithInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks past the
    // constructor with id still naming the absent view. For example, if the error box is found but
    // first_input is not, the block exits with id equal to NavActionIds.first_input.
    missingId: {
      id = NavActionIds.form_error_box;
      CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = NavActionIds.first_input;
      CoopInputContainerWithOutline firstOutline = ViewBindings.findChildViewById(rootView, id);
      if (firstOutline == null) {
        break missingId;
      }

      id = NavActionIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavActionIds.form_info_box;
      CoopInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = NavActionIds.second_input;
      CoopInputContainerWithOutline secondOutline = ViewBindings.findChildViewById(rootView, id);
      if (secondOutline == null) {
        break missingId;
      }

      id = NavActionIds.submit_button;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = NavActionIds.third_input;
      CoopInputContainerWithOutline thirdOutline = ViewBindings.findChildViewById(rootView, id);
      if (thirdOutline == null) {
        break missingId;
      }

      id = NavActionIds.fourth_input;
      CoopInputContainerWithOutline fourthOutline = ViewBindings.findChildViewById(rootView, id);
      if (fourthOutline == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type fails here with
      // ClassCastException, even after all eight children were found.
      return new FormWithInfoBinding((ScrollView) rootView, actionButton, contentLayout, errorBox, firstOutline, infoBox, fourthOutline, secondOutline, thirdOutline);
    }
    // Reached only through a break; it turns the last ID tried into its resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the inflater can size it with the
    // parent's layout params and the add below happens at most once. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutIds.form_with_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
