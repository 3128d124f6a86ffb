/*
 * Binds the infoBoxWeb layout, exposing an info box, a platform WebView, an action button and the
 * root as container. inflate produces the detached tree and passes its root to bind. bind resolves
 * each child by id and either returns a complete binding or throws naming the first absent view.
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
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class InfoBoxWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoopButton actionButton;

  @NonNull
  public final CoopInfoBoxNew webInfoBox;

  /**
   * Refers to the same ConstraintLayout as the private root, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView webView;

  private InfoBoxWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoopButton actionButton, @NonNull CoopInfoBoxNew webInfoBox,
      @NonNull ConstraintLayout container, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.webInfoBox = webInfoBox;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBoxWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.infoBoxWeb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBoxWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run webInfoBox, webView, actionButton; when the info box and the button are both
    // missing, the error names webInfoBox.
    missingId: {
      id = ResourceIds.webInfoBox;
      CoopInfoBoxNew webInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (webInfoBox == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Taken from the root by cast, not lookup, so it can never be the reported missing view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.actionButton;
      CoopButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new InfoBoxWebBinding((ConstraintLayout) rootView, actionButton, webInfoBox, container,
          webView);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
