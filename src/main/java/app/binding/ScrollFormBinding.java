/*
 * Binds a ScrollView-rooted form of six CoopTextViews and two CoopButtons, resolving each by ID
 * into a final field. bind looks them up in a fixed order and builds the binding only when all
 * eight exist. inflate builds the form layout and delegates to bind, so the fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class ScrollFormBinding implements ViewBinding {
  private final ScrollView root;

  public final CoopTextView firstText;

  public final CoopTextView secondText;

  public final CoopButton firstButton;

  public final CoopTextView thirdText;

  public final CoopTextView fourthText;

  public final CoopTextView fifthText;

  public final CoopTextView sixthText;

  public final CoopButton secondButton;

  private ScrollFormBinding(final ScrollView root, final CoopTextView firstText,
      final CoopTextView secondText, final CoopButton firstButton, final CoopTextView thirdText,
      final CoopTextView fourthText, final CoopTextView fifthText, final CoopTextView sixthText,
      final CoopButton secondButton) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstButton = firstButton;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.secondButton = secondButton;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * The lookups run in this order: first text, second text, first button, third through sixth
   * texts, second button. i follows along so the exception names the first missing view. For
   * example, with the first three views present and thirdText absent, i is ResourceIds.thirdText
   * and the four later lookups are skipped. The ScrollView cast comes last, so a root of another
   * type throws ClassCastException only once all children are found.
   */
  public static ScrollFormBinding bind(final View rootView) {
    int i = ResourceIds.firstText;
    final CoopTextView firstText = ViewBindings.findChildViewById(rootView, i);
    if (firstText != null) {
      i = ResourceIds.secondText;
      final CoopTextView secondText = ViewBindings.findChildViewById(rootView, i);
      if (secondText != null) {
        i = ResourceIds.firstButton;
        final CoopButton firstButton = ViewBindings.findChildViewById(rootView, i);
        if (firstButton != null) {
          i = ResourceIds.thirdText;
          final CoopTextView thirdText = ViewBindings.findChildViewById(rootView, i);
          if (thirdText != null) {
            i = ResourceIds.fourthText;
            final CoopTextView fourthText = ViewBindings.findChildViewById(rootView, i);
            if (fourthText != null) {
              i = ResourceIds.fifthText;
              final CoopTextView fifthText = ViewBindings.findChildViewById(rootView, i);
              if (fifthText != null) {
                i = ResourceIds.sixthText;
                final CoopTextView sixthText = ViewBindings.findChildViewById(rootView, i);
                if (sixthText != null) {
                  i = ResourceIds.secondButton;
                  final CoopButton secondButton = ViewBindings.findChildViewById(rootView, i);
                  if (secondButton != null) {
                    // Six arguments share the CoopTextView type, so the compiler cannot catch two
                    // of them swapped; they must follow the constructor's order.
                    return new ScrollFormBinding((ScrollView) rootView, firstText, secondText,
                        firstButton, thirdText, fourthText, fifthText, sixthText, secondButton)
;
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

  public static ScrollFormBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below does that when attachToParent
    // is true, which then needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
