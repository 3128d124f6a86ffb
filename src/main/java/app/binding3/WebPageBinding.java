/*
 * Binds the web-page layout: a ScrollView root holding two buttons, a checkbox, an image, seven
 * text labels and a WebView. Callers inflate it, optionally attaching it to a parent, or pass an
 * existing root. Both routes go through bind, which resolves all twelve children in a fixed order.
 * A binding exists only when every lookup succeeds; otherwise bind throws with the name of the
 * first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopCheckbox;
import com.meldenia.coopui.views.CoopTextView;

import app.quavetro.LayoutIds;
import app.quavetro.ResourceIds;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopButton firstButton;

  @NonNull
  public final CoopCheckbox checkbox;

  @NonNull
  public final CoopButton secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoopTextView labelOne;

  @NonNull
  public final CoopTextView labelTwo;

  @NonNull
  public final CoopTextView labelThree;

  @NonNull
  public final CoopTextView labelFour;

  @NonNull
  public final CoopTextView labelFive;

  @NonNull
  public final CoopTextView labelSix;

  @NonNull
  public final CoopTextView labelSeven;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind constructs a binding, and it does so only after all twelve lookups
   * return non-null views.
   */
  private WebPageBinding(@NonNull ScrollView rootView, @NonNull CoopButton firstButton,
      @NonNull CoopCheckbox checkbox, @NonNull CoopButton secondButton,
      @NonNull ImageView imageView, @NonNull CoopTextView labelOne, @NonNull CoopTextView labelTwo,
      @NonNull CoopTextView labelThree, @NonNull CoopTextView labelFour,
      @NonNull CoopTextView labelFive, @NonNull CoopTextView labelSix,
      @NonNull CoopTextView labelSeven, @NonNull WebView webView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.checkbox = checkbox;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment is left to addView,
    // which runs only when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(LayoutIds.webPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookup order follows the constructor arguments: first button, checkbox, second button,
    // image, labelOne through labelSeven, then webView. For example, if labelThree and webView are
    // both missing, the break happens at labelThree, so webView is never searched for and the
    // message names labelThree.
    missingId: {
      // The two buttons use the ids webPageFirstButton and webPageSecondButton, while their fields
      // are firstButton and secondButton, so field and id names differ.
      id = ResourceIds.webPageFirstButton;
      // Each result is cast to its declared type on assignment. A view that has the right id but
      // the wrong class throws ClassCastException instead of the missing-view exception.
      CoopButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.checkbox;
      CoopCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.webPageSecondButton;
      CoopButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.labelOne;
      CoopTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.labelTwo;
      CoopTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.labelThree;
      CoopTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.labelFour;
      CoopTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.labelFive;
      CoopTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ResourceIds.labelSix;
      CoopTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = ResourceIds.labelSeven;
      CoopTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      // The WebView is checked last, so its absence is reported only when every other child is
      // present.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new WebPageBinding((ScrollView) rootView, firstButton, checkbox, secondButton,
          imageView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          webView);
    }
    // getResourceName turns the stored id into its full name, so the exception points to the exact
    // missing view in this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
