/*
 * Binds a ScrollView-rooted form with a Spinner, content and bottom ConstraintLayouts, an error
 * box, a submit button, two images and footer text. bind finds all eight by ID in a fixed order
 * and returns the binding only when none is missing, otherwise throwing with the name of the first
 * absent ID. inflate builds the spinner layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;

public final class ScrollSpinnerBinding implements ViewBinding {
  private final ScrollView root;

  public final Spinner spinner;

  public final ConstraintLayout contentLayout;

  public final CoopErrorBox errorBox;

  public final ConstraintLayout bottomLayout;

  public final CoopButton submitButton;

  public final ImageView firstImage;

  /**
   * Filled from the view with ResourceIds.arrowImage, not from an ID named after this field.
   */
  public final ImageView secondImage;

  public final CoopTextView footerText;

  private ScrollSpinnerBinding(final ScrollView root, final Spinner spinner,
      final ConstraintLayout contentLayout, final CoopErrorBox errorBox,
      final ConstraintLayout bottomLayout, final CoopButton submitButton,
      final ImageView firstImage, final ImageView secondImage, final CoopTextView footerText) {
    this.root = root;
    this.spinner = spinner;
    this.contentLayout = contentLayout;
    this.errorBox = errorBox;
    this.bottomLayout = bottomLayout;
    this.submitButton = submitButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.footerText = footerText;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Lookups are nested, so the first null ends the search with i still set to that ID. For
   * example, if the spinner, content and error box are found but bottomLayout is not, i equals
   * ResourceIds.bottomLayout, the message names it, and the four later lookups never run. The cast
   * to ScrollView is done last, so a wrong root type throws ClassCastException only after all
   * eight children are found.
   */
  public static ScrollSpinnerBinding bind(final View rootView) {
    int i = ResourceIds.spinner;
    final Spinner spinner = ViewBindings.findChildViewById(rootView, i);
    if (spinner != null) {
      i = ResourceIds.spinnerContent;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, i);
      if (contentLayout != null) {
        i = ResourceIds.errorBox;
        final CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, i);
        if (errorBox != null) {
          i = ResourceIds.bottomLayout;
          final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, i);
          if (bottomLayout != null) {
            i = ResourceIds.submitButton;
            final CoopButton submitButton = ViewBindings.findChildViewById(rootView, i);
            if (submitButton != null) {
              i = ResourceIds.firstImage;
              final ImageView firstImage = ViewBindings.findChildViewById(rootView, i);
              if (firstImage != null) {
                i = ResourceIds.arrowImage;
                final ImageView secondImage = ViewBindings.findChildViewById(rootView, i);
                if (secondImage != null) {
                  i = ResourceIds.footerText;
                  final CoopTextView footerText = ViewBindings.findChildViewById(rootView, i);
                  if (footerText != null) {
                    // firstImage and secondImage are both ImageViews, so their order here must
                    // match the constructor's or they would silently trade places.
                    return new ScrollSpinnerBinding((ScrollView) rootView, spinner, contentLayout, errorBox, bottomLayout, submitButton, firstImage, secondImage, footerText);
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }

  public static ScrollSpinnerBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params. The addView below attaches the
    // root when requested, and then needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.scrollSpinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
