/*
 * Binds the input form layout: inflate builds the view tree from the layout resource, and bind
 * looks up eight text views under its root and keeps typed references to them. Lookups run in a
 * fixed order and stop at the first missing view, whose resource name goes into a
 * NullPointerException message. The content layout is not looked up; it is the root view itself.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Ids;
import app.resources2.Layouts;

import com.meldenia.coopui.views.CoopTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoopTextView actionText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoopTextView detailText;

  @NonNull
  public final CoopTextView footerText;

  @NonNull
  public final CoopTextView helperText;

  @NonNull
  public final CoopTextView noteText;

  @NonNull
  public final CoopTextView subtitleText;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final CoopTextView valueText;

  private InputFormBinding(@NonNull LinearLayout rootView, @NonNull CoopTextView titleText,
      @NonNull CoopTextView subtitleText, @NonNull CoopTextView valueText,
      @NonNull CoopTextView helperText, @NonNull LinearLayout contentLayout,
      @NonNull CoopTextView detailText, @NonNull CoopTextView noteText,
      @NonNull CoopTextView footerText, @NonNull CoopTextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footerText = footerText;
    this.helperText = helperText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, then adds it by
    // hand; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(Layouts.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so an inflated layout lacking any required view throws here.
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // The last id looked up is the one reported when a view is missing.
    int id;
    // Example: if input_title and input_subtitle are found but input_value is not, the block
    // breaks with id set to input_value and that resource name is reported; the five later views
    // are never searched.
    missingId: {
      id = Ids.input_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.input_subtitle;
      CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.input_value;
      CoopTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = Ids.input_helper;
      CoopTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // No lookup here: the content layout is the root view cast to LinearLayout, so contentLayout
      // and getRoot() return the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = Ids.input_detail;
      CoopTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = Ids.input_note;
      CoopTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = Ids.input_footer;
      CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = Ids.input_action;
      CoopTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // This root cast matches the earlier one, so a root of another type has already thrown
      // ClassCastException at the content layout step.
      return new InputFormBinding((LinearLayout) rootView, titleText, subtitleText, valueText,
          helperText, contentLayout, detailText, noteText, footerText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
