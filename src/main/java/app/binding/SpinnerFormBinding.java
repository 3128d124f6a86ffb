/*
 * Binds the spinner_form layout, a ScrollView root whose twelve required children are two
 * Spinners, three ImageViews, three ConstraintLayouts, two CoopTextViews, an error box and a save
 * button. inflate creates the tree detached, attaches it if asked, and passes it to bind. bind
 * fetches the children in a sequence unrelated to the field order, starting with spinner_image and
 * ending with spinner_second. It constructs the binding only when every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;

public final class SpinnerFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout actionA;

  @NonNull
  public final ImageView actionImageA;

  @NonNull
  public final CoopTextView appName;

  @NonNull
  public final CoopErrorBox errorBox;

  /**
   * header comes from spinner_header, while list comes from the shared container id, the same id
   * SearchListBinding stores in its header field.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final CoopTextView name;

  @NonNull
  public final CoopButton save;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerB;

  private SpinnerFormBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout actionA,
      @NonNull ImageView actionImageA, @NonNull CoopTextView appName,
      @NonNull CoopErrorBox errorBox, @NonNull ConstraintLayout header,
      @NonNull ImageView imageA, @NonNull ConstraintLayout list,
      @NonNull CoopTextView name, @NonNull CoopButton save, @NonNull ImageView saveImage,
      @NonNull Spinner spinner, @NonNull Spinner spinnerB) {
    this.rootView = rootView;
    this.actionA = actionA;
    this.actionImageA = actionImageA;
    this.appName = appName;
    this.errorBox = errorBox;
    this.header = header;
    this.imageA = imageA;
    this.list = list;
    this.name = name;
    this.save = save;
    this.saveImage = saveImage;
    this.spinner = spinner;
    this.spinnerB = spinnerB;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.spinner_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = ResourceIds.spinner_image;
      // imageA is fetched first, so a root with no children, or one that is not a ViewGroup, makes
      // the message name spinner_image.
      ImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = ResourceIds.spinner_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.spinner_app_name;
      CoopTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // error_box is the same ResourceIds entry RadioFormBinding reads, so changing that id
      // affects both bindings.
      id = ResourceIds.error_box;
      CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // spinner_action_image is looked up before spinner_action. If both are absent, the image id
      // is the one reported.
      id = ResourceIds.spinner_action_image;
      ImageView actionImageA = ViewBindings.findChildViewById(rootView, id);
      if (actionImageA == null) {
        break missingId;
      }

      id = ResourceIds.spinner_action;
      ConstraintLayout actionA = ViewBindings.findChildViewById(rootView, id);
      if (actionA == null) {
        break missingId;
      }

      id = ResourceIds.spinner_name;
      CoopTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.spinner_save;
      CoopButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = ResourceIds.spinner_save_image;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = ResourceIds.spinner_first;
      // Both Spinners share a type, so exchanging spinner_first and spinner_second compiles but
      // swaps spinner and spinnerB.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ResourceIds.spinner_second;
      Spinner spinnerB = ViewBindings.findChildViewById(rootView, id);
      if (spinnerB == null) {
        break missingId;
      }

      // Constructor order starts with actionA and ends with spinnerB. Ten of the twelve arguments
      // share a type with another one, so a misplaced argument usually still compiles.
      return new SpinnerFormBinding((ScrollView) rootView, actionA, actionImageA, appName,
          errorBox, header, imageA, list, name, save, saveImage, spinner, spinnerB);
    }
    // With twelve lookups, the reported id is only the first missing one in lookup order. Fixing
    // it may expose the next missing view on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
