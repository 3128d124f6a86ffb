/*
 * Binds a layout whose root is a LinearLayout holding a HiddenWebView, a ProgressBar, a Toolbar
 * and a WebView, and keeps typed references to them. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id and builds the binding only when all four
 * are found; otherwise it throws.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.LayoutIds;
import calendar.NavigationIds;
import com.meldenia.coopcomponents.webview.HiddenWebView;

public final class HiddenWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiddenWebView hiddenWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private HiddenWebViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HiddenWebView hiddenWebView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.hiddenWebView = hiddenWebView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added afterward when asked. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.hiddenWebViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenWebViewLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that was not found, so one throw site serves all four views.
    missingId: {
      id = NavigationIds.hiddenWebView;
      HiddenWebView hiddenWebView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenWebView == null) {
        break missingId;
      }

      id = NavigationIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = NavigationIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = NavigationIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new HiddenWebViewLayoutBinding((LinearLayout) rootView, hiddenWebView, progressBar,
          toolbar, webView);
    }
    // getResourceName turns the numeric id into its resource name; for example, if the toolbar
    // lookup failed, it gives the name behind NavigationIds.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
