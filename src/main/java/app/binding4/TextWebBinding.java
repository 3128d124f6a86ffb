/*
 * Binds the textWeb layout: a text view, a platform WebView and an action button inside a
 * ConstraintLayout root, which is also exposed as container. inflate produces the detached tree,
 * and bind resolves the three children in order. bind returns a full binding or throws a
 * NullPointerException with the first missing view's resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class TextWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopTextView webText;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CoopButton actionButton;

  private TextWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopTextView webText, @NonNull ConstraintLayout container,
      @NonNull WebView webView, @NonNull CoopButton actionButton) {
    this.rootView = rootView;
    this.webText = webText;
    this.container = container;
    this.webView = webView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.textWeb, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checked as webText, webView, actionButton; if webText and actionButton are both missing, the
    // error names webText.
    missingId: {
      id = ResourceIds.webText;
      CoopTextView webText = ViewBindings.findChildViewById(rootView, id);
      if (webText == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, before actionButton is looked
      // up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.actionButton;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new TextWebBinding((ConstraintLayout) rootView, webText, container, webView,
          actionButton);
    }
    // id holds the failing lookup's id because each assignment precedes its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
