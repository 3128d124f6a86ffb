/*
 * Binds the hiddenWeb layout to typed fields: a hidden web view, four text views, an inner layout
 * and a scroll container, plus the root itself. inflate creates the tree detached, optionally adds
 * it to the parent, then calls bind. bind looks up each view by id in a fixed order and builds the
 * binding only once every lookup has succeeded. Any single missing view aborts the whole bind with
 * a NullPointerException naming that view's resource.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.meldenia.coopui.views.CoopTextView;

public final class HiddenWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns it by casting rootView rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final HiddenWebView webView;

  @NonNull
  public final CoopTextView headlineText;

  @NonNull
  public final CoopTextView bodyText;

  @NonNull
  public final CoopTextView hintText;

  @NonNull
  public final CoopTextView noteText;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Private so instances come only from bind, whose checks guarantee every argument is a found,
   * non-null view.
   */
  private HiddenWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout innerLayout,
      @NonNull HiddenWebView webView, @NonNull CoopTextView headlineText,
      @NonNull CoopTextView bodyText, @NonNull CoopTextView hintText,
      @NonNull CoopTextView noteText, @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.container = container;
    this.innerLayout = innerLayout;
    this.webView = webView;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.hiddenWeb, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookup order sets which id is reported: if webView and bodyText are both absent, the
    // message names webView because it is checked first.
    missingId: {
      id = ResourceIds.webView;
      HiddenWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root doubles as the container; this cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ResourceIds.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ResourceIds.headlineText;
      CoopTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = ResourceIds.bodyText;
      CoopTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      CoopTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      CoopTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new HiddenWebBinding((ConstraintLayout) rootView, container, innerLayout, webView,
          headlineText, bodyText, hintText, noteText, scrollContainer);
    }
    // Reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
