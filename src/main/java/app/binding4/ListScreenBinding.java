/*
 * Binds the listScreen layout, whose root is a LinearLayout, to nineteen public members: buttons,
 * text views, layouts, an image, a progress bar, a recycler, a scroll view, a hidden web view, an
 * info box, an error box and a nested binding for an included icon-text view. inflate builds the
 * tree detached and passes its root to bind. bind resolves the children one by one in a fixed
 * order, delegating the included view to IconTextBinding, and builds the binding only after all
 * lookups succeed. The first absent view ends the method with a NullPointerException carrying its
 * resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;
import app.ui.binding3.IconTextBinding;

import com.meldenia.coopcomponents.webview.HiddenWebView;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopErrorBox;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoopButton primaryButton;

  @NonNull
  public final CoopTextView descriptionText;

  @NonNull
  public final CoopButton secondaryButton;

  /**
   * A nested binding rather than a view: it wraps the included view found under iconText, so its
   * children are reached through this object.
   */
  @NonNull
  public final IconTextBinding iconText;

  @NonNull
  public final CoopErrorBox errorBox;

  @NonNull
  public final CoopTextView footerText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView screenRecycler;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CoopTextView detailText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoopTextView labelText;

  @NonNull
  public final HiddenWebView webView;

  @NonNull
  public final CoopInfoBoxNew infoBox;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoopTextView infoText;

  /**
   * Parameter order here differs from the lookup order in bind; the call in bind maps each local
   * to its slot by position, so reordering either side must be done in both.
   */
  private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull CoopButton primaryButton,
      @NonNull CoopTextView descriptionText, @NonNull CoopButton secondaryButton,
      @NonNull IconTextBinding iconText, @NonNull CoopErrorBox errorBox,
      @NonNull CoopTextView footerText, @NonNull ImageView image,
      @NonNull RecyclerView screenRecycler, @NonNull NestedScrollView nestedScrollView,
      @NonNull CoopTextView detailText, @NonNull ProgressBar progressBar,
      @NonNull CoopTextView labelText, @NonNull HiddenWebView webView,
      @NonNull CoopInfoBoxNew infoBox, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull CoopTextView infoText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.descriptionText = descriptionText;
    this.secondaryButton = secondaryButton;
    this.iconText = iconText;
    this.errorBox = errorBox;
    this.footerText = footerText;
    this.image = image;
    this.screenRecycler = screenRecycler;
    this.nestedScrollView = nestedScrollView;
    this.detailText = detailText;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.webView = webView;
    this.infoBox = infoBox;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it directly;
    // inflation itself stays detached so bind receives the layout root.
    View root = inflater.inflate(LayoutIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Nineteen lookups, the included view among them, run in sequence; the first null decides the
    // error, so with both image and footerText absent the message names image.
    missingId: {
      id = ResourceIds.screenRecycler;
      RecyclerView screenRecycler = ViewBindings.findChildViewById(rootView, id);
      if (screenRecycler == null) {
        break missingId;
      }

      id = ResourceIds.iconText;
      // Fetched as a plain View since it is the root of an included layout; its own children are
      // bound in the next step.
      View iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }
      // Called as soon as the included root is found, before the remaining lookups, so it runs
      // even when a later view of this layout is missing and this bind then throws.
      IconTextBinding iconTextBinding = IconTextBinding.bind(iconText);

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      CoopTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      CoopTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      CoopTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.infoBox;
      CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      CoopTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.errorBox;
      CoopErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id throws ClassCastException rather than reaching the missing-view path.
      HiddenWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      CoopTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException after
      // all lookups have already succeeded.
      return new ListScreenBinding((LinearLayout) rootView, primaryButton, descriptionText,
          secondaryButton, iconTextBinding, errorBox, footerText, image, screenRecycler,
          nestedScrollView, detailText, progressBar, labelText, webView, infoBox, headerLayout,
          footerLayout, bodyLayout, contentLayout, infoText);
    }
    // id still holds the value set just before the failing lookup, so the message identifies
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
