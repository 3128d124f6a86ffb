/*
 * Binds the radio_form layout: a ScrollView root holding an error box, two CoopCustomRadioButtons,
 * an info text, a RadioGroup, a picker container, a submit button and an image. inflate builds the
 * hierarchy detached, attaches it if asked, and hands it to bind. bind resolves the eight children
 * one id at a time and constructs the binding only after all are found, so no partly filled
 * instance is ever created. Whichever lookup first returns null decides the resource named in the
 * thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCustomRadioButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;

public final class RadioFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopErrorBox error;

  /**
   * highlight and radio share a type but come from different ids, radio_highlight and
   * radio_option_button. Swapping them would still compile.
   */
  @NonNull
  public final CoopCustomRadioButton highlight;

  @NonNull
  public final CoopTextView info;

  @NonNull
  public final RadioGroup options;

  @NonNull
  public final ConstraintLayout picker;

  @NonNull
  public final CoopCustomRadioButton radio;

  @NonNull
  public final CoopButton submit;

  @NonNull
  public final ImageView time;

  private RadioFormBinding(@NonNull ScrollView rootView, @NonNull CoopErrorBox error,
      @NonNull CoopCustomRadioButton highlight, @NonNull CoopTextView info,
      @NonNull RadioGroup options, @NonNull ConstraintLayout picker,
      @NonNull CoopCustomRadioButton radio, @NonNull CoopButton submit, @NonNull ImageView time) {
    this.rootView = rootView;
    this.error = error;
    this.highlight = highlight;
    this.info = info;
    this.options = options;
    this.picker = picker;
    this.radio = radio;
    this.submit = submit;
    this.time = time;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.radio_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Unlike the other ids read here, error_box has no radio_ prefix. It is checked first, so an
      // empty or non-ViewGroup root reports error_box.
      id = ResourceIds.error_box;
      CoopErrorBox error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = ResourceIds.radio_highlight;
      CoopCustomRadioButton highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = ResourceIds.radio_info;
      CoopTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ResourceIds.radio_options;
      // The RadioGroup gets its own field, and the radio buttons are looked up from rootView like
      // every other child, not through options.
      RadioGroup options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = ResourceIds.radio_picker;
      ConstraintLayout picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = ResourceIds.radio_option_button;
      CoopCustomRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = ResourceIds.radio_submit;
      CoopButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = ResourceIds.radio_time;
      ImageView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order here. The root
      // must be a ScrollView or the cast throws.
      return new RadioFormBinding((ScrollView) rootView, error, highlight, info, options, picker,
          radio, submit, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks radio_submit, the first six lookups pass, id is set to
    // radio_submit, and the break lands above. The message then ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
