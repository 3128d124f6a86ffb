/*
 * Binds the scroll-form layout, whose root is a ScrollView, to a header, a submit button, a body
 * text and a footer text. Inflate creates the root, optionally attaches it to a parent, and
 * delegates to bind. Bind looks up the four children in order and returns a fully populated
 * binding or throws, naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopTextView headerText;

  @NonNull
  public final CoopButton submitButton;

  @NonNull
  public final CoopTextView bodyText;

  @NonNull
  public final CoopTextView footerText;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull CoopTextView headerText,
      @NonNull CoopButton submitButton, @NonNull CoopTextView bodyText,
      @NonNull CoopTextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.submitButton = submitButton;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false only borrows the parent's layout params. The addView
    // below attaches when requested, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Checks run in the order headerText, submit button, bodyText, footerText. If the header and
    // footer are both absent, only the header's id ends up in the message.
    missingId: {
      id = ResourceIds.headerText;
      CoopTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The submit button is looked up by ResourceIds.scrollFormSubmitButton, so the field name
      // does not match its id. Renaming either one does not change the other.
      id = ResourceIds.scrollFormSubmitButton;
      CoopButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.bodyText;
      CoopTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; another type throws ClassCastException.
      return new ScrollFormBinding((ScrollView) rootView, headerText, submitButton, bodyText,
          footerText);
    }
    // getResourceName gives the full id name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
