/*
 * Binds the scrollForm layout, whose root is a ScrollView, to a form label, text, button and
 * platform WebView, and exposes the root again as scrollView. inflate passes the detached root to
 * bind, which checks each child in turn. bind throws naming the first missing id and builds the
 * binding only when all are present.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CoopButton formButton;

  @NonNull
  public final CoopTextView formText;

  /**
   * Same object as the root; bind fills it by casting rootView, so it is never the reported
   * missing view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoopTextView formLabel;

  @NonNull
  public final WebView webView;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull CoopButton formButton,
      @NonNull CoopTextView formText, @NonNull ScrollView scrollView,
      @NonNull CoopTextView formLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.formButton = formButton;
    this.formText = formText;
    this.scrollView = scrollView;
    this.formLabel = formLabel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the ScrollView root that bind casts.
    View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order is formLabel, formButton, webView, formText; with webView and formText both absent the
    // message names webView.
    missingId: {
      id = ResourceIds.formLabel;
      CoopTextView formLabel = ViewBindings.findChildViewById(rootView, id);
      if (formLabel == null) {
        break missingId;
      }

      id = ResourceIds.formButton;
      CoopButton formButton = ViewBindings.findChildViewById(rootView, id);
      if (formButton == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Cast before formText's lookup, so a root that is not a ScrollView throws
      // ClassCastException even when formText is missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = ResourceIds.formText;
      CoopTextView formText = ViewBindings.findChildViewById(rootView, id);
      if (formText == null) {
        break missingId;
      }

      return new ScrollFormBinding((ScrollView) rootView, formButton, formText, scrollView,
          formLabel, webView);
    }
    // getResourceName gives the package:type/name form, and throws Resources.NotFoundException for
    // an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
