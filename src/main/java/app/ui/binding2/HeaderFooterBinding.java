/*
 * Binds a header/footer layout rooted in a LinearLayout. It holds header and footer views, an
 * inner container, a title, a divider and a content frame, all required, plus two divider views
 * looked up without any check. inflate creates the tree and hands it to bind. bind resolves the
 * required views in order and throws on the first absent one; only after that does the constructor
 * make its two extra lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.mainapp.R;

import res.LayoutIds;
import res.NavActionIds;

public final class HeaderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoopTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  /** The option rows' dividers, hidden until a row shows them. */
  public final View topDivider;

  public final View bottomDividerHalf;

  private HeaderFooterBinding(@NonNull LinearLayout rootView, @NonNull View headerView,
      @NonNull View footerView, @NonNull LinearLayout container, @NonNull CoopTextView titleText,
      @NonNull View divider, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.container = container;
    this.titleText = titleText;
    this.divider = divider;
    this.contentFrame = contentFrame;
    // These lookups use R.id constants rather than the NavActionIds used in bind, and a miss
    // leaves the field null instead of throwing, so callers cannot assume either divider is
    // present.
    this.topDivider = rootView.findViewById(R.id.topDivider);
    this.bottomDividerHalf = rootView.findViewById(R.id.bottomDividerHalf);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the view is added
    // below when attachToParent is true.
    View root = inflater.inflate(LayoutIds.header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavActionIds.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = NavActionIds.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = NavActionIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = NavActionIds.header_footer_title;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavActionIds.header_footer_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavActionIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every required child was found, so a wrong
      // root type surfaces as ClassCastException rather than as a missing-id error.
      return new HeaderFooterBinding((LinearLayout) rootView, headerView, footerView, container,
          titleText, divider, contentFrame);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
