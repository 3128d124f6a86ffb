/*
 * Binds the info-box screen, giving final fields for its title, subtitle, caption and value texts,
 * two buttons, two dividers, info box, footer, scroll view and content layout. inflate builds the
 * tree from LayoutIds.infoBoxScreen, optionally attaches it, then calls bind. bind finds each
 * child under the root, throws naming the first missing id, and otherwise passes the views to the
 * constructor. The root ConstraintLayout doubles as the contentLayout field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;
import com.meldenia.coopui.views.info_box.CoopInfoBoxNew;

public final class InfoBoxScreenBinding implements ViewBinding {
  /**
   * Same instance as contentLayout, because bind passes the cast root for both parameters.
   */
  private final ConstraintLayout rootView;

  public final CoopButton secondaryButton;

  public final ConstraintLayout contentLayout;

  public final View dividerTop;

  public final CoopTextView titleText;

  public final CoopTextView captionText;

  public final CoopTextView subtitleText;

  public final CoopInfoBoxNew infoBox;

  public final ConstraintLayout footerLayout;

  public final CoopButton primaryButton;

  /**
   * Found as a descendant of the root, unlike DetailsScrollBinding, where the scroll view is the
   * root itself.
   */
  public final ScrollView scrollView;

  /**
   * Filled from ResourceIds.referenceText, the id AccountDetailsScreenBinding reads into its
   * referenceText field.
   */
  public final CoopTextView valueText;

  public final View dividerBottom;

  private InfoBoxScreenBinding(ConstraintLayout rootView, CoopButton secondaryButton,
      ConstraintLayout contentLayout, View dividerTop, CoopTextView titleText,
      CoopTextView captionText, CoopTextView subtitleText, CoopInfoBoxNew infoBox,
      ConstraintLayout footerLayout, CoopButton primaryButton, ScrollView scrollView,
      CoopTextView valueText, View dividerBottom) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.titleText = titleText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.infoBox = infoBox;
    this.footerLayout = footerLayout;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.valueText = valueText;
    this.dividerBottom = dividerBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoBoxScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.infoBoxScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the reported id. If the caption and the info box are both missing,
   * infoCaptionText is named, because it is checked earlier.
   */
  public static InfoBoxScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.infoSecondaryButton;
      CoopButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.infoTitleText;
      CoopTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Uses the shared ResourceIds.dividerTop rather than an info-prefixed id like most other
      // lookups here, so this layout must carry a view with that id.
      id = ResourceIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.infoDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.infoCaptionText;
      CoopTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.infoPrimaryButton;
      CoopButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.referenceText;
      CoopTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root view is also exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast just above happens after seven lookups, so a root that is not a
      // ConstraintLayout raises ClassCastException only once those seven views exist.
      id = ResourceIds.infoSubtitleText;
      CoopTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.infoBox;
      CoopInfoBoxNew infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = ResourceIds.infoFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.infoScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new InfoBoxScreenBinding(contentLayout, secondaryButton, contentLayout,
          dividerTop, titleText, captionText, subtitleText, infoBox, footerLayout, primaryButton,
          scrollView, valueText, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
