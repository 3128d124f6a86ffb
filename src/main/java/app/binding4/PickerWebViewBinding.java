/*
 * Binds the pickerWebView layout, a LinearLayout root holding a picker, a platform WebView and a
 * text view. inflate hands the detached root to bind, which looks up the three children in order.
 * It returns a binding only if all exist, otherwise it throws with the first missing view's
 * resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

import com.meldenia.coopui.views.CoopPickerView;
import com.meldenia.coopui.views.CoopTextView;

public final class PickerWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoopPickerView picker;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CoopTextView pickerText;

  /**
   * Reachable only from bind, so every field is a found view.
   */
  private PickerWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull CoopPickerView picker, @NonNull WebView webView,
      @NonNull CoopTextView pickerText) {
    this.rootView = rootView;
    this.picker = picker;
    this.webView = webView;
    this.pickerText = pickerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching here would return
    // parent and break bind's lookups.
    View root = inflater.inflate(LayoutIds.pickerWebView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // With picker and pickerText both missing, the message names picker, as it is checked first.
    missingId: {
      id = ResourceIds.picker;
      CoopPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.pickerText;
      CoopTextView pickerText = ViewBindings.findChildViewById(rootView, id);
      if (pickerText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new PickerWebViewBinding((LinearLayout) rootView, picker, webView,
          pickerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
